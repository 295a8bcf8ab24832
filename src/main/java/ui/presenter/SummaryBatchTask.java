/*
 * Computes one summary value per chart item for loadSummaryGrid. For each item, the summarizer
 * rewrites the SQL from cxmlInfo, the item and searchs, and the DAO returns a single value.
 * SummaryBatchCallbackTask reads the filled results list.
 */
package ui.presenter;

import android.content.ContentValues;

import data.model.ChartItem;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class SummaryBatchTask implements Runnable {

    final SummaryPresenter presenter;
    final List<ChartItem> items;
    final ContentValues cxmlInfo;
    final List<Map<String,String>> searchs;
    final LinkedList<String> results;

    SummaryBatchTask(SummaryPresenter summaryPresenter, List<ChartItem> items, ContentValues cxmlInfo, List<Map<String,String>> searchs, LinkedList<String> results) {
        this.presenter = summaryPresenter;
        this.items = items;
        this.cxmlInfo = cxmlInfo;
        this.searchs = searchs;
        this.results = results;
    }

    /**
     * Appends one value per item to results in item order, so results[i] belongs to the
     * i-th item.
     */
    public void run() {
        for (ChartItem chartItem : this.items) {
            String sql = this.presenter.summarizer.rewriteSql(this.cxmlInfo, chartItem, this.searchs);
            String value = this.presenter.dao.querySingleValue(sql);
            this.results.add(value);
        }
        // Posted only after the loop, so the callback sees every value. With no items, an empty
        // results list is still posted.
        presenter.getMainThread().post(new SummaryBatchCallbackTask(this));
    }

}
