package com.jalroria.android.rwplugin.view;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.dialog.LoadingDialogUtil;
import data.model.ChartItem;
import ui.presenter.SummaryPresenter;
import ui.view.SummaryView;

/**
 * Each draw method shows a loading dialog and asks SummaryPresenter to load the data. The
 * presenter answers through the SummaryView callbacks below, which add views to the panel and
 * dismiss the dialog.
 */
public class ChartPanelRenderer implements SummaryView {
    private ChildMainStyleViews styleViews;
    private SummaryPresenter chartBuilder;
    private Activity activity;
    private LinearLayout layout;
    private Context context;

    /**
     * Every chart and table row is added to llPanel as passed here.
     */
    public ChartPanelRenderer(Activity activity, Context context, LinearLayout llPanel) {
        this.activity = activity;
        this.context = context;
        this.layout = llPanel;
        styleViews = new ChildMainStyleViews(context);
        chartBuilder = new SummaryPresenter(this);
    }

    public void drawTableChart(LinearLayout llPanel, List<ChartItem> groupList,
                               ContentValues dataTypeMap, List<Map<String, String>> sortList) {
        LoadingDialogUtil.show(activity, "正在绘制表格统计图...");
        chartBuilder.loadSummary(dataTypeMap, groupList, sortList);
    }

    @Override
    public void showLayoutSummary(LinearLayout llPanel, List<ChartItem> groupItems, LinkedList<String> fieldNames, ContentValues dataTypeMap, List<Map<String, String>> originList) {
        com.github.mikephil.charting.charts.PieChart pieChart = new com.github.mikephil.charting.charts.PieChart(context);
        com.github.mikephil.charting.data.PieData mChartData = styleViews.createPieData(llPanel, groupItems, fieldNames, originList, dataTypeMap);
        // The chart title is read from the "CXMLMC" key of dataTypeMap.
        styleViews.setupPieChart(pieChart, mChartData, dataTypeMap.getAsString("CXMLMC"), "");
        // The height equals layout.getWidth(), which makes the chart square. The layout must
        // already be laid out, because getWidth() is 0 before that.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layout.getWidth());
        layout.addView(pieChart, params);
        LoadingDialogUtil.dismiss();
    }

    @Override
    public void showSummaryResult(LinkedList<List<String>> summaryItems, LinkedList<String> fieldNames, List<ChartItem> groupItems) {
        // Returns early when summaryItems is null or groupItems is empty. summaryItems and
        // fieldNames must hold one entry per group, in the same order.
        if (summaryItems == null || groupItems.size() == 0) {
            LoadingDialogUtil.dismiss();
            return;
        }
        for (ChartItem item : groupItems) {

            // indexOf finds the first equal item, so equal groups both use the first group's
            // entries.
            for(String summaryItem: summaryItems.get(groupItems.indexOf(item))) {
                View view = styleViews.createTableItemView(fieldNames.get(groupItems.indexOf(item)), item, summaryItem);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.addView(view, params);
            }
        }

        LoadingDialogUtil.dismiss();
    }

    @Override
    public void showSummary(List<ChartItem> groupItems, LinkedList<String> fieldNames, ContentValues dataTypeMap, List<Map<String, String>> originList) {
        com.github.mikephil.charting.charts.BarChart chartView = new com.github.mikephil.charting.charts.BarChart(context);
        com.github.mikephil.charting.data.BarData mChartData = styleViews.createBarData(groupItems, fieldNames, originList, dataTypeMap);
        styleViews.setupBarChart(chartView, mChartData, "");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, layout.getWidth());
        layout.addView(chartView, params);
        LoadingDialogUtil.dismiss();
    }

    public void drawPieChart(LinearLayout llPanel, List<ChartItem> groupList,
                              ContentValues dataTypeMap, List<Map<String, String>> sortList) {
        LoadingDialogUtil.show(activity, "正在绘制饼状统计图...");
        chartBuilder.loadSummaryLayout(llPanel, groupList, dataTypeMap, sortList, dataTypeMap, sortList);
    }

    @Override
    public void showSummaryList(List<ChartItem> groupItems, LinkedList<String> fieldNames, ContentValues dataTypeMap, List<Map<String, String>> originList) {
        com.github.mikephil.charting.charts.LineChart chartView = new com.github.mikephil.charting.charts.LineChart(context);
        com.github.mikephil.charting.data.LineData mChartData = styleViews.createLineData(groupItems, fieldNames, originList, dataTypeMap);
        styleViews.setupLineChart(chartView, mChartData, "");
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
        chartBuilder.loadSummaryGrid(groupList, dataTypeMap, sortList);
    }

    /**
     * 根据统计条件绘柱形统计图
     */
    public void drawBarChart(LinearLayout llPanel, List<ChartItem> groupList,
                             ContentValues dataTypeMap, List<Map<String, String>> sortList) {
        LoadingDialogUtil.show(activity, "正在绘制柱形统计图...");
        chartBuilder.loadSummaryList(groupList, dataTypeMap, sortList);
    }

}
