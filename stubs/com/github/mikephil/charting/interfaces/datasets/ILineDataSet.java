// Stand-in for the MPAndroidChart 2.x chart library (not served here): only the members this project calls.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {

    int getCircleColor(int index);

    float getLineWidth();
}
