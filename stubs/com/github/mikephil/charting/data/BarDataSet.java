// Stand-in for the MPAndroidChart 2.x chart library (not served here): only the members this project calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setBarSpacePercent(float percent) {
    }

    public void setHighLightAlpha(int alpha) {
    }
}
