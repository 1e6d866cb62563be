/*
 * Downloads files from URLs into an app-private directory named by the cache directory name, hands
 * back files that already exist at once, and reports each result to a listener. addTask checks the
 * cache and then posts the URL to a per-instance HandlerThread. Its DownloadHandler records the
 * URL in taskMap and posts download messages. Each download message claims one task and submits it
 * to a thread pool shared by every helper with the same directory name. Worker threads stream the
 * body into a temporary file, rename it to the cache name, and retry a failed download up to three
 * attempts in all before reporting failure. When the map drains, a delayed idle message tears the
 * HandlerThread down, and addTask builds a new one when needed; shutdown() does the same teardown
 * for good.
 */
package com.callenia.baselibrary.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.FileUtil;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Instance state is touched from three kinds of thread: the caller of addTask, the HandlerThread,
 * and the pool workers that run executeDownload.
 */
public class VideoDownloadHelper {

    private static final String TAG = "VideoDownloadHelper";

    /**
     * Message codes that DownloadHandler dispatches on the HandlerThread; MESSAGE_SHUTDOWN serves
     * both the explicit shutdown and the idle quit.
     */
    private static final int MESSAGE_ADD_TASK = 0;
    private static final int MESSAGE_DOWNLOAD = 1;
    private static final int MESSAGE_SHUTDOWN = 2;

    /**
     * Counts attempts, not extra retries: a task is dropped when its failure count reaches this
     * value.
     */
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Milliseconds for HttpURLConnection; TASK_TIMEOUT is used only as the idle delay in
     * scheduleQuit.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;
    private static final long TASK_TIMEOUT = 30000;
    // Marks the idle quit from scheduleQuit, so a new task cancels it but not a shutdown() request.
    private static final Object IDLE_QUIT_TOKEN = new Object();

    /**
     * Maps a directory name (empty becomes "default") to its ThreadPoolExecutor; it is static, so
     * helpers built with the same name share one pool, and the pool outlives any single helper.
     */
    private static final Map DOWNLOAD_EXECUTOR_MAP = new ConcurrentHashMap<>();
    private static final String DEFAULT_CACHE_DIR_NAME = "default";

    /**
     * Synchronized on the instance, like shutdownInternal, so building a thread and tearing one
     * down cannot interleave; a live thread is reused as is.
     */
    private synchronized void initHandlerThread() {
        if (handlerThread != null && handlerThread.isAlive()) {
            return;
        }

        // After shutdown() no thread is built, so handler stays null and addTask drops its message
        // without sending it.
        if (isShuttingDown.get()) {
            LogUtil.w(TAG, "Helper is shutting down, cannot init");
            return;
        }

        // Clears the handler and thread fields left behind by a thread that has already quit, for
        // example after the idle quit, before they are replaced.
        cleanupThread();

        handlerThread = new HandlerThread("VideoDownloadHelper_" + dirName);
        handlerThread.start();
        handler = new DownloadHandler(handlerThread.getLooper(), this);
        isInitialized.set(true);

        if (ConfigValue.openLog()) {
            LogUtil.d(TAG, "HandlerThread initialized for: " + dirName);
        }
    }

    /**
     * Runs on the HandlerThread's looper, so handleAddTask and handleDownload run one at a time in
     * the order they were posted.
     */
    private static class DownloadHandler extends Handler {
        private final WeakReference helperRef;

        public DownloadHandler(Looper looper, VideoDownloadHelper helper) {
            super(looper);
            this.helperRef = new WeakReference<>(helper);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference keeps queued messages from holding the helper alive; once the
            // helper is collected, its messages are ignored.
            VideoDownloadHelper helper = (VideoDownloadHelper) helperRef.get();
            if (helper == null) {
                return;
            }

            // Exceptions are logged and swallowed so one bad message does not end the looper
            // thread.
            try {
                switch (msg.what) {
                    case MESSAGE_ADD_TASK:
                        if (msg.obj instanceof String) {
                            helper.handleAddTask((String) msg.obj);
                        }
                        break;

                    case MESSAGE_DOWNLOAD:
                        helper.handleDownload();
                        break;

                    case MESSAGE_SHUTDOWN:
                        helper.shutdownInternal();
                        break;
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "Error in handler message: " + e.getMessage());
            }
        }
    }

    /**
     * retryCount counts failed attempts so far. isDownloading is the claim flag: findNextTask sets
     * it, and updateTaskRetry clears it so the task can be picked again.
     */
    private static class DownloadTask {
        final String videoUrl;
        int retryCount;
        boolean isDownloading;

        DownloadTask(String videoUrl) {
            this.videoUrl = videoUrl;
            this.retryCount = 0;
            this.isDownloading = false;
        }
    }

    /**
     * Double-checked lookup: the lock-free get covers the common case, and the synchronized block
     * makes sure only one pool is created per name. A pool that has been shut down is replaced.
     */
    private static ThreadPoolExecutor getDownloadExecutor(String dirName) {

        if (TextUtils.isEmpty(dirName)) {
            dirName = DEFAULT_CACHE_DIR_NAME;
        }

        final String finalDirName = dirName;

        ThreadPoolExecutor executor = (ThreadPoolExecutor) DOWNLOAD_EXECUTOR_MAP.get(finalDirName);

        if (executor != null && !executor.isShutdown()) {
            return executor;
        }

        synchronized(DOWNLOAD_EXECUTOR_MAP) {
            executor = (ThreadPoolExecutor) DOWNLOAD_EXECUTOR_MAP.get(finalDirName);
            if (executor != null && !executor.isShutdown()) {
                return executor;
            }

            // Bounded at 128 waiting jobs. With a bounded LinkedBlockingQueue the pool grows past
            // its single core thread toward 3 only when the queue is full.
            LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(128);

            // CallerRunsPolicy means a full pool runs the job on the submitting thread, here the
            // HandlerThread, instead of throwing.
            executor = new ThreadPoolExecutor(
                    1,
                    3,
                    30,
                    TimeUnit.SECONDS,
                    workQueue,
                    new DownloadThreadFactory(finalDirName),
                    new ThreadPoolExecutor.CallerRunsPolicy()
            );

            // Lets even the core thread end after 30 s idle, so an unused pool holds no threads.
            executor.allowCoreThreadTimeOut(true);

            DOWNLOAD_EXECUTOR_MAP.put(finalDirName, executor);
            return executor;
        }
    }

    /**
     * Names threads "VideoDownloadHelper-<dir>-1", "-2" and so on, numbered per factory, which
     * means per pool.
     */
    private static class DownloadThreadFactory implements ThreadFactory {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        DownloadThreadFactory(String dirName) {
            this.namePrefix = "VideoDownloadHelper-" + dirName + "-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, namePrefix + threadNumber.getAndIncrement());
            // Forces non-daemon threads, whatever the daemon flag of the creating thread was.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            return t;
        }
    }

    /**
     * Raw map from URL to DownloadTask. It holds one entry per URL that is queued or downloading,
     * and removal marks the task finished.
     */
    private final Map taskMap = new ConcurrentHashMap<>();
    /**
     * Guards the check-then-put in handleAddTask and the claim and reset of isDownloading; the
     * concurrent map alone does not make those steps atomic.
     */
    private final ReentrantLock lock = new ReentrantLock();
    private final ThreadPoolExecutor downloadExecutor;
    private final String dirName;
    private final AtomicBoolean isInitialized = new AtomicBoolean(false);
    private final AtomicBoolean isShuttingDown = new AtomicBoolean(false);
    /**
     * Caches the resolved directory path once it is resolved; an empty value makes getFileDirPath
     * try again.
     */
    private String fileDirPath = "";
    private IDownloadListener onDownloadListener;
    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * Only fetches or creates the shared pool; the HandlerThread is started lazily by addTask.
     */
    public VideoDownloadHelper(String cacheDirName) {
        this.dirName = cacheDirName;
        this.downloadExecutor = getDownloadExecutor(cacheDirName);
    }

    /**
     * Runs on the caller's thread. An empty URL or a shut-down helper is ignored without any
     * callback.
     */
    public void addTask(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            LogUtil.w(TAG, "Invalid video URL");
            return;
        }

        if (isShuttingDown.get()) {
            LogUtil.w(TAG, "Helper is shutting down, reject new task");
            return;
        }

        // A file that already exists short-circuits here, and the success callback then runs on
        // the caller's thread instead of a pool thread.
        File cachedFile = getCacheFile(videoUrl);
        if (cachedFile != null && cachedFile.exists()) {
            if (ConfigValue.openLog()) {
                LogUtil.d(TAG, "File already downloaded: " + cachedFile.getAbsolutePath());
            }
            notifyDownloadSuccess(cachedFile);
            return;
        }

        // Makes sure a live thread and handler exist, since the idle quit may have torn down the
        // previous ones.
        initHandlerThread();

        Message msg = Message.obtain();
        msg.obj = videoUrl;
        msg.what = MESSAGE_ADD_TASK;

        // handler is null when initHandlerThread refused to build a thread, and the URL is then
        // dropped.
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    /**
     * Runs on the HandlerThread. A URL already in the map is ignored, so repeated addTask calls
     * for one URL lead to one download and one set of callbacks.
     */
    private void handleAddTask(String videoUrl) {
        lock.lock();
        try {
            if (taskMap.containsKey(videoUrl)) {
                if (ConfigValue.openLog()) {
                    LogUtil.d(TAG, "Task already in progress: " + videoUrl);
                }
                return;
            }

            DownloadTask task = new DownloadTask(videoUrl);

            if (handler != null) {
                // Cancels any pending idle quit before the task is stored; otherwise a quit queued
                // earlier could tear the thread down while this task waits.
                handler.removeMessages(MESSAGE_SHUTDOWN, IDLE_QUIT_TOKEN);
            }
            taskMap.put(videoUrl, task);

            if (ConfigValue.openLog()) {
                LogUtil.d(TAG, "Task added: " + videoUrl + ", total tasks: " + taskMap.size());
            }

            // Each added task posts one download message, so several queued tasks can be handed to
            // the pool at the same time.
            triggerDownload();
        } finally {
            lock.unlock();
        }
    }

    private void triggerDownload() {
        if (handler != null) {
            handler.sendEmptyMessage(MESSAGE_DOWNLOAD);
        }
    }

    /**
     * Runs on the HandlerThread. Each call dispatches at most one task, and every finished job
     * posts another message, so the chain keeps going until the map is empty and the idle quit is
     * scheduled.
     */
    private void handleDownload() {
        if (taskMap.isEmpty()) {
            scheduleQuit();
            return;
        }

        DownloadTask task = findNextTask();
        // null means every task in the map is already claimed; the job finishing each of them will
        // post the next message.
        if (task == null) {
            return;
        }

        try {
            // The job posts a new download message after each attempt, whether it succeeded or
            // failed; that message picks up a task that was reset for retry.
            downloadExecutor.submit(() -> {
                executeDownload(task);
                triggerDownload();
            });
        } catch (RejectedExecutionException e) {
            LogUtil.e(TAG, "Download executor rejected task: " + task.videoUrl);
            triggerDownload();
        }
    }

    /**
     * Runs on a pool thread, or on the HandlerThread when the pool is full. Each outcome either
     * removes the task with a success callback or goes through handleDownloadFailure.
     */
    private void executeDownload(DownloadTask task) {
        // Also covers jobs that were already queued when shutdown cleared the map; they end
        // without any callback.
        if (isShuttingDown.get()) {
            LogUtil.d(TAG, "Shutting down, skip download: " + task.videoUrl);
            return;
        }

        HttpURLConnection connection = null;
        InputStream inputStream = null;

        try {
            // Checked again because another helper sharing the directory may have written the file
            // since addTask.
            File cachedFile = getCacheFile(task.videoUrl);
            if (cachedFile != null && cachedFile.exists()) {
                LogUtil.d(TAG, "File already exists: " + cachedFile.getAbsolutePath());
                removeTask(task.videoUrl);
                notifyDownloadSuccess(cachedFile);
                return;
            }

            if (ConfigValue.openLog()) {
                LogUtil.d(TAG, "Starting download: " + task.videoUrl);
            }

            URL url = new URL(task.videoUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setUseCaches(false);

            // Asks the server to close the connection after this response.
            connection.setRequestProperty("Connection", "close");

            int responseCode = connection.getResponseCode();
            if (ConfigValue.openLog()) {
                LogUtil.d(TAG, "Download response: " + responseCode + " for " + task.videoUrl);
            }

            // Only 200 counts as success; any other status is treated as a failed attempt.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                // getContentLength returns -1 when the length is unknown, so later checks only use
                // it when it is positive.
                long contentLength = connection.getContentLength();

                if (writeToFile(inputStream, task.videoUrl, contentLength)) {
                    File downloadedFile = getCacheFile(task.videoUrl);
                    if (downloadedFile != null && downloadedFile.exists()) {
                        removeTask(task.videoUrl);
                        notifyDownloadSuccess(downloadedFile);
                    } else {
                        handleDownloadFailure(task);
                    }
                } else {
                    handleDownloadFailure(task);
                }
            } else {
                handleDownloadFailure(task);
            }

        } catch (Exception e) {
            LogUtil.e(TAG, "Download error for: " + task.videoUrl);
            handleDownloadFailure(task);
        } finally {
            closeQuietly(inputStream);
            closeQuietly(null);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns true only when the final cache file has been written. For a non-song directory the
     * body is copied in 8 KB chunks without a length check.
     */
    private boolean writeToFile(InputStream inputStream, String videoUrl, long contentLength) {
        // The song directory takes the temporary-file path. Every other directory writes into a
        // temporary file of its own that is renamed to the final name once the body is read.
        if ("chatRoomSongDir".equals(dirName)) {
            return writeMusicCache(inputStream, videoUrl, contentLength);
        }

        File outputFile = null;
        File temporary = null;
        FileOutputStream fileOutputStream = null;

        try {
            String dir = getFileDirPath();
            if (TextUtils.isEmpty(dir)) {
                LogUtil.e(TAG, "No permission or directory unavailable");
                return false;
            }

            outputFile = createOutputFile(videoUrl);
            if (outputFile == null) {
                return false;
            }

            File parentDir = outputFile.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                if (!parentDir.mkdirs()) {
                    LogUtil.e(TAG, "Failed to create directory: " + parentDir.getAbsolutePath());
                    return false;
                }
            }

            // The body goes to a ".part" file beside the target, so a download still being written
            // is never found under the final name.
            temporary = File.createTempFile("video-", ".part", parentDir);
            fileOutputStream = new FileOutputStream(temporary, false);

            byte[] buffer = new byte[8192];
            int bytesRead;
            long totalBytesRead = 0;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, bytesRead);
                totalBytesRead += bytesRead;

                if (contentLength > 0 && onDownloadListener != null) {
                    long progress = (totalBytesRead * 100) / contentLength;
                }
            }

            fileOutputStream.flush();
            // The rename is what makes the file visible to getCacheFile; if it fails the attempt
            // fails, and finally deletes the temporary file.
            if (!temporary.renameTo(outputFile)) {
                return false;
            }

            if (ConfigValue.openLog()) {
                LogUtil.d(TAG, "Download completed: " + outputFile.getAbsolutePath() +
                        ", size: " + outputFile.length() + " bytes");
            }

            return true;

        } catch (IOException e) {
            LogUtil.e(TAG, "Write file error: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(fileOutputStream);
            // After a successful rename the temporary path no longer exists, so this delete only
            // removes leftovers from failed attempts.
            if (temporary != null && temporary.exists() && !temporary.delete()) {
                LogUtil.w(TAG, "Failed to delete incomplete file: " + temporary.getAbsolutePath());
            }
        }
    }

    // Writes to a temporary file first and renames it only when the download is complete.
    private boolean writeMusicCache(InputStream inputStream, String videoUrl, long contentLength) {
        File target = createOutputFile(videoUrl);
        if (target == null) {
            return false;
        }

        File parent = target.getParentFile();
        // Creates the directory when it is missing, which also covers a directory removed by
        // delete().
        if (parent == null || (!parent.isDirectory() && !parent.mkdirs())) {
            return false;
        }

        File temporary = null;
        try {
            temporary = File.createTempFile("music-", ".part", parent);
            long total = 0;
            try (FileOutputStream output = new FileOutputStream(temporary)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    // Lets shutdown() stop a download in the middle of the stream; the stream is
                    // closed and the partial file is deleted in finally.
                    if (isShuttingDown.get()) {
                        return false;
                    }
                    output.write(buffer, 0, read);
                    total += read;
                }
                output.flush();
            }

            // An empty body is rejected even when the server sent no length.
            if (isShuttingDown.get() || total == 0) {
                return false;
            }
            // Example: with a Content-Length of 1000 and 998 bytes read, this returns false and
            // the temporary file is deleted; an unknown length (-1) skips the check.
            if (contentLength > 0 && total != contentLength) {
                return false;
            }
            return temporary.renameTo(target);
        } catch (IOException exception) {
            LogUtil.e(TAG, "Music cache write failed: " + exception.getMessage());
            return false;
        } finally {
            if (temporary != null && temporary.exists() && !temporary.delete()) {
                LogUtil.w(TAG, "Unable to clean music temporary file");
            }
        }
    }

    /**
     * Worked example: the first failure sets retryCount to 1 and the second to 2, both resetting
     * the task for retry; the third makes it 3, so the task is removed and the listener hears
     * onDownloadFail once.
     */
    private void handleDownloadFailure(DownloadTask task) {
        task.retryCount++;

        if (task.retryCount >= MAX_RETRY_COUNT) {
            LogUtil.w(TAG, "Max retry reached for: " + task.videoUrl);
            removeTask(task.videoUrl);
            notifyDownloadFailure();
        } else {
            LogUtil.d(TAG, "Retry " + task.retryCount + " for: " + task.videoUrl);
            updateTaskRetry(task.videoUrl, task.retryCount);
        }
    }

    /**
     * Claims the first unclaimed task in map iteration order and marks it under the lock, so two
     * download messages never hand the same task to two workers.
     */
    private DownloadTask findNextTask() {
        lock.lock();
        try {
            for (Object entryObject : taskMap.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                DownloadTask task = (DownloadTask) entry.getValue();
                if (task != null && !task.isDownloading) {
                    task.isDownloading = true;
                    return task;
                }
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Clearing isDownloading is what makes the task eligible again; the next download message the
     * job posts will pick it up.
     */
    private void updateTaskRetry(String videoUrl, int retryCount) {
        lock.lock();
        try {
            DownloadTask task = (DownloadTask) taskMap.get(videoUrl);
            if (task != null) {
                task.retryCount = retryCount;
                task.isDownloading = false;
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Removing the entry also lets the same URL be added again later, for example after its file
     * is deleted.
     */
    private void removeTask(String videoUrl) {
        lock.lock();
        try {
            taskMap.remove(videoUrl);
            if (ConfigValue.openLog()) {
                LogUtil.d(TAG, "Task removed: " + videoUrl + ", remaining: " + taskMap.size());
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns null when no directory is available. The name depends on dirName, so the same URL
     * maps to different files in different directories.
     */
    private File createOutputFile(String videoUrl) {
        String dir = getFileDirPath();
        if (TextUtils.isEmpty(dir)) {
            return null;
        }

        // License files keep the raw URL as the name, with every "/" replaced by "_"; for example
        // "a/b/c" becomes "a_b_c".
        if ("effect_license".equals(dirName)) {
            return new File(dir, videoUrl.replaceAll("/", "_"));
        }

        String fileName = createFileName(videoUrl);
        // Song files carry the "complete-v2-" prefix.
        if ("chatRoomSongDir".equals(dirName)) {
            fileName = "complete-v2-" + fileName;
        }

        return new File(dir, fileName);
    }

    /**
     * Gives the MD5 hex of the whole URL plus a recognised extension, for example a 32-character
     * hex name followed by ".mp4".
     */
    public String createFileName(String url) {
        try {
            String extension = getFileExtension(url);
            String md5 = md5(url);

            return md5 + (TextUtils.isEmpty(extension) ? "" : "." + extension);
        } catch (Exception e) {
            LogUtil.e(TAG, "Generate filename error: " + e.getMessage());
            // The fallback includes the current time, so unlike the normal path it gives a
            // different name on each call.
            return System.currentTimeMillis() + "_" + (url.hashCode() & Integer.MAX_VALUE) + ".tmp";
        }
    }

    private String getFileExtension(String url) {
        int lastDotIndex = url.lastIndexOf('.');
        int lastSlashIndex = url.lastIndexOf('/');

        if (lastDotIndex > lastSlashIndex && lastDotIndex < url.length() - 1) {
            String ext = url.substring(lastDotIndex + 1);
            if (ext.length() <= 10 && ext.matches("[a-zA-Z0-9]+")) {
                return ext.toLowerCase();
            }
        }
        return "";
    }

    /**
     * Masking with 0xff turns each byte into 0–255 and single digits are zero-padded, so the
     * result is always 32 lowercase hex characters. getBytes uses the default charset.
     */
    private String md5(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(input.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            LogUtil.e(TAG, "MD5 algorithm not found");
            // The fallback is a shorter hex hash of the string, used only if MD5 is unavailable.
            return Integer.toHexString(input.hashCode() & Integer.MAX_VALUE);
        }
    }

    /**
     * Prefers the app's external files directory and falls back to internal storage; the
     * subdirectory is named by dirName and created if missing.
     */
    public String getFileDirPath() {
        if (!TextUtils.isEmpty(fileDirPath)) {
            return fileDirPath;
        }

        try {
            Context context = KBaseAgent.Companion.getApplication().getApplicationContext();

            File externalDir = context.getExternalFilesDir(null);
            if (externalDir == null) {
                externalDir = context.getFilesDir();
            }

            if (externalDir != null) {
                File cacheDir = new File(externalDir, dirName);
                if (!cacheDir.exists() || !cacheDir.isDirectory()) {
                    boolean created = cacheDir.mkdirs();
                    if (!created) {
                        LogUtil.e(TAG, "Failed to create directory: " + cacheDir.getAbsolutePath());
                        return "";
                    }
                    if (ConfigValue.openLog()) {
                        LogUtil.d(TAG, "Directory created: " + cacheDir.getAbsolutePath());
                    }
                }
                // Cached only after the directory exists. A failed mkdirs returns "" without
                // caching, so the next call tries again.
                fileDirPath = cacheDir.getAbsolutePath();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Get directory path error: " + e.getMessage());
        }

        return fileDirPath;
    }

    /**
     * Returns the file only when it already exists under its final name; a download still being
     * written is never returned.
     */
    public File getCacheFile(String videoUrl) {
        if (TextUtils.isEmpty(getFileDirPath())) {
            return null;
        }

        File file = createOutputFile(videoUrl);
        if (file != null && file.exists()) {
            return file;
        }
        return null;
    }

    public String getCacheVideoPath(String videoUrl) {
        File file = getCacheFile(videoUrl);
        if (file != null) {
            return Uri.fromFile(file).toString();
        }
        return "";
    }

    /**
     * Removes the whole directory with its contents. The cached path stays set, and the write
     * paths recreate the directory on the next download.
     */
    public void delete() {
        String dir = getFileDirPath();
        if (TextUtils.isEmpty(dir)) {
            return;
        }

        if (ConfigValue.openLog()) {
            LogUtil.d(TAG, "Deleting directory: " + dir);
        }

        File file = new File(dir);
        if (file.exists()) {
            boolean success = FileUtil.deleteDir(file);
            if (ConfigValue.openLog()) {
                LogUtil.d(TAG, "Delete " + (success ? "success" : "failed"));
            }
        }
    }

    /**
     * Listener exceptions are logged so they do not turn a finished download into a retry or abort
     * the worker.
     */
    private void notifyDownloadSuccess(File file) {
        if (onDownloadListener != null) {
            try {
                onDownloadListener.onDownloadSuccess(file);
            } catch (Exception e) {
                LogUtil.e(TAG, "Download listener error: " + e.getMessage());
            }
        }
    }

    private void notifyDownloadFailure() {
        if (onDownloadListener != null) {
            try {
                onDownloadListener.onDownloadFail();
            } catch (Exception e) {
                LogUtil.e(TAG, "Download listener error: " + e.getMessage());
            }
        }
    }

    /**
     * The listener is shared by all tasks of this helper, and callbacks can arrive on the caller's
     * thread or on a pool thread.
     */
    public void setOnDownloadListener(IDownloadListener listener) {
        this.onDownloadListener = listener;
    }

    /**
     * compareAndSet makes only the first call act. Once set, isShuttingDown rejects addTask and
     * initHandlerThread for good. Teardown is queued on the HandlerThread when one exists, or done
     * inline otherwise.
     */
    public void shutdown() {
        if (isShuttingDown.compareAndSet(false, true)) {
            if (handler != null) {
                handler.sendEmptyMessage(MESSAGE_SHUTDOWN);
            } else {
                shutdownInternal();
            }
        }
    }

    /**
     * Clearing the map drops queued tasks; a job that is already running finishes on its own, and
     * the checks on isShuttingDown let it stop early.
     */
    private synchronized void shutdownInternal() {
        taskMap.clear();
        cleanupThread();
        isInitialized.set(false);
        if (ConfigValue.openLog()) {
            LogUtil.d(TAG, "VideoDownloadHelper shutdown completed");
        }
    }

    /**
     * Removing all callbacks and messages also drops any pending idle quit and queued download
     * messages. quitSafely then stops the looper, and join waits at most 1 s for the thread to
     * end.
     */
    private void cleanupThread() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (handlerThread != null) {
            if (handlerThread.isAlive()) {
                handlerThread.quitSafely();
                try {
                    handlerThread.join(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    LogUtil.w(TAG, "Thread join interrupted");
                }
            }
            handlerThread = null;
        }
    }

    /**
     * This runs when the queue has drained. After 30 s the thread shuts down through the same
     * message as shutdown(), unless a task added meanwhile cancelled it; isShuttingDown stays
     * false, so a later addTask starts a fresh thread.
     */
    private void scheduleQuit() {
        if (handler != null) {
            handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_SHUTDOWN, IDLE_QUIT_TOKEN), TASK_TIMEOUT);
        }
    }

    /**
     * Close failures are ignored, since the data has already been handled or given up by the time
     * this runs.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
