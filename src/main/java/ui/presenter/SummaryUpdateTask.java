package ui.presenter;

import android.content.ContentValues;

import data.model.ChartItem;

import java.util.LinkedList;
import java.util.List;

class SummaryUpdateTask implements Runnable {

    final SummaryPresenter presenter;
    final List items;
    final ContentValues cxmlInfo;
    final List searchs;
    final LinkedList results;

    SummaryUpdateTask(SummaryPresenter summaryPresenter, List list, ContentValues cxmlInfo, List list2, LinkedList results) {
        this.presenter = summaryPresenter;
        this.items = list;
        this.cxmlInfo = cxmlInfo;
        this.searchs = list2;
        this.results = results;
    }

    /**
     * Appends one value per item to results in item order, so results[i] belongs to the
     * i-th item.
     */
    public void run() {
        for (ChartItem chartItem : (List<ChartItem>) this.items) {
            String sql = this.presenter.summarizer.rewriteSql(this.cxmlInfo, chartItem, this.searchs);
            String value = this.presenter.dao.querySingleValue(sql);
            this.results.add(value);
        }
        presenter.getMainThread().post(new SummaryUpdateCallbackTask(this));
    }

}
