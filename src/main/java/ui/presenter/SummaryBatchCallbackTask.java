package ui.presenter;

class SummaryBatchCallbackTask implements Runnable {

    final SummaryBatchTask task;

    SummaryBatchCallbackTask(SummaryBatchTask summaryUpdateTask) {
        this.task = summaryUpdateTask;
    }

    /**
     * Calls showSummaryList, reading presenter.results at run time.
     */
    public void run() {
        this.task.presenter.view.showSummaryList(this.task.items, this.task.presenter.results, this.task.cxmlInfo, this.task.searchs);
    }

}
