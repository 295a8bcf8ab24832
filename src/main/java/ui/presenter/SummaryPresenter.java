package ui.presenter;

import android.content.ContentValues;
import android.widget.LinearLayout;

import app.base.TaskManager;
import com.jalroria.android.rwplugin.dao.OrganizationSummarizeExecute;
import com.jalroria.android.rwplugin.dao.PlanQueryDao;
import data.model.ChartItem;
import ui.view.SummaryView;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Builds summary queries with rewriteSql and runs them through PlanQueryDao. Each load method has
 * its own task and view callback.
 */
public class SummaryPresenter extends TaskManager {

    SummaryView view;
    LinkedList<String> results;
    LinkedList<String> names;

    OrganizationSummarizeExecute summarizer;
	PlanQueryDao dao;

    public SummaryPresenter(SummaryView view) {
        this.view = view;
        summarizer = new OrganizationSummarizeExecute();
		this.dao = new PlanQueryDao();
    }

    /**
     * names is replaced before the task is submitted, so SummaryLoopTask appends into a fresh
     * list. res is new on each call.
     */
    public void loadSummary(ContentValues cxmlInfo, List<ChartItem> items, List<Map<String,String>> searchs) {
        LinkedList<List<String>> res = new LinkedList<>();
        names = new LinkedList<>();
        getExecutor().submit(new SummaryLoopTask(this, items, cxmlInfo, searchs, res));
    }

	public void loadSummaryLayout(LinearLayout layout,List<ChartItem> items, ContentValues cxmlInfo, List<Map<String,String>> searchs, ContentValues cxmlInfo2, List<Map<String,String>> searchs2) {
		// results is replaced before the task is submitted. The task appends to it, and the
		// callback reads this field.
		results = new LinkedList<>();
		getExecutor().submit(new SummaryLayoutTask(this, items, cxmlInfo, searchs, layout));
	}

	/**
	 * Leads to showSummary through SummaryUpdateTask.
	 */
	public void loadSummaryList(List<ChartItem> items, ContentValues cxmlInfo, List<Map<String,String>> searchs) {
		results = new LinkedList<>();
		getExecutor().submit(new SummaryUpdateTask(this, items, cxmlInfo, searchs));
	}

	/**
	 * Leads to showSummaryList through SummaryBatchTask.
	 */
	public void loadSummaryGrid(List<ChartItem> items, ContentValues cxmlInfo, List<Map<String,String>> searchs) {
		results = new LinkedList<>();
		getExecutor().submit(new SummaryBatchTask(this, items, cxmlInfo, searchs));
	}

}
