/*
 * Returns an Activity's content root, the ViewGroup with android.R.id.content, or null for a null
 * activity.
 */
package com.callenia.baselibrary.widget

import android.app.Activity
import android.view.ViewGroup

object ViewUtils {
    private val TAG = ViewUtils::class.java.simpleName

    /**
     * 获取Activity的内容根布局
     */
    fun getRootView(activity: Activity?): ViewGroup? {
        return activity?.findViewById(android.R.id.content)

    }

}
