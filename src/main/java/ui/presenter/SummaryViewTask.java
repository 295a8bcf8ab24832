package ui.presenter;

class SummaryViewTask implements Runnable {

    final SummaryLoopTask task;

    SummaryViewTask(SummaryLoopTask summaryLoopTask) {
        this.task = summaryLoopTask;
    }

    /**
     * presenter.names is read from the presenter at run time, not captured by the loop task.
     */
    public void run() {
        task.presenter.view.showSummaryResult(task.res, task.presenter.names, task.items);
    }

}
