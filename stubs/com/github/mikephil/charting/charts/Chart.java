// Stand-in for the MPAndroidChart 2.x chart library (not served here): only the members this project calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart view that draws its data plainly in onDraw, at once (no animation, touch or highlight):
 * the data, its values as text, the legend row and the description.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];
    private String description = "";
    private String noDataTextDescription;

    public Chart(Context context) {
        super(context);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    /** Extra space (dp) around the drawn data. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Ignored in this stub; in the library this turns the chart's touch gestures on or off.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    /**
     * The marker is never shown in this stub; the library shows it over a highlighted value.
     */
    public void setMarkerView(MarkerView markerView) {
    }

    /**
     * Does nothing here, and the chart is drawn at once; the library animates the drawing over the
     * given duration.
     */
    public void animateX(int durationMillis, Easing.EasingOption option) {
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextAlign(Paint.Align.CENTER);
        if (mData == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12f));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            if (noDataTextDescription != null) {
                canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + dp(16f), paint);
            }
            return;
        }
        RectF content = new RectF(dp(extraOffsets[0] + 10f), dp(extraOffsets[1] + 10f),
                getWidth() - dp(extraOffsets[2] + 10f), getHeight() - dp(extraOffsets[3] + 10f));
        if (legend.isEnabled()) {
            content.bottom = drawLegend(canvas, content);
        }
        drawData(canvas, content);
        if (description != null && description.length() > 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(9f));
            canvas.drawText(description, getWidth() - dp(10f), getHeight() - dp(4f), paint);
        }
    }

    /** Draws each data set's colour and label in a row at the bottom and returns the row's top. */
    private float drawLegend(Canvas canvas, RectF content) {
        float size = dp(legend.getTextSize());
        float x = content.left;
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(size);
        for (IDataSet set : mData.getDataSets()) {
            paint.setColor(set.getColor(0));
            canvas.drawRect(x, content.bottom - size, x + size, content.bottom, paint);
            x += size * 1.5f;
            if (set.getLabel() != null) {
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x, content.bottom, paint);
                x += paint.measureText(set.getLabel()) + size;
            }
        }
        return content.bottom - size * 1.5f;
    }

    /** Writes one value, through the set's formatter, centred on x with its baseline at y. */
    protected void drawValue(Canvas canvas, IDataSet set, int dataSetIndex, Entry entry, float value, float x, float y) {
        ValueFormatter formatter = set.getValueFormatter();
        String text = formatter != null
                ? formatter.formatValue(value, entry, dataSetIndex, viewPortHandler) : String.valueOf(value);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setColor(set.getValueTextColor());
        canvas.drawText(text, x, y, paint);
    }

    /** Draws the data inside content (pixels). */
    protected abstract void drawData(Canvas canvas, RectF content);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
