/*
 * Passes the ChartLoadTask's stored savePlan result to the view's setBusy.
 */
package ui.presenter;

class ChartNotifyTask implements Runnable {

    final ChartLoadTask task;

    ChartNotifyTask(ChartLoadTask loadTask) {
        this.task = loadTask;
    }

	@Override
	public void run() {

		this.task.presenter.view.setBusy(this.task.saved);

	}
}
