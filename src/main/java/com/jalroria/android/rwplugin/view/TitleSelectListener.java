/*
 * Receives the WdTitle chosen in the left list, including the one reported when the listener is
 * set.
 */
package com.jalroria.android.rwplugin.view;

import data.model.WdTitle;

/**
 * 选择左侧列表项的回调接口
 */

public interface TitleSelectListener {
    void onItemSelected(WdTitle item);
}
