/*
 * Draws an animated image resource, decoded once as a Movie from fallbackContext's resources when
 * that is set, or else from the view's own context. Each onDraw picks the frame from the time
 * elapsed since the first draw, looping over the duration, scales it into the target box and
 * requests another frame. If decoding gives no movie, the resource is drawn as a still bitmap
 * instead.
 */
package app.loading;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

public class MovieView extends View {

  private Context context;
  private Context fallbackContext = null;
  private Movie movie;
  private int resId;
  private long startTime;
  private int movieWidth;
  private int movieHeight;
  private int targetWidth;
  private int targetHeight;

  public MovieView(Context context,
      Context fallbackContext, int resId, int width, int height) {
    super(context);
    this.resId = resId;
    this.context = context;
    this.fallbackContext = fallbackContext;
    // Movie frames are drawn on a software layer, because hardware-accelerated canvases don't
    // render Movie.
    setLayerType(LAYER_TYPE_SOFTWARE, null);

    InputStream in;
    if (this.fallbackContext != null)
      in = this.fallbackContext.getResources().openRawResource(resId);
    else
      in = this.context.getResources().openRawResource(resId);
    movie = Movie.decodeStream(in);
    try {
      in.close();
    } catch (IOException e) {
      // The movie is already decoded; a failed close changes nothing.
    }
    targetWidth = width;
    targetHeight = height;
    if (movie != null) {
      movieWidth = movie.width();
      movieHeight = movie.height();
    } else {
      movieWidth = 0;
      movieHeight = 0;
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    long now = SystemClock.uptimeMillis();
    // First call? 
    if (startTime == 0)
      startTime = now;

    if (movie != null) {
      // Draw only if we have data.
      int dur = movie.duration();
      if (dur == 0)
        dur = 1000;
      // The frame time wraps by duration: with dur 800 and 2000 ms elapsed, the frame is at 400
      // ms. A zero duration is treated as one second.
      int itime = (int) ((now - startTime) % dur);
      movie.setTime(itime);
      BigDecimal bWidth = new BigDecimal(targetWidth);
      BigDecimal bWidth2 = new BigDecimal(movieWidth);
      double widthRatio = bWidth.divide(bWidth2,
          1, BigDecimal.ROUND_HALF_UP).doubleValue();

      BigDecimal bHeight = new BigDecimal(targetHeight);
      BigDecimal bHeight2 = new BigDecimal(movieHeight);
      double heightRatio = bHeight.divide(bHeight2,
          1, BigDecimal.ROUND_HALF_UP).doubleValue();

      // Each ratio is rounded half-up to one decimal and the smaller one wins, which keeps the
      // aspect ratio: a 140x140 target over a 100x120 movie gives 1.4 and 1.2, so the scale is
      // 1.2.
      double scale = Math.min(widthRatio, heightRatio);

      canvas.scale((float) scale, (float) scale);
      movie.draw(canvas, 0, 0);
      // Ask for another frame.
      invalidate();
    } else {
      if (fallbackContext != null)
        canvas.drawBitmap(BitmapFactory.decodeResource(
            fallbackContext.getResources(), resId), getMatrix(), new Paint());
      else
        canvas.drawBitmap(BitmapFactory.decodeResource(
            context.getResources(), resId), getMatrix(), new Paint());
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
  }

}
