package com.callenia.baselibrary.utils

import android.content.Context
import android.util.DisplayMetrics

/**
 * Screen size and dp conversion from the metrics read at init (null before init).
 */
object DisplayManager {
    private var metrics: DisplayMetrics? = null

    fun init(context: Context) {
        metrics = context.resources.displayMetrics
    }

    fun getScreenWidth(): Int? = metrics?.widthPixels

    fun getScreenHeight(): Int? = metrics?.heightPixels

    fun dip2px(dp: Float): Int? = metrics?.let { (dp * it.density + 0.5f).toInt() }
}
