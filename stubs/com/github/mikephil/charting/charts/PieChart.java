// Stand-in for the MPAndroidChart 2.x chart library (not served here): only the members this project calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

/** One slice per entry, each with its x label and value, the hole and the centre text. */
public class PieChart extends Chart<PieData> {

    private float holeRadius = 50f;
    private boolean drawHole = true;
    private float rotationAngle = 270f;
    private boolean usePercentValues;
    private boolean drawCenterText = true;
    private String centerText;
    private int centerTextColor = Color.BLACK;

    public PieChart(Context context) {
        super(context);
    }

    /**
     * Ignored in this stub; the library draws a translucent ring around the hole with this alpha.
     */
    public void setTransparentCircleAlpha(int alpha) {
    }

    /**
     * Ignored here; the library uses this as the translucent ring's radius, in percent of the
     * pie's.
     */
    public void setTransparentCircleRadius(float percent) {
    }

    /**
     * Ignored in this stub; in the library, enabling this lets a touch gesture rotate the pie.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    /** The hole's radius in percent of the pie's. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** Values are then shown as their percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(String text) {
        centerText = text;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        if (mData.getDataSets().isEmpty()) {
            return;
        }
        PieDataSet set = mData.getDataSets().get(0);
        List<String> xVals = mData.getXVals();
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += set.getEntryForIndex(i).getVal();
        }
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX();
        float cy = content.centerY();
        float hole = drawHole ? radius * holeRadius / 100f : 0f;
        float textRadius = drawHole ? (radius + hole) / 2f : radius * 0.6f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum > 0f ? set.getEntryForIndex(i).getVal() / sum * 360f : 0f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, hole, paint);
        }

        angle = rotationAngle;
        float textSize = dp(set.getValueTextSize());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            float sweep = sum > 0f ? entry.getVal() / sum * 360f : 0f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + textRadius * (float) Math.cos(middle);
            float y = cy + textRadius * (float) Math.sin(middle);
            if (i < xVals.size()) {
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(textSize);
                paint.setColor(Color.WHITE);
                canvas.drawText(xVals.get(i), x, y, paint);
            }
            float value = usePercentValues && sum > 0f ? entry.getVal() / sum * 100f : entry.getVal();
            drawValue(canvas, set, 0, entry, value, x, y + textSize);
            angle += sweep;
        }

        if (drawCenterText && centerText != null) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(12f));
            paint.setColor(centerTextColor);
            canvas.drawText(centerText, cx, cy, paint);
        }
    }
}
