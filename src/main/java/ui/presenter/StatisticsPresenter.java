package ui.presenter;

import app.base.TaskManager;
import com.jalroria.android.rwplugin.dao.PlanDao;
import ui.view.StatisticsView;

public class StatisticsPresenter extends TaskManager {

    StatisticsView view;
    PlanDao dao;

    public StatisticsPresenter(StatisticsView view) {
        this.view = view;
        this.dao = new PlanDao();
    }

    /**
     * Counts rows for both keys with PlanDao.countRows, then passes the two counts to
     * initStatisticsView.
     */
    public void loadStatistics(String maxKey, String finishKey){
        getExecutor().submit(new StatisticsCountTask(this, maxKey, finishKey));
    }

}
