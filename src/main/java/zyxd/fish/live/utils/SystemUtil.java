/*
 * Caches the screen size in pixels, read from the default display. Either getter fills both fields
 * through one initPx() call.
 */
package zyxd.fish.live.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class SystemUtil {

    private static int widthPx;
    private static int heightPx;

    /**
     * 获取屏幕宽度，像素值；context 为空时返回 1080
     *
     * @param context
     * @return px
     */
    public static int getWidthPx(Context context) {
        if (context == null) {
            return 1080;
        }
        // A zero width means the size has not been read yet or the read failed, so the lookup is
        // tried again on the next call.
        if (widthPx == 0) {
            initPx(context.getApplicationContext());
        }
        return widthPx;
    }

    /**
     * Unlike getWidthPx, there is no null check, and the given context is used as it is.
     */
    public static int getHeightPx(Context context) {
        if (heightPx == 0) {
            initPx(context);
        }
        return heightPx;
    }

    private static void initPx(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            widthPx = outMetrics.widthPixels;
            heightPx = outMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
