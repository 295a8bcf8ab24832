// Stand-in for the MPAndroidChart 2.x chart library (not served here): only the members this project calls.
package com.github.mikephil.charting.highlight;

/** The highlighted value a MarkerView is refreshed for; the stand-in charts highlight nothing. */
public class Highlight {
}
