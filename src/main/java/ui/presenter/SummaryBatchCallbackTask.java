package ui.presenter;

class SummaryBatchCallbackTask implements Runnable {

    final SummaryBatchTask task;

    SummaryBatchCallbackTask(SummaryBatchTask summaryUpdateTask) {
        this.task = summaryUpdateTask;
    }

    /**
     * Calls showSummaryList with the batch task's own results.
     */
    public void run() {
        this.task.presenter.view.showSummaryList(this.task.items, this.task.results, this.task.cxmlInfo, this.task.searchs);
    }

}
