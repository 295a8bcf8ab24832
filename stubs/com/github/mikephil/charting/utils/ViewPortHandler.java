// Stand-in for the MPAndroidChart 2.x chart library (not served here): only the members this project calls.
package com.github.mikephil.charting.utils;

/** The chart's drawing area, handed to each ValueFormatter. */
public class ViewPortHandler {
}
