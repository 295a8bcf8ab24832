/*
 * Tab tap handler. It reads the tab position from the view's Integer tag, selects that tab on the
 * TabView, then notifies the TabView's optional item listener.
 */
package com.jalroria.android.rwplugin.view;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final TabView tabView;


    TabClickListener(TabView view) {
        tabView = view;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        tabView.selectTab(position, true);

        if (tabView.tabClickListener != null) {
            tabView.tabClickListener.onItemClick(v, position);
        }
    }

}
