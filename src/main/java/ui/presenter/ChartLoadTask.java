package ui.presenter;

import data.model.QueryParams;

class ChartLoadTask implements Runnable {

    final ChartPresenter presenter;

	final QueryParams params;

	boolean saved;

	ChartLoadTask(ChartPresenter chartPresenter, QueryParams params) {
		this.presenter = chartPresenter;
		this.params = params;
	}

    public void run() {

		// Kept on this task, so its ChartNotifyTask reads this load's result.
		saved = presenter.dao.savePlan(params);

        presenter.getMainThread().post(new ChartNotifyTask(this));

    }

}
