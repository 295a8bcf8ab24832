/*
 * Receives a tapped block's title, id and default value from BlockClickListener.
 */
package com.jalroria.android.rwplugin.view;

public interface StatisticsClickListener {

    /**
     * 点击事件相应的回调
     */
    void onStaticsViewItemClick(String modelName, String dcid, String dcid_default_val);
}
