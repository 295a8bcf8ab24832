package app.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Scales a bitmap to the dimensions of the current device's screen.
 */
public class BitmapScaler {

  /**
   * Lists the four ScaleToFit modes in declaration order.
   */
  static
  private final Matrix.ScaleToFit[] scaleModes =
    { Matrix.ScaleToFit.FILL, Matrix.ScaleToFit.START, Matrix.ScaleToFit.CENTER,
        Matrix.ScaleToFit.END };


  /**
   * Scale a bitmap to fit the device screen.
   * @param bm the bitmap to scale.
   * @param context the current context.
   * @return the scaled bitmap.
   */
  static
  public Bitmap scaleBitmap(Bitmap bm, Context context) {
    // Metrics are read once per call, so the result follows the orientation at the moment of
    // scaling.
    final ScreenMetrics screen = new ScreenMetrics(context);
    
    int bitmapHeight = bm.getHeight();
    int bitmapWidth = bm.getWidth();
    
    // Portrait divisors. A 1080x1920 screen gives scaleWidth 1080/800 = 1.35 and scaleHeight
    // 1920/1216 ≈ 1.58, so the aspect ratio can change.
    float scaleHeight = (float) screen.getHeight() / 1216;
    float scaleWidth =  (float) screen.getWidth() / 800;
    
    // In landscape the two divisors swap, so each screen side is divided by the matching side.
    if (screen.getHeight() < screen.getWidth()) {
      scaleHeight = (float) screen.getHeight() / 800;
      scaleWidth = (float) screen.getWidth() / 1216;
    } 
    
    // Scale the bitmap and return a new copy.
    Matrix matrix = new Matrix();
    matrix.postScale( scaleWidth , scaleHeight );
    // Filtering is on to smooth the resampled pixels.
    return Bitmap.createBitmap(bm, 0, 0,
        bitmapWidth, bitmapHeight, matrix, true);
  }
}
