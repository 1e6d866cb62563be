package com.callenia.baselibrary.utils;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the tip icons that GlideUtilNew downloaded (by url) for text spans; recycle drops them.
 */
public class GlideUtilNewManager {
    static final Map<String, Drawable> TIPS = new HashMap<>();

    public static void recycle() {
        synchronized (TIPS) {
            TIPS.clear();
        }
    }
}
