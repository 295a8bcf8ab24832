/*
 * Runnable that makes the TabView recompute its indicator width when run.
 */
package com.jalroria.android.rwplugin.view;

class TabRefreshRunnable implements Runnable {

    final TabView tabView;


    TabRefreshRunnable(TabView view) {
        tabView = view;
    }

    @Override
    public void run() {
        tabView.updateIndicatorWidth();
    }

}
