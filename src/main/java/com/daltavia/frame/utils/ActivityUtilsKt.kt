/*
 * Unwraps a ContextWrapper chain until an Activity turns up. It returns null on a null context, a
 * non-wrapper context, or a wrapper whose base context is itself.
 */
@file:JvmName("ActivityUtilsKt")

package com.daltavia.frame.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * 上下文查找相应的 activity
 */
fun findActivity(context: Context?): Activity? {
    var fixContext = context
    while (true) {
        if (null != fixContext) {
            if (fixContext is Activity) {
                return fixContext
            } else if (fixContext is ContextWrapper) {
                val baseCon = fixContext.baseContext
                // Stops the loop on a wrapper that returns itself as its base, which would
                // otherwise spin forever.
                if (baseCon == fixContext) {
                    break
                } else {
                    fixContext = baseCon
                }
            } else {
                break
            }
        } else {
            break
        }
    }
    return null
}
