package ui.presenter;

import data.model.QueryParams;

class ChartLoadTask implements Runnable {

    final ChartPresenter presenter;

	final QueryParams params;

	ChartLoadTask(ChartPresenter chartPresenter, QueryParams params) {
		this.presenter = chartPresenter;
		this.params = params;
	}

    public void run() {

		// Stored on the presenter so ChartNotifyTask can read it afterwards.
		presenter.loaded = presenter.dao.savePlan(params);

        presenter.getMainThread().post(new ChartNotifyTask(this));

    }

}
