package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in for AndroidAutoSize's AutoSizeUtils: dp to px with the context's (adapted) density. */
public final class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
