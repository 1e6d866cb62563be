package com.callenia.baselibrary.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Downloads an image into Glide's disk cache and gives back its file (blocking: worker threads only).
 */
public class ImageCacheUtils {

    public static File getCacheFile(Context context, String url) throws Exception {
        return Glide.with(context).downloadOnly().load(url).submit().get();
    }

    /** Same as getCacheFile (the Glide 4.x download). */
    public static File getCacheFileTo4x(Context context, String url) throws Exception {
        return getCacheFile(context, url);
    }
}
