/*
 * Wraps a pool of three core and five maximum threads with a 120-second keep-alive, and remembers
 * the Future of the latest submit so it can be cancelled.
 */
package app.base;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    private ThreadPoolExecutor executor;
    private Future<?> runningTask;
    private Future pendingTask;
    private final static TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    /**
     * Static and unbounded, so every instance and every recreated pool share it, and extra tasks
     * wait here instead of starting threads beyond the three core ones.
     */
    private final static BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

    public TaskExecutor() {
        executor = new ThreadPoolExecutor(
                3,       // Initial pool size
                5,       // Max pool size
                120L,
                keepAliveUnit,
                workQueue);
    }


    public void shutdown() {
        executor.shutdownNow();
        cancelTasks();
    }

    public void submit(Runnable task) {
        runningTask = executor.submit(task);
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

    public Future<?> getRunningTask() {
        return runningTask;
    }

    public void cancelTasks() {
        // Clears the calling thread's interrupt flag; cancel(true) then interrupts the task's
        // worker if it is running.
        Thread.interrupted();
        if (pendingTask != null) {
            pendingTask.cancel(true);
        }

        if (runningTask != null) {
            runningTask.cancel(true);
        }
    }

    public void recreateExecutor() {
        // A new pool lets tasks be submitted again after shutdown.
        executor = null;
        executor = new ThreadPoolExecutor(
                3,       // Initial pool size
                5,       // Max pool size
                120L,
                keepAliveUnit,
                workQueue);
    }
}
