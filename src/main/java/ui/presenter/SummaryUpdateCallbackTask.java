package ui.presenter;

class SummaryUpdateCallbackTask implements Runnable {

    final SummaryUpdateTask updateTask;

    SummaryUpdateCallbackTask(SummaryUpdateTask summaryUpdateTask) {
        this.updateTask = summaryUpdateTask;
    }

    /**
     * results is read from the presenter when this runs, not captured when the loop ends.
     */
    public void run() {
        this.updateTask.presenter.view.showSummary(this.updateTask.items, this.updateTask.presenter.results, this.updateTask.cxmlInfo, this.updateTask.searchs);
    }

}
