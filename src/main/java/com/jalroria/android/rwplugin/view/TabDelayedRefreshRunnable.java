/*
 * Runnable that makes the TabView recompute its indicator width when it runs.
 */
package com.jalroria.android.rwplugin.view;

class TabDelayedRefreshRunnable implements Runnable {

    final TabView tabView;


    TabDelayedRefreshRunnable(TabView view) {
        tabView = view;
    }

    @Override
    public void run() {
        tabView.updateIndicatorWidth();
    }

}
