/*
 * Posts runnables to a Handler on the main looper so they run on the UI thread.
 */
package app.base;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {
    private Handler handler;

    public MainThreadPoster() {
        handler = new Handler(Looper.getMainLooper());
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
