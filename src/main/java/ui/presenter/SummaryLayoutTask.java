/*
 * Computes one summary value per chart item for loadSummaryLayout. It rewrites each item's SQL
 * with the summarizer and queries a single value, then posts SummaryLayoutCallbackTask to show the
 * values in the given layout.
 */
package ui.presenter;

import android.content.ContentValues;
import android.widget.LinearLayout;

import data.model.ChartItem;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class SummaryLayoutTask implements Runnable {

    final SummaryPresenter presenter;
	final List<ChartItem> items;
	final ContentValues cxmlInfo;
	final List<Map<String,String>> searchs;
	final LinearLayout layout;
	final LinkedList<String> results;

	SummaryLayoutTask(SummaryPresenter summaryPresenter, List<ChartItem> items, ContentValues cxmlInfo, List<Map<String,String>> searchs, LinearLayout layout, LinkedList<String> results) {
        this.presenter = summaryPresenter;
		this.items = items;
		this.cxmlInfo = cxmlInfo;
		this.searchs = searchs;
		this.layout = layout;
		this.results = results;
    }

    /**
     * Appends one value per item to results in item order. The layout is carried
     * unchanged to the callback.
     */
    public void run() {
		for (ChartItem chartItem : this.items) {
			String sql = this.presenter.summarizer.rewriteSql(this.cxmlInfo, chartItem, this.searchs);
			String value = this.presenter.dao.querySingleValue(sql);
			// results is the list created in loadSummaryLayout: it is written here and then read
			// by the callback.
			this.results.add(value);
		}
		// Posted only after every item is queried. With no items, the empty results list is still
		// delivered.
		presenter.getMainThread().post(new SummaryLayoutCallbackTask(this));
    }

}
