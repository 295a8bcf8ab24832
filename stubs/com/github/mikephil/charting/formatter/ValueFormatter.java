// Stand-in for the MPAndroidChart 2.x chart library (not served here): only the members this project calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Turns a drawn value into its text. */
public interface ValueFormatter {

    String formatValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
