// Stand-in for the MPAndroidChart 2.x chart library (not served here): only the members this project calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The x labels and the data sets of one chart. */
public abstract class ChartData<T extends IDataSet> {

    private List<String> xVals;
    private List<T> dataSets;

    public ChartData(List<String> xVals, List<T> dataSets) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : dataSets) {
            set.setValueFormatter(formatter);
        }
    }

    public void setValueTextSize(float size) {
        for (T set : dataSets) {
            set.setValueTextSize(size);
        }
    }

    /** The largest value of all sets, 0 when they hold none. */
    public float getYMax() {
        return bound(true);
    }

    /** The smallest value of all sets, 0 when they hold none. */
    public float getYMin() {
        return bound(false);
    }

    private float bound(boolean largest) {
        Float bound = null;
        for (T set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float val = set.getEntryForIndex(i).getVal();
                if (bound == null || (largest ? val > bound : val < bound)) {
                    bound = val;
                }
            }
        }
        return bound == null ? 0f : bound;
    }
}
