// Stand-in for the MPAndroidChart 2.x chart library (not served here): only the members this project calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** One bar per entry in its slot, its value written above it. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    /** Values are always written above the bars. */
    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setDrawHighlightArrow(boolean enabled) {
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet set, int dataSetIndex) {
        float half = slotWidth * 0.3f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            float x = xFor(entry);
            float y = yFor(entry.getVal());
            float zero = yFor(0f);
            paint.setColor(set.getColor(i));
            canvas.drawRect(x - half, Math.min(y, zero), x + half, Math.max(y, zero), paint);
            drawValue(canvas, set, dataSetIndex, entry, entry.getVal(), x, Math.min(y, zero) - dp(4f));
        }
    }
}
