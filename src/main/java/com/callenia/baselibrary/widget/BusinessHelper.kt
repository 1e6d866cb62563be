/*
 * Shows a one-option popup above a long-pressed view by adding an inflated overlay to the
 * activity's root view. Tapping the option reports 1 through the callback, and any touch on the
 * overlay or the option removes it. onGifLongClick labels the option for gif collection, while
 * onMsgLongClick labels it as recall and first checks that the activity and view are still usable.
 */
package com.callenia.baselibrary.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.callenia.baselibrary.R
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.extras.dp2px

/**
 * 表情的长按事件，点击弹出的选项后 onBack(1)
 * @param isAddGif 为 true 时选项显示为移除表情
 */
@SuppressLint("InflateParams")
fun onGifLongClick(
    activity: Activity, desc: String?, view: View, isAddGif: Boolean, call: CallbackInt
) {
    desc ?: return
    try {
        val rootView = ViewUtils.getRootView(activity)
        val rawLocation = IntArray(2)
        view.getLocationInWindow(rawLocation)
        // Inflated without a parent, so the root layout params from the XML are not applied and
        // addView supplies defaults.
        val layGifChoose = activity.layoutInflater.inflate(R.layout.threexdjy_layout_gif_face_collect, null)
        val addGifFaceTv = layGifChoose.findViewById<TextView>(R.id.addGifFaceTv)
        if (isAddGif) addGifFaceTv.text = "移除表情"
        addGifFaceTv.setOnClickListener {
            call.onBack(1)
            rootView?.removeView(layGifChoose)
        }
        (addGifFaceTv.layoutParams as? FrameLayout.LayoutParams)?.apply {
            // Places the option 38dp above the pressed view's top in window coordinates. For a
            // view at y=500px on a density-3 screen, 38dp is 114px, so topMargin is 386px. The
            // margins take effect only when the option's parent is a FrameLayout.
            topMargin = rawLocation[1] - 38.dp2px()
            leftMargin = rawLocation[0]
        }
        // Returning true consumes every touch on the overlay, so a tap outside the option
        // dismisses it without reaching the views underneath.
        layGifChoose.setOnTouchListener { v, _ ->
            v.performClick()
            rootView?.removeView(layGifChoose)
            true
        }
        rootView?.addView(layGifChoose)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 发出的消息的长按事件，点击撤回
 * @param view 你要展示的View
 * @param call 只有点击撤回 onBack(1)
 */
@SuppressLint("InflateParams")
fun Activity?.onMsgLongClick(
    view: View,
    call: CallbackInt
) {
    this ?: return
    // Skips the popup when the activity is finishing or destroyed or the view is detached, since
    // there is then no window position to anchor to.
    if (isFinishing || isDestroyed || !view.isAttachedToWindow) return
    try {
        ViewUtils.getRootView(this)?.let { rootView ->
            val rawLocation = IntArray(2)
            view.getLocationInWindow(rawLocation)
            val layGifChoose = layoutInflater.inflate(R.layout.threexdjy_layout_gif_face_collect, null)
            val addGifFaceTv = layGifChoose.findViewById<TextView>(R.id.addGifFaceTv)
            addGifFaceTv.text = "撤回"
            addGifFaceTv.setOnClickListener {
                call.onBack(1)
                rootView.removeView(layGifChoose)
            }
            (addGifFaceTv.layoutParams as? FrameLayout.LayoutParams)?.apply {
                topMargin = rawLocation[1] - 38.dp2px()
                leftMargin = rawLocation[0]
            }
            layGifChoose.setOnTouchListener { v, _ ->
                v.performClick()
                rootView.removeView(layGifChoose)
                true
            }
            rootView.addView(layGifChoose)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
