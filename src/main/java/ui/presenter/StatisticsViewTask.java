/*
 * Passes the two counts stored by StatisticsCountTask, max first, to
 * StatisticsView.initStatisticsView.
 */
package ui.presenter;

class StatisticsViewTask implements Runnable {

    final StatisticsCountTask task;

    StatisticsViewTask(StatisticsCountTask statisticsCountTask) {
        this.task = statisticsCountTask;
    }

    public void run() {

        task.presenter.view.initStatisticsView(task.maxCount, task.finishCount);
    }

}
