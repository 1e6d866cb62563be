/*
 * Downloads an image on a new background thread and hands the decoded Bitmap to a callback. init
 * starts a thread that runs downloadImage, which opens an HTTP connection and decodes the body
 * with ImageBitmapUtil only on a 200 response. It then calls back with the bitmap and its URL.
 * Other responses, a null bitmap and IOExceptions produce no callback.
 */
package com.callenia.baselibrary.manager;

import android.graphics.Bitmap;

import com.callenia.baselibrary.callback.CallbackBitmap;
import com.callenia.baselibrary.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 在后台线程下载图片并回调
 */
public class BannerCacheManger {
    private final static String TAG = "BannerCacheManger_";
    private static BannerCacheManger ourInstance;

    private BannerCacheManger() {
    }

    public static BannerCacheManger getInstance() {
        if (ourInstance == null){
            synchronized (BannerCacheManger.class){
                ourInstance = new BannerCacheManger();
            }
        }
        return ourInstance;
    }

    /**
     * Returns at once; the callback runs on the new worker thread, not on the caller's thread.
     */
    public void init(String imageUrl , CallbackBitmap callbackBitmap){
        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadImage(imageUrl, callbackBitmap);
            }
        }).start();
    }

    private void downloadImage(String url , CallbackBitmap callback){
        InputStream imageIn = null;
        try {
            // The cast requires an http or https URL; any other connection type throws
            // ClassCastException, which the IOException handler does not catch.
            URLConnection con = new URL(url).openConnection();
            ((HttpURLConnection) con).connect();
            if (((HttpURLConnection) con).getResponseCode() == 200) {
                LogUtil.logLogic(TAG + "下载成功：" + url);
                imageIn = con.getInputStream();
                Bitmap bmp = ImageBitmapUtil.getBitmap(imageIn);
                // A bitmap that fails to decode ends the method silently, without any callback.
                if (bmp != null){
                    LogUtil.logLogic(TAG + "下载成功：缓存");
                    if (callback != null) {
                        LogUtil.logLogic(TAG + "下载成功：回调");
                        callback.onBack(bmp, url);
                    }
                }
            } else {
                ((HttpURLConnection) con).disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Closing sits after the try, so the stream is closed whether or not an IOException was
        // thrown.
        if (imageIn != null){
            try {
                imageIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the stream into memory in 4096-byte chunks until read returns -1; an empty stream
     * yields an empty array.
     */
    private byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }
}
