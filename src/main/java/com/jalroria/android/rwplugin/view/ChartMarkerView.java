package com.jalroria.android.rwplugin.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.jalroria.android.rwplugin.R;

/**
 * 图表中点击数据后显示数值的标记视图
 */
public class ChartMarkerView extends com.github.mikephil.charting.components.c_2 {

    private TextView contentView;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        // The layout passed in must contain R.id.tvContent, or setting the text later throws.
        contentView = (TextView) findViewById(R.id.tvContent);
    }

    // X方向偏移半个宽度
    @Override
    public int a(float xpos) {
        return -(getWidth() / 2);
    }

    // Y方向向上偏移一个高度
    @Override
    public int b(float ypos) {
        return -getHeight();
    }

    @Override
    public void a(Entry e, ar.d_2 highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            // Candle entries are read through ce.a(), others through e.b(). Every "." is then
            // removed, e.g. "12.5" shows as "125".
            contentView.setText(String.valueOf(av.g_2.a(ce.a(), 0, true)).replace(".", ""));
        } else {

            contentView.setText(String.valueOf(av.g_2.a(e.b(), 0, true)).replace(".", ""));
        }
    }
}
