/*
 * Decodes images into bitmaps scaled to roughly half the screen size, and reads the dimensions of
 * remote images. getBitmap reads the whole stream once through readStream and decodes only the
 * bounds. It then picks a power-of-two sample size with calculateInSampleSize and decodes again
 * from the same bytes. getOption fetches a URL and decodes only its bounds.
 */
package com.callenia.baselibrary.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.URL;

public abstract class ImageBitmapUtil {

    /**
     * Catches everything getFitSampleBitmap throws, including the IOException that readStream
     * rethrows unchecked, so a read error, an image over 16 MiB or an interrupted load all give
     * null.
     */
    public static Bitmap getBitmap(InputStream is) {
        Bitmap bitmap = null;
        try {
            bitmap = getFitSampleBitmap(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap getFitSampleBitmap(InputStream is) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bytes are kept in memory because the second decode needs them again and a plain
        // stream need not support rewinding.
        byte[] data = readStream(is);
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Targets are half the screen width and height, clamped to at least 1 so that the doubling
        // loop in calculateInSampleSize always ends.
        options.inSampleSize = calculateInSampleSize(options,
                Math.max(1, AppUtils.getWidthPx(KBaseAgent.Companion.getContext()) / 2),
                Math.max(1, AppUtils.getHeightPx(KBaseAgent.Companion.getContext()) / 2));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static byte[] readStream(InputStream is) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8 * 1024];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedIOException("Image loading cancelled");
                    }
                    // Compares against the limit minus the new chunk instead of adding, so the sum
                    // cannot overflow. For example, with 16 MiB − 4 KiB already buffered, an 8 KiB
                    // read is rejected before it is written.
                    if (outStream.size() > 16 * 1024 * 1024 - read) {
                        throw new IOException("Image exceeds 16777216 bytes");
                    }
                    outStream.write(buffer, 0, read);
                }
                return outStream.toByteArray();
            } finally {
                // Both the buffer and the caller's stream are closed on every path, so the stream
                // cannot be used after this call.
                outStream.close();
                is.close();
            }
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    private static int calculateInSampleSize(BitmapFactory.Options option, int reqWidth, int reqHeight) {
        int outHeight = option.outHeight;
        int outWidth = option.outWidth;
        if (ConfigValue.isOpenLog)
            LogUtil.logLogic("ImageBitmapUtil_", "calculateInSampleSize: out width and height is "
                    + outWidth + " height " + outHeight);
        int inSampleSize = 1;
        // Example: a 4000x3000 image with targets 540x1200 has halves 2000 and 1500. At 1, 1500 >=
        // 1200 and 2000 >= 540, so the size doubles to 2; at 2, 750 < 1200 stops the loop and 2 is
        // returned. Images within both targets keep 1.
        if (outHeight > reqHeight || outWidth > reqWidth) {
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        if (ConfigValue.isOpenLog)
            LogUtil.logLogic("ImageBitmapUtil_", "calculateInSampleSize: inSampleWidth is " + inSampleSize);
        return inSampleSize;
    }

    public static BitmapFactory.Options getOption(String netImgUrl) {
        if (ConfigValue.isOpenLog)
            LogUtil.print("ImageBitmapUtil_", "获取在线图片长宽--链接= " + netImgUrl);

        if (TextUtils.isEmpty(netImgUrl)) {
            return null;
        }
        // Stays null when the URL is malformed or fetching its content fails, because options is
        // only created after the fetch.
        BitmapFactory.Options options = null;
        try {
            URL imgUrl = new URL(netImgUrl);
            Object o = imgUrl.getContent();
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeStream((InputStream) o, null, options);
            } finally {
                ((InputStream) o).close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (ConfigValue.isOpenLog)
                LogUtil.print("ImageBitmapUtil_", "获取在线图片长宽异常= " + e.getMessage());
        }
        return options;
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception object is thrown as it is.
        throw (T) thrown;
    }

}
