/*
 * Runs as the posted step after SummaryBatchTask, which loadSummaryGrid submits, and delivers that
 * task's data to SummaryView.showSummaryList.
 */
package ui.presenter;

class SummaryBatchCallbackTask implements Runnable {

    final SummaryBatchTask task;

    SummaryBatchCallbackTask(SummaryBatchTask batchTask) {
        this.task = batchTask;
    }

    /**
     * Calls showSummaryList with the batch task's own results.
     */
    public void run() {
        this.task.presenter.view.showSummaryList(this.task.items, this.task.results, this.task.cxmlInfo, this.task.searchs);
    }

}
