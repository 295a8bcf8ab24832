package ui.presenter;

import android.content.ContentValues;
import android.widget.LinearLayout;

import data.model.ChartItem;

import java.util.LinkedList;
import java.util.List;

class SummaryLayoutTask implements Runnable {

    final SummaryPresenter presenter;
	final List items;
	final ContentValues cxmlInfo;
	final List searchs;
	final LinearLayout layout;
	final LinkedList results;

	SummaryLayoutTask(SummaryPresenter summaryPresenter, List list, ContentValues cxmlInfo, List list2, LinearLayout layout, LinkedList results) {
        this.presenter = summaryPresenter;
		this.items = list;
		this.cxmlInfo = cxmlInfo;
		this.searchs = list2;
		this.layout = layout;
		this.results = results;
    }

    /**
     * Appends one value per item to results in item order. The layout is carried
     * unchanged to the callback.
     */
    public void run() {
		for (ChartItem chartItem : (List<ChartItem>) this.items) {
			String sql = this.presenter.summarizer.rewriteSql(this.cxmlInfo, chartItem, this.searchs);
			String value = this.presenter.dao.querySingleValue(sql);
			this.results.add(value);
		}
		presenter.getMainThread().post(new SummaryLayoutCallbackTask(this));
    }

}
