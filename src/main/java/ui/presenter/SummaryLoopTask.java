package ui.presenter;

import android.content.ContentValues;

import data.model.ChartItem;

import java.util.LinkedList;
import java.util.List;

/**
 * Fills res and names in item order, so index i in each belongs to the i-th item.
 */
class SummaryLoopTask implements Runnable {

    final SummaryPresenter presenter;
    final List items;
    final ContentValues cxmlInfo;
    final List searchs;
    final LinkedList res;
    final LinkedList names;

    SummaryLoopTask(SummaryPresenter summaryPresenter, List list, ContentValues cxmlInfo, List list2, LinkedList linkedList, LinkedList linkedList2) {
        this.presenter = summaryPresenter;
        this.items = list;
        this.cxmlInfo = cxmlInfo;
        this.searchs = list2;
        this.res = linkedList;
        this.names = linkedList2;
    }

    public void run() {
        for (ChartItem chartItem : (List<ChartItem>) this.items) {
            // names gets the item's xsjb value, even though the local is called hzmc.
            String hzmc = chartItem.getXsjb();
            String sql = this.presenter.summarizer.rewriteSql(this.cxmlInfo, chartItem, this.searchs);
            List query = this.presenter.dao.queryStrings(sql);
            res.add(query);
            this.names.add(hzmc);
        }
        presenter.getMainThread().post(new SummaryViewTask(this));
    }

}
