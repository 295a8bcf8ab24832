/*
 * Runnable that empties the statistics view's block container when it runs, removing every block.
 */
package com.jalroria.android.rwplugin.view;

class ClearLayoutRunnable implements Runnable {

    final SimpleStatisticsView statisticsView;

    ClearLayoutRunnable(SimpleStatisticsView view) {
        statisticsView = view;
    }

    @Override
    public void run() {
        statisticsView.pageContainer.removeAllViews();
    }

}
