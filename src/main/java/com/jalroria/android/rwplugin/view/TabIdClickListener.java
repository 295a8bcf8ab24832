/*
 * Works like the tag-based handler but uses the tapped view's id as the tab position, so tab views
 * must carry ids equal to their positions.
 */
package com.jalroria.android.rwplugin.view;

import android.view.View;

/**
 * 以被点击view的id作为位置的点击监听
 */
class TabIdClickListener implements View.OnClickListener {

    final TabView tabView;


    TabIdClickListener(TabView view) {
        tabView = view;
    }

    @Override
    public void onClick(View v) {
        int position = v.getId();
        tabView.selectTab(position, true);

        if (tabView.tabClickListener != null) {
            tabView.tabClickListener.onItemClick(v, position);
        }
    }

}
