package com.tencent.qcloud.tuikit.timcommon.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread Utils
 * Provide thread pool management, async execution, UI thread switching and other functions
 */
public class ThreadUtils {

    private static final String TAG = "ThreadUtils";

    // UI thread handler
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    // CPU core count
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    // Thread pool parameter configuration
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 processors this gives a core size of 4 (min(7, 4), at least 2) and a maximum of 17
     * threads; extra threads start only after the 128-slot queue is full.
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE_SECONDS = 30;
    private static final int QUEUE_CAPACITY = 128;

    // Main thread pool - general async tasks
    private static final ThreadPoolExecutor MAIN_EXECUTOR = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            KEEP_ALIVE_SECONDS,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(QUEUE_CAPACITY),
            new NamedThreadFactory("thread-pool-"),
            new ThreadPoolExecutor.CallerRunsPolicy()
    );

    // Disk IO thread pool
    private static final ThreadPoolExecutor DISK_IO_EXECUTOR = new ThreadPoolExecutor(
            2, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(64),
            new NamedThreadFactory("disk-io-"),
            new ThreadPoolExecutor.DiscardOldestPolicy()
    );

    // Network thread pool - network requests
    private static final ThreadPoolExecutor NETWORK_EXECUTOR = new ThreadPoolExecutor(
            3, 6, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(32),
            new NamedThreadFactory("network-"),
            new ThreadPoolExecutor.DiscardPolicy()
    );

    // Single thread executor - sequential task execution
    private static final ExecutorService SINGLE_THREAD_EXECUTOR = Executors.newSingleThreadExecutor(
            new NamedThreadFactory("single-thread-"));

    static {
        // Allow core threads to timeout
        MAIN_EXECUTOR.allowCoreThreadTimeOut(true);
        // With core timeout on, idle pools shrink to zero threads after the keep-alive, 30 seconds
        // here, so an idle app holds no pool threads.
        DISK_IO_EXECUTOR.allowCoreThreadTimeOut(true);
        NETWORK_EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private ThreadUtils() {
        // Utility class, not allowed to be instantiated
    }

    /**
     * Condition interface
     */
    public interface Condition {
        /**
         * Check if condition is met
         * @return Returns true if condition is met, otherwise returns false
         */
        boolean isMet();
    }

    /**
     * Execute task in main thread pool
     * @param runnable Task to be executed
     */
    public static void execute(Runnable runnable) {
        // When the queue and all threads are full, CallerRunsPolicy runs the task on the calling
        // thread, which may be the UI thread.
        MAIN_EXECUTOR.execute(runnable);
    }

    /**
     * Execute task in IO thread pool
     * @param runnable Task to be executed
     */
    public static void executeOnDiskIO(Runnable runnable) {
        // When saturated, DiscardOldestPolicy silently drops the oldest queued disk task to admit
        // this one.
        DISK_IO_EXECUTOR.execute(runnable);
    }

    /**
     * Execute task in network thread pool
     * @param runnable Task to be executed
     */
    public static void executeOnNetwork(Runnable runnable) {
        // When saturated, DiscardPolicy silently drops this task with no error to the caller.
        NETWORK_EXECUTOR.execute(runnable);
    }

    /**
     * Execute task in single thread
     * @param runnable Task to be executed
     */
    public static void executeSequentially(Runnable runnable) {
        // Tasks run one at a time in submission order on a single thread.
        SINGLE_THREAD_EXECUTOR.execute(runnable);
    }

    /**
     * Background task interface
     * @param <T> Background task return value type
     */
    public interface AsyncTask<T> {

        /**
         * Execute task in background thread
         * @return Result to be returned
         */
        T doInBackground() throws Exception;

        /**
         * Callback executed in UI thread
         * @param result Result returned by doInBackground
         */
        void onPostExecute(T result);

        /**
         * Error handling
         * @param exception Exception information
         */
        default void onError(Exception exception) {
            Log.e(TAG, "Async task error", exception);
        }
    }

    /**
     * Execute background task
     * @param task Background task
     * @param <T> Return value type
     */
    public static <T> void executeAsync(AsyncTask<T> task) {
        // Both the result and any failure are delivered on the UI thread; only Exception is
        // caught, so an Error escapes to the thread's uncaught handler.
        MAIN_EXECUTOR.execute(() -> {
            try {
                T result = task.doInBackground();
                postOnUiThread(() -> task.onPostExecute(result));
            } catch (Exception e) {
                postOnUiThread(() -> task.onError(e));
            }
        });
    }

    // ===================== UI Thread Related Methods =====================

    /**
     * Determine if it's on UI thread
     * @return Returns true if on UI thread, false otherwise
     */
    public static boolean isOnMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Ensure execution on UI thread
     * @param runnable Task to be executed
     */
    public static void runOnUiThread(Runnable runnable) {
        // Runs inline when already on the main thread, so the task completes before this returns;
        // otherwise it is queued and runs later.
        if (isOnMainThread()) {
            runnable.run();
        } else {
            postOnUiThread(runnable);
        }
    }

    /**
     * Delayed execution on UI thread
     * @param runnable Task to be executed
     * @param delayMillis Delay time (ms)
     */
    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        postOnUiThreadDelayed(runnable, delayMillis);
    }

    /**
     * Post task to UI thread
     * @param runnable Task to be executed
     * @return Returns true if task is successfully posted
     */
    public static boolean postOnUiThread(Runnable runnable) {
        return MAIN_HANDLER.post(runnable);
    }

    /**
     * Delayed task to UI thread
     * @param runnable Task to be executed
     * @param delayMillis Delay time (ms)
     * @return Returns true if task is successfully posted
     */
    public static boolean postOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        return MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * Remove tasks from UI thread queue
     * @param runnable Task to be removed
     */
    public static void removeUiThreadCallbacks(Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    // ===================== Thread Pool Monitoring and Management =====================

    /**
     * Get status information of all thread pools
     * @return Thread pool status string
     */
    public static String getThreadPoolStatus() {
        return String.format(
                "Main: [A=%d, P=%d, Q=%d], DiskIO: [A=%d, P=%d, Q=%d], Network: [A=%d, P=%d, Q=%d]",
                MAIN_EXECUTOR.getActiveCount(), MAIN_EXECUTOR.getPoolSize(), MAIN_EXECUTOR.getQueue().size(),
                DISK_IO_EXECUTOR.getActiveCount(), DISK_IO_EXECUTOR.getPoolSize(), DISK_IO_EXECUTOR.getQueue().size(),
                NETWORK_EXECUTOR.getActiveCount(), NETWORK_EXECUTOR.getPoolSize(), NETWORK_EXECUTOR.getQueue().size()
        );
    }

    /**
     * Shutdown all thread pools
     */
    public static void shutdown() {
        // Shuts every pool down first so all stop accepting work, then waits: up to 5 seconds for
        // the main pool and 3 seconds each for the others. SINGLE_THREAD_EXECUTOR is never
        // awaited. Later submissions to a shut-down pool are rejected.
        MAIN_EXECUTOR.shutdown();
        DISK_IO_EXECUTOR.shutdown();
        NETWORK_EXECUTOR.shutdown();
        SINGLE_THREAD_EXECUTOR.shutdown();

        try {
            // Wait for tasks to complete, forcefully disabled if timeout
            if (!MAIN_EXECUTOR.awaitTermination(5, TimeUnit.SECONDS)) {
                MAIN_EXECUTOR.shutdownNow();
            }
            if (!DISK_IO_EXECUTOR.awaitTermination(3, TimeUnit.SECONDS)) {
                DISK_IO_EXECUTOR.shutdownNow();
            }
            if (!NETWORK_EXECUTOR.awaitTermination(3, TimeUnit.SECONDS)) {
                NETWORK_EXECUTOR.shutdownNow();
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see the interruption; pools not yet
            // awaited are left shut down but not forced.
            Thread.currentThread().interrupt();
            Log.w(TAG, "Thread pool shutdown interrupted", e);
        }
    }

    /**
     * Shut down all thread pools and log the reset
     */
    public static void reset() {
        // The pools are static finals and are not recreated, so every pool stays shut down after
        // this call.
        shutdown();
        Log.i(TAG, "Thread pools reset");
    }

    // ===================== Internal Tool Methods =====================

    /**
     * Set up thread pool monitoring
     */
    private static void setupExecutorMonitoring() {
        final Handler monitorHandler = new Handler(Looper.getMainLooper());
        // Reposts itself every 30 seconds on the main looper, starting after 10 seconds, and never
        // stops once started.
        monitorHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Monitor thread pool status
                if (MAIN_EXECUTOR.getActiveCount() > MAXIMUM_POOL_SIZE * 2) {
                    Log.w(TAG, "Main thread pool overloaded: " + getThreadPoolStatus());
                }

                // Schedule next check
                monitorHandler.postDelayed(this, 30000); // Check every 30 seconds
            }
        }, 10000); // First check after 10 seconds
    }

    /**
     * Thread factory - create named threads
     */
    private static class NamedThreadFactory implements ThreadFactory {

        private final String namePrefix;
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        NamedThreadFactory(String namePrefix) {
            this.namePrefix = namePrefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Numbers start at 1 for each factory, giving names such as "network-1", "network-2".
            Thread thread = new Thread(r, namePrefix + threadNumber.getAndIncrement());

            // Set thread properties
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }

            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }

            // Set uncaught exception handler
            thread.setUncaughtExceptionHandler((t, e) -> {
                Log.e(TAG, "Uncaught exception in thread: " + t.getName(), e);
            });

            return thread;
        }
    }

    /**
     * Sleep current thread (handle interruption)
     * @param millis Sleep time (ms)
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restore interrupt status
            Thread.currentThread().interrupt();
            Log.w(TAG, "Thread sleep interrupted", e);
        }
    }

    /**
     * Wait for condition with timeout
     * @param condition Condition to check
     * @param timeoutMillis Timeout time (ms)
     * @param checkIntervalMillis Check interval (ms)
     * @return Returns true if condition is met, returns false on timeout
     */
    public static boolean waitForCondition(Condition condition,
                                         long timeoutMillis,
                                         long checkIntervalMillis) {
        long startTime = System.currentTimeMillis();
        long endTime = startTime + timeoutMillis;

        // The condition is checked at least once only if timeoutMillis is positive. If
        // interrupted, sleep returns at once, so the loop spins until timeout.
        while (System.currentTimeMillis() < endTime) {
            if (condition.isMet()) {
                return true;
            }
            sleep(checkIntervalMillis);
        }
        return false;
    }
}
