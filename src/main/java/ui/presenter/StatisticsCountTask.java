package ui.presenter;

import app.logging.LogUtil;

/**
 * Keeps both counts on its own fields, where StatisticsViewTask reads them. Both stay 0 until run
 * stores them.
 */
class StatisticsCountTask implements Runnable {

    final StatisticsPresenter presenter;

    final String maxKey;

    final String finishKey;

    int maxCount;
    int finishCount;

    StatisticsCountTask(StatisticsPresenter mainPresenter, String max, String finish) {
        this.presenter = mainPresenter;
        this.maxKey = max;
        this.finishKey = finish;
        this.maxCount = 0;
        this.finishCount = 0;
    }

    public void run() {

        this.maxCount = presenter.dao.countRows(maxKey);

        this.finishCount = presenter.dao.countRows(finishKey);

        LogUtil.debug("waveprogress", "initStatisticsPresenter:maxCount" + this.maxCount + ";yetFinishCount:" + this.finishCount);

        // Handed over only after both counts are stored.
        presenter.getMainThread().post(new StatisticsViewTask(this));

    }

}
