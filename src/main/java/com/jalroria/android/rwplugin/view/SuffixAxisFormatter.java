package com.jalroria.android.rwplugin.view;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bar values are truncated to int before the suffix is added, e.g. 7.8 with "%" gives "7%".
 */
class SuffixAxisFormatter implements ValueFormatter {
    final String suffix;
    final ChildMainStyleViews views;
    SuffixAxisFormatter(ChildMainStyleViews views,String suffix){
        this.views=views;
        this.suffix=suffix;
    }
    @Override
    public String formatValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return (int)value + suffix;
    }
}
