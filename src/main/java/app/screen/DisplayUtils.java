package app.screen;

import android.content.Context;
import android.graphics.Paint;

import app.logging.LogUtil;

/**
 * Display related utility functions.
 */
public class DisplayUtils {
  public static boolean debug = false;
  private static final String TAG =
    DisplayUtils.class.getSimpleName();
  public static int counter = 0;
  
  /**
   * Get the screen density.
   * @param context the current context.
   * @return the density.
   */
  static
  public float getDensity(Context context) {
    // Get the screen's density scale.
    final float scale =
      context.getResources().getDisplayMetrics().density;
    // Logs only while the static debug flag is set.
    if (debug)
      LogUtil.info(DisplayUtils.class.getName(), "density=" + scale);
    return scale;
  }
    
  /**
   * Measure the width of a text drawn at the given text size.
   */
  static
  public int measureTextWidth(float px, String testText) {
    // Anti-aliasing is set so the measured width matches anti-aliased drawing.
    Paint testPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    testPaint.setTextSize(px);
    // The fractional width is truncated, so 37.8 becomes 37.
    return (int) testPaint.measureText(testText);
  }

  
  /**
   * Convert dp units to pixels.
   */
  static
  public int dpToPx(Context context, float dp) {
    // Adds 0.5 to the scaled value. Density 2.0 and 10 dp give px = 20.5.
    final float px = 0.5f +
        getDensity(context) * dp;
    int height = 0;
    String sHeight = String.valueOf(px); 
    if (sHeight.split(".").length > 1) {
      if (Integer.parseInt(String.valueOf(px).split(".")[1]) > 0)
        height = (int) px + 1;
    } else
      height = (int) px;
    return height;
  }
}
