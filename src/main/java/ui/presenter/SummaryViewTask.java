package ui.presenter;

class SummaryViewTask implements Runnable {

    final SummaryLoopTask task;

    SummaryViewTask(SummaryLoopTask summaryLoopTask) {
        this.task = summaryLoopTask;
    }

    /**
     * res and names are the loop task's own lists.
     */
    public void run() {
        task.presenter.view.showSummaryResult(task.res, task.names, task.items);
    }

}
