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
     * Counts rows for both queries with PlanDao.countRows, then passes the two counts to
     * initStatisticsView.
     */
    public void loadStatistics(String maxSql, String finishSql){
        getExecutor().submit(new StatisticsCountTask(this, maxSql, finishSql));
    }

}
