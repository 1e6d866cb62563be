package com.callenia.baselibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.URL;

/**
 * Bitmaps from files (an image, or a video's first frame) and a drawable read from a url.
 */
public class ImageUtil {

    public static Bitmap getBitmapFormPath(String path) {
        if (TextUtils.isEmpty(path)) return null;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) return bitmap;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Blocking: call off the main thread. Null when the url can't be read. */
    public static Drawable loadImageFromNetwork(String url) {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap == null ? null : new BitmapDrawable(KBaseAgent.getContext().getResources(), bitmap);
        } catch (Exception e) {
            return null;
        }
    }
}
