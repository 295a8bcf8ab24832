/*
 * Starts the four summary loads on the executor. Each submits a task that rewrites SQL per chart
 * item with the shared summarizer, queries through the shared PlanQueryDao, fills a list made
 * fresh for that call, and posts a callback task to SummaryView. loadSummary fetches lists of
 * strings, while the others fetch one value per item.
 */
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

public class SummaryPresenter extends TaskManager {

    SummaryView view;

    /**
     * Shared by every task this presenter submits, as is dao.
     */
    OrganizationSummarizeExecute summarizer;
	PlanQueryDao dao;

    public SummaryPresenter(SummaryView view) {
        this.view = view;
        summarizer = new OrganizationSummarizeExecute();
		this.dao = new PlanQueryDao();
    }

    /**
     * res and names are new on each call, so SummaryLoopTask appends into this call's lists.
     */
    public void loadSummary(ContentValues cxmlInfo, List<ChartItem> items, List<Map<String,String>> searchs) {
        LinkedList<List<String>> res = new LinkedList<>();
        LinkedList<String> names = new LinkedList<>();
        getExecutor().submit(new SummaryLoopTask(this, items, cxmlInfo, searchs, res, names));
    }

	/**
	 * Leads through SummaryLayoutTask to SummaryView.showLayoutSummary, with the layout handed
	 * back unchanged.
	 */
	public void loadSummaryLayout(LinearLayout layout,List<ChartItem> items, ContentValues cxmlInfo, List<Map<String,String>> searchs, ContentValues cxmlInfo2, List<Map<String,String>> searchs2) {
		// results is new on each call. The task appends to it, and the callback reads it from the
		// task.
		LinkedList<String> results = new LinkedList<>();
		getExecutor().submit(new SummaryLayoutTask(this, items, cxmlInfo, searchs, layout, results));
	}

	/**
	 * Leads through SummaryUpdateTask to SummaryView.showSummary.
	 */
	public void loadSummaryList(List<ChartItem> items, ContentValues cxmlInfo, List<Map<String,String>> searchs) {
		LinkedList<String> results = new LinkedList<>();
		getExecutor().submit(new SummaryUpdateTask(this, items, cxmlInfo, searchs, results));
	}

	/**
	 * Leads through SummaryBatchTask to SummaryView.showSummaryList, not showSummary.
	 */
	public void loadSummaryGrid(List<ChartItem> items, ContentValues cxmlInfo, List<Map<String,String>> searchs) {
		LinkedList<String> results = new LinkedList<>();
		getExecutor().submit(new SummaryBatchTask(this, items, cxmlInfo, searchs, results));
	}

}
