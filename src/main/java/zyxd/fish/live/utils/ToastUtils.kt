package zyxd.fish.live.utils

import android.app.Activity
import android.content.Context

/** Page toasts, as ExtKt's showToast shows them. */
object ToastUtils {

    @JvmStatic
    fun show(context: Context, activity: Activity, content: String) = showToast(context, activity, content)

    @JvmStatic
    fun showToast(context: Context, activity: Activity, content: String) = zyxd.fish.live.utils.showToast(context, activity, content)
}
