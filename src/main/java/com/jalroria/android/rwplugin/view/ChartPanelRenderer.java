/*
 * Shows statistics in a panel as table rows or as a pie, bar or line chart, acting as the
 * SummaryView of a SummaryPresenter it creates with itself. Each draw method raises a loading
 * dialog and passes the group list, type map and sort list to one presenter load method. The
 * SummaryView callbacks then build either a chart through ChildMainStyleViews or one row view per
 * summary string. They append it to the panel given to the constructor and dismiss the dialog.
 */
package com.jalroria.android.rwplugin.view;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.PieData;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.dialog.LoadingDialogUtil;
import data.model.ChartItem;
import ui.presenter.SummaryPresenter;
import ui.view.SummaryView;

public class ChartPanelRenderer implements SummaryView {
    private ChildMainStyleViews styleViews;
    private SummaryPresenter presenter;
    private Activity activity;
    /**
     * Every callback appends its views to this panel, not to the llPanel argument that the draw
     * methods receive.
     */
    private LinearLayout layout;
    private Context context;

    /**
     * SummaryPresenter receives this renderer as its SummaryView. styleViews builds all chart data
     * and row views from the same context.
     */
    public ChartPanelRenderer(Activity activity, Context context, LinearLayout llPanel) {
        this.activity = activity;
        this.context = context;
        this.layout = llPanel;
        styleViews = new ChildMainStyleViews(context);
        presenter = new SummaryPresenter(this);
    }

    public void drawTableChart(LinearLayout llPanel, List<ChartItem> groupList,
                               ContentValues dataTypeMap, List<Map<String, String>> sortList) {
        // The dialog stays up until one of the SummaryView callbacks calls
        // LoadingDialogUtil.dismiss.
        LoadingDialogUtil.show(activity, "正在绘制表格统计图...");
        presenter.loadSummary(dataTypeMap, groupList, sortList);
    }

    /**
     * Builds pie data from the groups, values and origin rows, and hands llPanel only to
     * createPieData. setupPieChart gets the CXMLMC entry of dataTypeMap plus an empty string.
     */
    @Override
    public void showLayoutSummary(LinearLayout llPanel, List<ChartItem> groupItems, LinkedList<String> values, ContentValues dataTypeMap, List<Map<String, String>> originList) {
        PieChart pieChart = new PieChart(context);
        PieData pieData = styleViews.createPieData(llPanel, groupItems, values, originList, dataTypeMap);
        styleViews.setupPieChart(pieChart, pieData, dataTypeMap.getAsString("CXMLMC"), "");
        // The chart height is the panel's current width, e.g. a 720 px wide panel gives a 720 px
        // tall chart. getWidth returns 0 while the panel has not been laid out.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layout.getWidth());
        layout.addView(pieChart, params);
        LoadingDialogUtil.dismiss();
    }

    @Override
    public void showSummaryResult(LinkedList<List<String>> summaryItems, LinkedList<String> signs, List<ChartItem> groupItems) {
        // Returns early when summaryItems is null or groupItems is empty. summaryItems and
        // signs must hold one entry per group, in the same order.
        if (summaryItems == null || groupItems.size() == 0) {
            LoadingDialogUtil.dismiss();
            return;
        }
        // indexOf pairs each group with its list of strings and its sign, and each string becomes
        // one full-width row. For example, groups [A, B] with summaryItems [[x, y], [z]] add the
        // rows A-x, A-y and B-z.
        for (ChartItem item : groupItems) {

            for(String summaryItem: summaryItems.get(groupItems.indexOf(item))) {
                View view = styleViews.createTableItemView(signs.get(groupItems.indexOf(item)), item, summaryItem);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.addView(view, params);
            }
        }

        LoadingDialogUtil.dismiss();
    }

    @Override
    public void showSummary(List<ChartItem> groupItems, LinkedList<String> values, ContentValues dataTypeMap, List<Map<String, String>> originList) {
        // Follows the same steps as showLayoutSummary with bar data. The chart is again as tall as
        // the panel is wide.
        BarChart chartView = new BarChart(context);
        BarData barData = styleViews.createBarData(groupItems, values, originList, dataTypeMap);
        styleViews.setupBarChart(chartView, barData, "");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, layout.getWidth());
        layout.addView(chartView, params);
        LoadingDialogUtil.dismiss();
    }

    public void drawPieChart(LinearLayout llPanel, List<ChartItem> groupList,
                              ContentValues dataTypeMap, List<Map<String, String>> sortList) {
        LoadingDialogUtil.show(activity, "正在绘制饼状统计图...");
        // This is the only draw method that forwards llPanel to the presenter.
        presenter.loadSummaryLayout(llPanel, groupList, dataTypeMap, sortList, dataTypeMap, sortList);
    }

    @Override
    public void showSummaryList(List<ChartItem> groupItems, LinkedList<String> values, ContentValues dataTypeMap, List<Map<String, String>> originList) {
        // Follows the same steps with line data from createLineData.
        LineChart chartView = new LineChart(context);
        LineData lineData = styleViews.createLineData(groupItems, values, originList, dataTypeMap);
        styleViews.setupLineChart(chartView, lineData, "");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, layout.getWidth());
        layout.addView(chartView, params);
        LoadingDialogUtil.dismiss();
    }

    /**
     * 根据统计条件绘线形统计图
     */
    public void drawLineChart(LinearLayout llPanel, List<ChartItem> groupList,
                              ContentValues dataTypeMap, List<Map<String, String>> sortList) {
        LoadingDialogUtil.show(activity, "正在绘制线型统计图...");
        presenter.loadSummaryGrid(groupList, dataTypeMap, sortList);
    }

    /**
     * 根据统计条件绘柱形统计图
     */
    public void drawBarChart(LinearLayout llPanel, List<ChartItem> groupList,
                             ContentValues dataTypeMap, List<Map<String, String>> sortList) {
        LoadingDialogUtil.show(activity, "正在绘制柱形统计图...");
        presenter.loadSummaryList(groupList, dataTypeMap, sortList);
    }

}
