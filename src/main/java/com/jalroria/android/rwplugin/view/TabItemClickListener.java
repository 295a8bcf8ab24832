/*
 * Callback told which tab view was tapped and its position, after that tab has been selected.
 */
package com.jalroria.android.rwplugin.view;

import android.view.View;

public interface TabItemClickListener {
    public void onItemClick(View tabTextView, int position);
}
