package ui.presenter;

class SummaryLayoutCallbackTask implements Runnable {

    final SummaryLayoutTask updateTask;

    SummaryLayoutCallbackTask(SummaryLayoutTask summaryUpdateTask) {
        this.updateTask = summaryUpdateTask;
    }

    /**
     * Hands back the same layout given to loadSummaryLayout, with the task's own results.
     */
    public void run() {
		this.updateTask.presenter.view.showLayoutSummary(this.updateTask.layout, this.updateTask.items, this.updateTask.results, this.updateTask.cxmlInfo, this.updateTask.searchs);
    }

}
