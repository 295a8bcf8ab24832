/*
 * Runs both count queries through PlanDao.countRows, logs the counts, and posts a
 * StatisticsViewTask, which reads maxCount and finishCount from this task.
 */
package ui.presenter;

import app.logging.LogUtil;

class StatisticsCountTask implements Runnable {

    final StatisticsPresenter presenter;

    final String maxSql;

    final String finishSql;

    int maxCount;
    int finishCount;

    StatisticsCountTask(StatisticsPresenter statisticsPresenter, String max, String finish) {
        this.presenter = statisticsPresenter;
        this.maxSql = max;
        this.finishSql = finish;
        // Both counts stay 0 until run assigns them.
        this.maxCount = 0;
        this.finishCount = 0;
    }

    public void run() {

        this.maxCount = presenter.dao.countRows(maxSql);

        this.finishCount = presenter.dao.countRows(finishSql);

        LogUtil.debug("waveprogress", "initStatisticsPresenter:maxCount" + this.maxCount + ";yetFinishCount:" + this.finishCount);

        // Posted after both counts are stored, so the view task reads final values.
        presenter.getMainThread().post(new StatisticsViewTask(this));

    }

}
