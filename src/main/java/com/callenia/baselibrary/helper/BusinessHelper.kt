/*
 * Hands a dialog to the given or topmost activity so that page can keep track of it.
 */
package com.callenia.baselibrary.helper

import android.app.Activity
import android.app.Dialog

import com.blankj.utilcode.util.ActivityUtils
import com.callenia.baselibrary.base.IBaseActivityBusinessService

object BusinessHelper {
    /**
     * 将弹窗交给页面管理；未传入 activity 时使用栈顶页面。
     */
    @JvmStatic
    fun addPageDialog(dialog: Dialog?, activity: Activity? = null) {
        var currentActivity = activity
        if (currentActivity == null)
            currentActivity = ActivityUtils.getTopActivity()
        // A null top activity, or one that does not implement the interface, leaves the dialog
        // unregistered.
        if (currentActivity is IBaseActivityBusinessService) {
            (currentActivity as IBaseActivityBusinessService).addDialog(dialog)
        }
    }
}
