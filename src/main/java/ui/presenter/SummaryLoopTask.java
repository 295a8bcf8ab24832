/*
 * Backs loadSummary. For each chart item it rewrites the SQL with the summarizer, fetches a list
 * of strings with queryStrings, and records the item's xsjb. It then posts a SummaryViewTask,
 * which passes both lists and the items to showSummaryResult.
 */
package ui.presenter;

import android.content.ContentValues;

import data.model.ChartItem;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Fills res and names in item order, so index i in each belongs to the i-th item.
 */
class SummaryLoopTask implements Runnable {

    final SummaryPresenter presenter;
    final List<ChartItem> items;
    final ContentValues cxmlInfo;
    final List<Map<String,String>> searchs;
    final LinkedList<List<String>> res;
    final LinkedList<String> names;

    SummaryLoopTask(SummaryPresenter summaryPresenter, List<ChartItem> items, ContentValues cxmlInfo, List<Map<String,String>> searchs, LinkedList<List<String>> res, LinkedList<String> names) {
        this.presenter = summaryPresenter;
        this.items = items;
        this.cxmlInfo = cxmlInfo;
        this.searchs = searchs;
        this.res = res;
        this.names = names;
    }

    public void run() {
        for (ChartItem chartItem : this.items) {
            String xsjb = chartItem.getXsjb();
            String sql = this.presenter.summarizer.rewriteSql(this.cxmlInfo, chartItem, this.searchs);
            // For example, with items a and b, res becomes [rows of a, rows of b] and names
            // becomes [a's xsjb, b's xsjb].
            List<String> query = this.presenter.dao.queryStrings(sql);
            res.add(query);
            this.names.add(xsjb);
        }
        // Posted only after the loop, so the view gets complete lists.
        presenter.getMainThread().post(new SummaryViewTask(this));
    }

}
