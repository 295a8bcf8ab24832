/*
 * Loads titles and per-title main views for a MainView. loadTitleList runs TitleLoadTask,
 * loadMainPage runs one MainLoadTask, and loadMainPages runs one MainLoopTask for a whole list.
 * The tasks read dao, summarizer and view from this presenter and post their results back to the
 * view.
 */
package ui.presenter;

import app.base.TaskManager;
import com.jalroria.android.rwplugin.dao.OrganizationSummarizeExecute;
import com.jalroria.android.rwplugin.dao.PlanQueryDao;
import data.model.WdTitle;
import ui.view.MainView;

import java.util.List;

public class TitlePresenter extends TaskManager {

    /**
     * Final and shared by every submitted task.
     */
    final OrganizationSummarizeExecute summarizer;
	final PlanQueryDao dao;
	MainView view;

    public TitlePresenter(MainView view) {
        this.view = view;

        this.dao = new PlanQueryDao();
		this.summarizer = new OrganizationSummarizeExecute();
    }

    public void loadMainPage(WdTitle wdTitle) {
        getExecutor().submit(new MainLoadTask(this, wdTitle));
    }

    /**
     * Arguments are reordered for TitleLoadTask, whose constructor takes filter first.
     */
    public void loadTitleList(String flag1, String flag2, String filter) {
        getExecutor().submit(new TitleLoadTask(this, filter, flag1, flag2));
    }

    public void loadMainPages(List<WdTitle> wdTitles) {
        getExecutor().submit(new MainLoopTask(this, wdTitles));
    }

}
