/*
 * Formats chart values as their integer part plus a fixed suffix. The cast truncates toward zero,
 * so with "%" 12.9 gives "12%" and -2.5 gives "-2%".
 */
package com.jalroria.android.rwplugin.view;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

 class SuffixValueFormatter implements ValueFormatter {
    final String suffix;
    final ChildMainStyleViews views;
    SuffixValueFormatter(ChildMainStyleViews views,String suffix){
        this.views=views;
        this.suffix=suffix;
    }
    @Override
    public String formatValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return (int)value + suffix;

    }
}
