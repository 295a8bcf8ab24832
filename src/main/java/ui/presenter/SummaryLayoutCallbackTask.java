package ui.presenter;

class SummaryLayoutCallbackTask implements Runnable {

    final SummaryLayoutTask updateTask;

    SummaryLayoutCallbackTask(SummaryLayoutTask summaryUpdateTask) {
        this.updateTask = summaryUpdateTask;
    }

    /**
     * Hands back the same layout given to loadSummaryLayout, with presenter.results read at run
     * time.
     */
    public void run() {
		this.updateTask.presenter.view.showLayoutSummary(this.updateTask.layout, this.updateTask.items, this.updateTask.presenter.results, this.updateTask.cxmlInfo, this.updateTask.searchs);
    }

}
