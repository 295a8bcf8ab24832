package ui.presenter;

class ChartNotifyTask implements Runnable {

    final ChartLoadTask task;

    ChartNotifyTask(ChartLoadTask loadTask) {
        this.task = loadTask;
    }

	@Override
	public void run() {

		// The flag passed is savePlan's boolean result.
		this.task.presenter.view.setBusy(task.loaded);

	}
}
