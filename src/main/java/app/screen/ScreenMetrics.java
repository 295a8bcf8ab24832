/*
 * Captures the default display's size in pixels once, at construction. getWidth and getHeight
 * return that snapshot, so later rotations or display changes are not reflected.
 */
package app.screen;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenMetrics {

  final static
    private String TAG = ScreenMetrics.class.getSimpleName();
  private DisplayMetrics metrics;
  private Context context;
  
  public ScreenMetrics(Context context) {
    this.context = context;
    metrics = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = windowManager.getDefaultDisplay();
    display.getMetrics(metrics);
  }
  
  /**
   * The width in the orientation at construction time, not the shorter side.
   */
  public int getWidth() {
    return metrics.widthPixels;
  }
  
  public int getHeight() {
    return metrics.heightPixels;
  }
}
