/*
 * Callbacks for SummaryPresenter's loads: showSummary for loadSummaryList, showSummaryList for
 * loadSummaryGrid, showSummaryResult for loadSummary, and showLayoutSummary for loadSummaryLayout.
 */
package ui.view;

import android.content.ContentValues;
import android.widget.LinearLayout;

import data.model.ChartItem;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public interface SummaryView {

	void showSummary(List<ChartItem> items, LinkedList<String> values, ContentValues cxmlInfo, List<Map<String,String>> searchs);

	void showSummaryList(List<ChartItem> items, LinkedList<String> values, ContentValues cxmlInfo, List<Map<String,String>> searchs);

	/**
	 * results and names are parallel lists, where index i belongs to the i-th item.
	 */
	void showSummaryResult(LinkedList<List<String>> results, LinkedList<String> names, List<ChartItem> items);

	void showLayoutSummary(LinearLayout layout, List<ChartItem> items, LinkedList<String> results, ContentValues cxmlInfo, List<Map<String,String>> searchs);

}
