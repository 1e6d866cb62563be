/*
 * Downloads SVGA animation files by URL into an svga folder under the app's external files
 * directory, one at a time on a background HandlerThread. addTask skips any URL whose file already
 * exists; otherwise it starts the thread on demand and posts the URL as an event_add message. The
 * handler records the URL in dataMap with a try count and, when it is the only entry, posts
 * event_down. Each event_down downloads one URL chosen by getVideoUrl and always posts another
 * event_down, so the chain runs until dataMap is empty and quit stops the thread. getCacheFile
 * lets callers look up a finished file.
 */
package com.callenia.baselibrary.helper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;
import com.opensource.svgaplayer.SVGACache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * svga 下载器
 */
public class SvgaDownloadHelper {

    //事件 添加数据
    private final int event_add = 0;

    //事件 下载用户URL
    private final int event_down = 1;

    //文件名
    private final String dirName = "svga";

    //文件路径，获取一次后一直使用
    private String fileDirPath = "";

    //日志标记
    private final String TAG = "SvgaDownloadHelper_";

    //线程
    private HandlerThread handlerThread;

    /**
     * Created on the thread's looper in initTask and set to null by quit, so every message is
     * handled one at a time on handlerThread; sendDownMessage checks it for null because quit may
     * already have run.
     */
    private Handler handler;

    /***
     *
     * 请求次数-key -url
     */
    private final ConcurrentMap<String, Integer> dataMap = new ConcurrentHashMap<>();


    /**
     * 获存放 下载路径
     *
     * @return 路径
     */
    private String getFileDirPath() {
        String filePath;
        try {
            // The folder is resolved once and cached in fileDirPath, so later calls skip the file
            // system.
            if (!TextUtils.isEmpty(fileDirPath)) {
                filePath = fileDirPath;
            } else {
                File svgaDir = KBaseAgent.Companion.getApplication().getApplicationContext().getExternalFilesDir(null);
                // getExternalFilesDir can return null when external storage is unavailable; the
                // exception thrown here is caught below, so a first failure leaves the result
                // empty.
                Objects.requireNonNull(svgaDir);
                filePath = svgaDir.getAbsolutePath() + File.separator + dirName;
                File file = new File(filePath);
                if (!file.exists() || !file.isDirectory()) {
                    file.mkdirs();
                    if (ConfigValue.openLog()) {
                        LogUtil.d(TAG, TAG + "创建文件夹路径：" + file.getAbsolutePath());
                    }
                }
                fileDirPath = file.getAbsolutePath();
            }
        } catch (Exception e) {
            if (ConfigValue.openLog()) {
                LogUtil.d(TAG, TAG + "创建文件夹异常：" + e.getMessage());
            }
            // On failure the last cached path is returned, which is empty if no earlier call
            // succeeded; callers treat an empty path as having no cache folder.
            filePath = fileDirPath;
        }
        return filePath;
    }


    /**
     * 添加副线程任务
     *
     * @param data data
     */
    public void addTask(final String data) {
        // The existence check runs on the caller's thread, so a URL that is already downloaded
        // never reaches the worker and never starts the thread.
        File file = getCacheFile(data);
        if (file != null && file.exists()) {
            if (ConfigValue.openLog()) {
                LogUtil.print(TAG, TAG + "SVGAParser——文件已下载:" + file.getAbsolutePath());
            }
            return;
        }
        // Locking on this pairs with the synchronized quit and sendDownMessage, so quit cannot
        // tear down the thread and handler between initTask and sendMessage.
        synchronized (this) {
            // Starts a new worker if an earlier run has quit, because quit sets handlerThread to
            // null.
            initTask();
            Message message = Message.obtain();
            message.obj = data;
            message.what = event_add;
            if (ConfigValue.openLog()) {
                LogUtil.print(TAG, "发送添加到任务池中");
            }
            handler.sendMessage(message);
        }
    }

    /**
     * handlerThread
     */
    private void initTask() {
        // Only one worker thread exists at a time; a non-null handlerThread means the handler is
        // already live.
        if (handlerThread != null) {
            return;
        }
        handlerThread = new HandlerThread(TAG + "svga_Task");
        //启动线程
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (ConfigValue.openLog()) {
                    LogUtil.d(TAG, "接收消息：" + msg.what);
                }
                // Any non-add message that arrives with no pending URLs ends the worker; this is
                // how the download chain stops once every URL has finished or been dropped.
                if (msg.what != event_add && dataMap.size() == 0) {
                    if (ConfigValue.openLog()) {
                        LogUtil.d(TAG, "任务结束了");
                    }
                    quit();
                    return;
                }
                switch (msg.what) {
                    case event_add: { //添加数据
                        Object data = msg.obj;
                        // A null payload adds nothing and only moves the chain forward with a
                        // download message.
                        if (data == null) {
                            sendDownMessage(event_down);
                            return;
                        }
                        String url = (String) data;
                        // Adding a URL that is still pending keeps its current try count rather
                        // than resetting it to zero.
                        if (dataMap.containsKey(url)) {
                            if (ConfigValue.openLog()) {
                                LogUtil.print(TAG, "文件下载中");
                            }
                        } else {
                            if (ConfigValue.openLog()) {
                                LogUtil.print(TAG, "任务添加成功");
                            }
                            dataMap.put(url, 0);
                        }
                        // A download message is posted whenever the map holds exactly one entry
                        // after this add, as it does when the map was empty before. With more
                        // entries, the chain already running reaches the new URL, because each
                        // startDownload posts the next event_down. For example, adding A and then
                        // B gives one chain that downloads A and then B.
                        if (dataMap.size() == 1) {
                            sendDownMessage(2);
                        }
                        break;
                    }
                    case event_down: { //下载资源
                        startDownload();
                        break;
                    }
                    default:
                        break;
                }

            }
        };
    }

    /**
     * 发送下载消息
     *
     * @param flag 日志中的来源标记
     */
    private synchronized void sendDownMessage(int flag) {
        // The flag only appears in the log; every call posts the same event_down, and nothing is
        // posted once quit has cleared the handler.
        if (handler != null) {
            if (ConfigValue.openLog()) {
                LogUtil.d(TAG, "sendDownMessage FLAG:" + flag);
            }
            handler.sendEmptyMessage(event_down);
        }
    }


    /**
     * 开始下载
     */
    private void startDownload() {
        String url = getVideoUrl();
        // An empty URL usually means getVideoUrl has already called quit, which makes this call a
        // no-op; if the handler still exists, the next event_down checks the map again.
        if (TextUtils.isEmpty(url)) {
            sendDownMessage(3);
            return;
        }
        HttpURLConnection httpURLConnection = null;
        try {
            if (ConfigValue.openLog()) {
                LogUtil.d(TAG, TAG + "开始下载");
            }
            URL valueUrl = new URL(url);
            URLConnection urlConnection = valueUrl.openConnection();
            httpURLConnection = (HttpURLConnection) urlConnection;
            httpURLConnection.connect();
            if (ConfigValue.openLog()) {
                LogUtil.d(TAG, TAG + "下载响应：" + httpURLConnection.getResponseCode());
            }
            // Only a 200 response is written; any other status leaves the URL in dataMap, so it is
            // tried again until its try count runs out.
            if (httpURLConnection.getResponseCode() == 200) {
                InputStream inputStream = httpURLConnection.getInputStream();
                if (inputStream != null) {
                    writeOs(inputStream, url);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (ConfigValue.openLog()) {
                LogUtil.d(TAG, "网络异常：" + e.getMessage());
            }
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            // Posting the next event_down in finally keeps the chain going after a success, a
            // non-200 status or an IOException alike.
            sendDownMessage(4);
        }
    }

    /***
     *
     * 获取地址
     * @return 地址或者空
     */
    private String getVideoUrl() {
        if (dataMap.size() == 0) {
            return "";
        }
        // Iterates over a copy of the map while removing entries from dataMap itself.
        ConcurrentMap<String, Integer> data = new ConcurrentHashMap<>(dataMap);
        for (String url : data.keySet()) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            Integer count = dataMap.get(url);
            if (count == null) {
                continue;
            }
            // Only the local copy is incremented, so this pass just tests whether the stored count
            // has reached 3, and a URL already tried three times is dropped here.
            count++;
            if (count >= 4) {
                dataMap.remove(url);
                if (ConfigValue.openLog()) {
                    LogUtil.d(TAG, "移除：" + count + "_" + url);
                }
            }
        }
        // If every URL has been dropped, the worker is stopped here rather than waiting for the
        // handler's empty-map check.
        if (dataMap.size() == 0) {
            if (ConfigValue.openLog()) {
                LogUtil.d(TAG, "任务结束");
            }
            quit();
            return "";
        }
        // Picks a URL with the lowest stored try count by scanning counts 0 through 3, and records
        // one more try before returning it. For a URL that keeps failing, it is returned with
        // stored counts 0, 1 and 2, which become 1, 2 and 3. On the fourth call the first loop
        // computes 3+1=4 and removes it, so each URL gets at most three attempts.
        for (int i = 0; i <= 3; i++) {
            for (String url : dataMap.keySet()) {
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                Integer count = dataMap.get(url);
                if (count == null) {
                    continue;
                }
                if (count == i) {
                    count++;
                    dataMap.put(url, count);
                    if (ConfigValue.openLog()) {
                        LogUtil.d(TAG, "次数：" + count + "_" + url);
                    }
                    return url;
                }
            }
        }
        return "";
    }

    /**
     * 文件名
     *
     * @param url 地址
     * @return 文件名
     */
    private String createKey(String url) {
        // The file name is SVGAPlayer's cache key for the URL plus an .svga extension, so the same
        // URL always maps to the same file.
        return SVGACache.INSTANCE.buildCacheKey(url) + ".svga";
    }

    /***
     *
     * 获取缓存文件
     * @param url 地址
     * @return 文件
     */
    public File getCacheFile(String url) {
        // Returns null both when no folder is available and when the file does not exist yet, so
        // the result alone does not tell the two cases apart.
        String path = getFileDirPath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path, createKey(url));
        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * 写文件
     *
     * @param inputStream 网络
     * @param url         地址
     */
    private void writeOs(InputStream inputStream, String url) {
        File file = null;
        FileOutputStream fos = null;
        try {
            String path = getFileDirPath();
            if (TextUtils.isEmpty(path)) {
                if (ConfigValue.openLog()) {
                    LogUtil.d(TAG, "无权限目录");
                }
                return;
            }
            // A file that already exists is not written again; the else branch only logs.
            File file1 = getCacheFile(url);
            if (file1 == null || !file1.exists()) {
                if (file1 == null) {
                    file = new File(path, createKey(url));
                } else {
                    file = file1;
                }
                // Writes straight to the final name with overwrite on. A failed stream deletes the
                // partial file, so addTask does not treat the URL as already downloaded.
                fos = new FileOutputStream(file, false);
                int len;
                // Copies the stream in 2048-byte chunks until read returns -1 at the end of the
                // stream.
                byte[] buf = new byte[2048];
                while ((len = inputStream.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                fos.close();
                inputStream.close();
                // Setting the streams to null after closing them stops the finally block from
                // closing them a second time.
                fos = null;
                inputStream = null;
                if (ConfigValue.openLog()) {
                    LogUtil.d(TAG, "缓存成功:" + file.getAbsolutePath());
                }

                // Only a completed write removes the URL from dataMap; every other outcome leaves
                // it to the try limit in getVideoUrl.
                dataMap.remove(url);
            } else {
                if (ConfigValue.openLog()) {
                    LogUtil.d(TAG, "资源已下载");
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (ConfigValue.openLog()) {
                LogUtil.d(TAG, "FileNotFoundException:" + e.getMessage());
            }
        } catch (IOException e) {
            if (ConfigValue.openLog()) {
                LogUtil.d(TAG, "IOException:" + e.getMessage());
            }
            // file is still null if the failure happened before a target was chosen, so in that
            // case there is nothing to delete.
            if (file != null) {
                file.delete();
            }
        } finally {
            // Errors while closing are only printed, so this cleanup never throws out of writeOs.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (ConfigValue.openLog()) {
                    LogUtil.d(TAG, "finally");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * 结束掉线程
     */
    public synchronized void quit() {
        // quitSafely lets messages that are already due finish before the looper stops; setting
        // both fields to null makes the next addTask build a new thread and handler.
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
        handler = null;
    }

}
