/*
 * Toggles a loading overlay that must already exist in the activity's layout as uploadParentView.
 * handle and upload show it with different labels, and stop hides it and recycles its GIF. View
 * work is posted with runOnUiThread, so callers may be on any thread.
 */
package com.daltavia.pins_common.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.pins_common.R
import com.callenia.baselibrary.utils.GifUtil

object UploadDialog {

    fun handle(activity: Activity) {
        show(activity, "处理中...")
    }

    fun upload(activity: Activity) {
        show(activity, "上传中...")
    }

    /**
     * Accepts null so callers can pass a reference that may be gone; finishing or destroyed
     * activities are ignored.
     */
    fun stop(activity: Activity?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        activity.runOnUiThread {
            activity.findViewById<View>(R.id.uploadParentView)?.run {
                visibility = View.GONE
                GifUtil.recycle(findViewById<ImageView>(R.id.uploadBgGif))
            }
        }
    }

    private fun show(activity: Activity, text: String) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        activity.runOnUiThread {
            activity.findViewById<View>(R.id.uploadParentView)?.run {
                visibility = View.VISIBLE
                findViewById<TextView>(R.id.uploadContent)?.text = text
                GifUtil.show(activity, findViewById<ImageView>(R.id.uploadBgGif), R.mipmap.threexdjy_common_send_load_gif)
            }
        }
    }
}
