/*
 * savePlan submits a ChartLoadTask to the executor. That task saves through this presenter's
 * PlanDao and posts a ChartNotifyTask, which gives the boolean result to the BusyView.
 */
package ui.presenter;

import app.base.TaskManager;
import com.jalroria.android.rwplugin.dao.PlanDao;
import data.model.QueryParams;
import ui.view.BusyView;

public class ChartPresenter extends TaskManager {

    BusyView view;
    PlanDao dao;

    public ChartPresenter(BusyView view) {
        this.view = view;
        this.dao = new PlanDao();
    }

    public void savePlan(QueryParams params) {
        getExecutor().submit(new ChartLoadTask(this, params));
    }

}
