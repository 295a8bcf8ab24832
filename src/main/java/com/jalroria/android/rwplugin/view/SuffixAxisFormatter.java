package com.jalroria.android.rwplugin.view;

import com.github.mikephil.charting.data.Entry;

import formatter.ChartValueFormatter;
import chartutil.ChartViewPort;

/**
 * Axis labels are truncated to int before the suffix is added, e.g. 7.8 with "%" gives "7%".
 */
class SuffixAxisFormatter implements ChartValueFormatter {
    final String suffix;
    final ChildMainStyleViews views;
    SuffixAxisFormatter(ChildMainStyleViews views,String suffix){
        this.views=views;
        this.suffix=suffix;
    }
    @Override
    public String formatValue(float value, Entry entry, int dataSetIndex, ChartViewPort viewPortHandler) {
        return (int)value + suffix;
    }
}
