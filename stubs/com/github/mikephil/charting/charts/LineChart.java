// Stand-in for the MPAndroidChart 2.x chart library (not served here): only the members this project calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Straight lines between the points, a circle on each and its value above it. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet set, int dataSetIndex) {
        ILineDataSet lineSet = (ILineDataSet) set;
        paint.setColor(lineSet.getColor(0));
        paint.setStrokeWidth(dp(lineSet.getLineWidth()));
        for (int i = 1; i < lineSet.getEntryCount(); i++) {
            Entry from = lineSet.getEntryForIndex(i - 1);
            Entry to = lineSet.getEntryForIndex(i);
            canvas.drawLine(xFor(from), yFor(from.getVal()), xFor(to), yFor(to.getVal()), paint);
        }
        for (int i = 0; i < lineSet.getEntryCount(); i++) {
            Entry entry = lineSet.getEntryForIndex(i);
            paint.setColor(lineSet.getCircleColor(i));
            canvas.drawCircle(xFor(entry), yFor(entry.getVal()), dp(4f), paint);
            drawValue(canvas, set, dataSetIndex, entry, entry.getVal(), xFor(entry), yFor(entry.getVal()) - dp(6f));
        }
    }
}
