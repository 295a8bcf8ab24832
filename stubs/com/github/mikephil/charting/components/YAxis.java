// Stand-in for the MPAndroidChart 2.x chart library (not served here): only the members this project calls.
package com.github.mikephil.charting.components;

/** The value range the data is drawn in: a set minimum and maximum, else one from the data. */
public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private Float customMin;
    private Float customMax;
    private float spaceTop = 10f;

    public void setAxisMinValue(float min) {
        customMin = min;
    }

    public void setAxisMaxValue(float max) {
        customMax = max;
    }

    /** Space above the largest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setDrawZeroLine(boolean enabled) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setPosition(YAxisLabelPosition position) {
    }

    public float getAxisMinimum(float dataMin) {
        return customMin != null ? customMin : Math.min(0f, dataMin);
    }

    public float getAxisMaximum(float dataMin, float dataMax) {
        if (customMax != null) {
            return customMax;
        }
        float min = getAxisMinimum(dataMin);
        float max = dataMax + (dataMax - min) * spaceTop / 100f;
        return max > min ? max : min + 1f;
    }
}
