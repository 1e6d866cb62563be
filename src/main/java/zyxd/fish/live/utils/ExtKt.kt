@file:JvmName("ExtKt")

package zyxd.fish.live.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log

/**
 * Uses the fixed tag "CXZ".
 */
fun loge(content: String?) {
    loge("CXZ", content)
}

fun loge(tag: String, content: String?) {
    // A null content logs the tag itself, so the call never passes null to Log.e.
    Log.e(tag, content ?: tag)
}

fun Context.showToast(activity: Activity, content: String) {
    // Empty content shows nothing; the toast goes to the given activity, not the receiver context.
    if (!TextUtils.isEmpty(content)) {
        ToastUtil.showToast(activity, content)
    }
}

// The screens call it in its Java form, the receiver first: showToast(context, activity, content).
@JvmName("showToastOn") // the extension above has this JVM signature; Java callers reach that one
fun showToast(context: Context, activity: Activity, content: String) = context.showToast(activity, content)
