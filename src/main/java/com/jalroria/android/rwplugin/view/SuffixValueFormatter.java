package com.jalroria.android.rwplugin.view;

import com.github.mikephil.charting.data.Entry;

import formatter.ChartValueFormatter;
import chartutil.ChartViewPort;

 /**
  * The cast truncates toward zero, so 12.9 gives "12" and -0.5 gives "0", each followed by the
  * suffix.
  */
 class SuffixValueFormatter implements ChartValueFormatter {
    final String suffix;
    final ChildMainStyleViews views;
    SuffixValueFormatter(ChildMainStyleViews views,String suffix){
        this.views=views;
        this.suffix=suffix;
    }
    @Override
    public String formatValue(float value, Entry entry, int dataSetIndex, ChartViewPort viewPortHandler) {
        return (int)value + suffix;

    }
}
