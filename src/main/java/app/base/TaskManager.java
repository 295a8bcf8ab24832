/*
 * Pairs a background TaskExecutor with a main-thread poster so work runs off the UI thread and
 * results can be posted back.
 */
package app.base;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class TaskManager {
    private TaskExecutor executor;
    private MainThreadPoster mainThread;

    public TaskManager() {
        executor = new TaskExecutor();
        mainThread = new MainThreadPoster();
    }

    public MainThreadPoster getMainThread() {
        return mainThread;
    }

    protected TaskExecutor getExecutor() {
        return executor;
    }

    /**
     * cancel all in progressing or pending tasks
     */
    public void cancelAll() {
        // Shuts the pool down, so resetExecutor must run before tasks can be submitted again.
        if (executor != null) {
            executor.shutdown();
        }
    }

    public ThreadPoolExecutor getThreadPool() {
       return executor.getExecutor();
    }

    /**
     * Returns only the Future of the latest submit, or null if nothing was submitted.
     */
    public Future<?> getCurrentFuture() {
        return executor.getRunningTask();
    }

    public void resetExecutor() {
        if (executor != null) {
            executor.recreateExecutor();
        }
    }
}
