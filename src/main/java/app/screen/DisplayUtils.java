package app.screen;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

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
    int pixels = 0;
    String sPixels = String.valueOf(px); 
    if (sPixels.split(".").length > 1) {
      if (Integer.parseInt(String.valueOf(px).split(".")[1]) > 0)
        pixels = (int) px + 1;
    } else
      pixels = (int) px;
    return pixels;
  }

  /**
   * Reverse the order of the points, in place.
   */
  static
  public Point[] reverse(Point[] points) {
    for (int i = 0, j = points.length - 1; i < j; i++, j--) {
      Point temp = points[i];
      points[i] = points[j];
      points[j] = temp;
    }
    return points;
  }

  /**
   * Resolve a measure spec against a default size: the spec's size when exact, at most that size
   * when bounded, else the default.
   */
  static
  public int measureSize(int measureSpec, int size) {
    int specMode = View.MeasureSpec.getMode(measureSpec);
    int specSize = View.MeasureSpec.getSize(measureSpec);
    if (specMode == View.MeasureSpec.EXACTLY) {
      return specSize;
    } else if (specMode == View.MeasureSpec.AT_MOST) {
      return Math.min(size, specSize);
    }
    return size;
  }
}
