package ui.presenter;

import app.base.TaskManager;
import com.jalroria.android.rwplugin.dao.PlanQueryDao;
import ui.view.ProgressView;

/**
 * Runs each block's SQL in the background and hands its value to view.showProgress with the
 * block's index.
 */
public class StatsTask extends TaskManager {

    ProgressView view;
    PlanQueryDao dao;

    public StatsTask(ProgressView view) {
        this.view = view;
        this.dao = new PlanQueryDao();
    }

    public void query(String sql, int index) {
        getExecutor().submit(new ProgressTask(this, sql, index));
    }

    /**
     * Cancels the query submitted last.
     */
    public void stop() {
        getExecutor().cancelTasks();
    }

    /**
     * Shuts the pool down, so the queries not yet run are dropped.
     */
    public void release() {
        cancelAll();
    }

}
