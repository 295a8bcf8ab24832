/*
 * Both startScroll overloads pass the stored duration to Scroller, so every scroll animates for
 * the same time.
 */
package scroller;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose every scroll takes the duration given to setDuration, whatever the caller asks.
 */
public class FixedSpeedScroller extends Scroller {
    /**
     * The default of 250 applies until setDuration is called; a new value affects only scrolls
     * started afterwards.
     */
    private int duration = 250;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        // The caller's duration argument is discarded here.
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
