/*
 * Popup shown by an MPAndroidChart chart when a value is highlighted. It inflates the given
 * layout, writes the entry's value into its tvContent text as a whole number, and offsets itself
 * so it sits centered above the touched point.
 */
package com.jalroria.android.rwplugin.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.jalroria.android.rwplugin.R;

/**
 * 图表中点击数据后显示数值的标记视图
 */
public class ChartMarkerView extends MarkerView {

    /**
     * Looked up once in the constructor, so the layout passed in must contain a TextView with id
     * tvContent.
     */
    private TextView contentView;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        contentView = (TextView) findViewById(R.id.tvContent);
    }

    // X方向偏移半个宽度
    @Override
    public int getXOffset(float xpos) {
        // Uses integer division, so a 101-pixel-wide marker shifts left by 50.
        return -(getWidth() / 2);
    }

    // Y方向向上偏移一个高度
    @Override
    public int getYOffset(float ypos) {
        return -getHeight();
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            // Candle entries are read through ce.getHigh(), others through e.getVal(). formatNumber
            // groups thousands with "." and every "." is then removed, e.g. 12345 shows as "12345".
            contentView.setText(Utils.formatNumber(ce.getHigh(), 0, true).replace(".", ""));
        } else {

            contentView.setText(Utils.formatNumber(e.getVal(), 0, true).replace(".", ""));
        }
    }
}
