/*
 * Callback through which the spinner header asks its owner to draw a chart for the selected entry,
 * with its chart items and data rows.
 */
package com.jalroria.android.rwplugin.view;

import android.content.ContentValues;
import android.widget.LinearLayout;

import data.model.ChartItem;

import java.util.List;
import java.util.Map;

/**
 * 选择下拉项后发起图表渲染的回调
 */
interface ChartRenderer {

    void drawChart(LinearLayout parent, List<ChartItem> chartItems, ContentValues item, List<Map<String, String>> dataList);

}
