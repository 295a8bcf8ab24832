// Stand-in for the MPAndroidChart 2.x chart library (not served here): only the members this project calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * A chart with one slot per x label along the bottom; values are placed in the left axis' range.
 * Grid, zoom and drag are not drawn or handled.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    // The geometry of the drawing in progress, read by drawDataSet.
    protected float slotWidth;
    private float left;
    private float top;
    private float base;
    private float yMin;
    private float yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setGridBackgroundColor(int color) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        List<String> xVals = mData.getXVals();
        float labelSize = dp(xAxis.getTextSize());
        boolean drawLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        slotWidth = content.width() / Math.max(1, xVals.size());
        left = content.left;
        top = content.top + dp(16f);
        base = content.bottom - (drawLabels ? labelSize * 1.5f : 0f);
        yMin = axisLeft.getAxisMinimum(mData.getYMin());
        yMax = axisLeft.getAxisMaximum(mData.getYMin(), mData.getYMax());

        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(1f));
        canvas.drawLine(content.left, base, content.right, base, paint);
        if (drawLabels) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(labelSize);
            paint.setColor(xAxis.getTextColor());
            for (int i = 0; i < xVals.size(); i++) {
                canvas.drawText(xVals.get(i), left + slotWidth * (i + 0.5f), content.bottom, paint);
            }
        }
        int dataSetIndex = 0;
        for (IDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set, dataSetIndex++);
        }
    }

    protected abstract void drawDataSet(Canvas canvas, IDataSet set, int dataSetIndex);

    /** The centre of the entry's x slot. */
    protected float xFor(Entry entry) {
        return left + slotWidth * (entry.getXIndex() + 0.5f);
    }

    /** The pixel row of a value; the axis minimum lies on the base line. */
    protected float yFor(float value) {
        float range = yMax > yMin ? yMax - yMin : 1f;
        return base - (value - yMin) / range * (base - top);
    }
}
