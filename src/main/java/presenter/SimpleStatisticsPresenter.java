package presenter;

import app.base.TaskManager;
import com.jalroria.android.rwplugin.dao.OrganizationSummarizeExecute;
import com.jalroria.android.rwplugin.dao.PlanQueryDao;
import data.model.WdTitle;
import ui.view.MainPageView;

import java.util.List;

/**
 * Loads the simple statistics titles and, per title, the blocks of its statistics, in the
 * background; each result goes to the view on the main thread.
 */
public class SimpleStatisticsPresenter extends TaskManager {

    final OrganizationSummarizeExecute summarizer;
    final PlanQueryDao dao;
    MainPageView view;

    public SimpleStatisticsPresenter(MainPageView view) {
        this.view = view;

        this.dao = new PlanQueryDao();
        this.summarizer = new OrganizationSummarizeExecute();
    }

    /**
     * Titles whose USE_TJWD_FLAG is either flag go to loadTitleListView.
     */
    public void loadStatistics(String flag1, String flag2) {
        getExecutor().submit(new StatisticsTitleTask(this, flag1, flag2));
    }

    /**
     * One page per title, one block per statistic, go to loadMainPageDataView.
     */
    public void loadTitles(List<WdTitle> titles) {
        getExecutor().submit(new StatisticsPageTask(this, titles));
    }

}
