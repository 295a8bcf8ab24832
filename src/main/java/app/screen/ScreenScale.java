package app.screen;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenScale {

  /**
   * Scale a dimension value to its pixel value for the device's
   * screen.  Assumes that the value is defined with respect to a
   * screen whose shorter side is 720 pixels.
   * @param context the current context.
   * @param dimen the dimension value.
   * @return the calculated pixel value for this device's screen
   */
  public static
  float dimenFor720(Context context, float dimen) {
    // Display metrics are re-read on every call, so the result follows the current orientation.
    final DisplayMetrics metrics = new DisplayMetrics();

    WindowManager windowManager  = (WindowManager)
              context.getSystemService(Context.WINDOW_SERVICE);

    Display display = windowManager.getDefaultDisplay();

    display.getMetrics(metrics);

    // The shorter side the dimension values are defined for.
    int baselineWidth = 720;

    int deviceHeight = metrics.heightPixels;
    int deviceWidth = metrics.widthPixels;

    // Takes the shorter side, so the result is the same in portrait and landscape.
    float selectedSize = deviceHeight;
    if (deviceWidth < deviceHeight)
      selectedSize = deviceWidth;

    // On a 1080x1920 screen, 24 becomes 24 * 1080 / 720 = 36 pixels.
    return (dimen * selectedSize) / baselineWidth;
  }

  /**
   * Calculate the number of pixels a percentage of the screen is.
   * @param context the current context.
   * @param percent the percent value you want.
   * @param width true if you want width, else height.
   * @return the number of pixels.
   */
  public static
  float percentOfScreen(Context context, float percent,
      boolean width) {
    final DisplayMetrics metrics = new DisplayMetrics();

    WindowManager windowManager  = (WindowManager)
      context.getSystemService(Context.WINDOW_SERVICE);

    Display display = windowManager.getDefaultDisplay();
    display.getMetrics(metrics);

    int deviceHeight = metrics.heightPixels;
    int deviceWidth = metrics.widthPixels;

    // Use the shorter side as width.
    if (deviceHeight < deviceWidth) {
      deviceWidth = metrics.heightPixels;
      deviceHeight = metrics.widthPixels;
    }

    // On a 1920x1080 landscape screen, 50 percent of the width gives 1080 * 50 / 100 = 540.
    if (width)
      return (deviceWidth * percent) / 100;
    else
      return (deviceHeight * percent) / 100;
  }
  
  /**
   * Maps levels "0" to "4" to base sizes 24, 32, 48, 60 and 72, scaled by dimenFor720.
   */
  public static
  float textSizeByLevel(Context context, String level) {
    // Any other level, including null, returns 24 unscaled. Level "0" returns 24 scaled.
    float textSize = 24f;
    if ("0".equals(level)) {
      textSize = dimenFor720(context, 24f);
    } else if ("1".equals(level)) {
      textSize = ScreenScale.dimenFor720(context, 32f);
    } else if ("2".equals(level)) {
      textSize = ScreenScale.dimenFor720(context, 48f);
    } else if ("3".equals(level)) {
      textSize = ScreenScale.dimenFor720(context, 60f);
    } else if ("4".equals(level)) {
      textSize = ScreenScale.dimenFor720(context, 72f);
    }
    return textSize;
  }
}
