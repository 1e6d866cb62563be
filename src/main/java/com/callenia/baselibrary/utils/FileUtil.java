package com.callenia.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * File and bitmap helpers: JPEG bytes of a bitmap, a bitmap from base64 text, deleting a folder,
 * the app's disk cache folder and the name of its own sub-folder there.
 */
public class FileUtil {

    public static byte[] bitmapToByteJpg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /** Accepts plain base64 or a "data:image/...;base64," url; null when it does not decode. */
    public static Bitmap stringToBitmap(String base64) {
        if (base64 == null) return null;
        int comma = base64.indexOf("base64,");
        try {
            byte[] bytes = Base64.decode(comma >= 0 ? base64.substring(comma + 7) : base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Deletes a file or a folder with all it holds. */
    public static boolean deleteDir(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteDir(child);
        }
        return file.delete();
    }

    /** The external cache folder when there is one, else the internal one. */
    public static String getDiskCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    public static String getSpecialPath() {
        return "special";
    }
}
