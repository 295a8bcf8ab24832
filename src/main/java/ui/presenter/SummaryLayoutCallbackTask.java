package ui.presenter;

class SummaryLayoutCallbackTask implements Runnable {

    final SummaryLayoutTask layoutTask;

    SummaryLayoutCallbackTask(SummaryLayoutTask layoutTask) {
        this.layoutTask = layoutTask;
    }

    /**
     * Hands back the same layout given to loadSummaryLayout, with the task's own results.
     */
    public void run() {
		this.layoutTask.presenter.view.showLayoutSummary(this.layoutTask.layout, this.layoutTask.items, this.layoutTask.results, this.layoutTask.cxmlInfo, this.layoutTask.searchs);
    }

}
