/*
 * Background half of loadStatistics: queries rows by the two flags, turns them into WdTitle
 * objects through the summarizer, and posts them to the main thread for StatisticsTitleViewTask.
 */
package presenter;

import android.content.ContentValues;

import data.model.WdTitle;

import java.util.List;

class StatisticsTitleTask implements Runnable {

    final SimpleStatisticsPresenter presenter;
    final String flag1;
    final String flag2;

    StatisticsTitleTask(SimpleStatisticsPresenter presenter, String flag1, String flag2) {
        this.presenter = presenter;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    public void run() {
        List<ContentValues> source = presenter.dao.queryByWdpzFlags(flag1, flag2);
        List<WdTitle> titles = presenter.summarizer.toTaskList(source);
        presenter.getMainThread().post(new StatisticsTitleViewTask(this, titles));
    }

}
