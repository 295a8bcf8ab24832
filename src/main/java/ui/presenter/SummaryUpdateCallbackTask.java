/*
 * Runs as the posted step after SummaryUpdateTask, which loadSummaryList submits, and passes that
 * task's data to SummaryView.showSummary.
 */
package ui.presenter;

class SummaryUpdateCallbackTask implements Runnable {

    final SummaryUpdateTask updateTask;

    SummaryUpdateCallbackTask(SummaryUpdateTask summaryUpdateTask) {
        this.updateTask = summaryUpdateTask;
    }

    /**
     * results is the update task's own list.
     */
    public void run() {
        this.updateTask.presenter.view.showSummary(this.updateTask.items, this.updateTask.results, this.updateTask.cxmlInfo, this.updateTask.searchs);
    }

}
