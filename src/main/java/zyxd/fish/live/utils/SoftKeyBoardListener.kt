package zyxd.fish.live.utils

import android.app.Activity
import android.graphics.Rect

/**
 * Reports the soft keyboard showing and hiding on a page, from how much of its window stays
 * visible (a change of more than 200 px counts).
 */
class SoftKeyBoardListener private constructor(activity: Activity) {

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    private var listener: OnSoftKeyBoardChangeListener? = null
    private var visibleHeight = 0

    init {
        val rootView = activity.window.decorView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val height = rect.height()
            if (visibleHeight == 0) {
                visibleHeight = height
            } else if (visibleHeight - height > 200) {
                listener?.keyBoardShow(visibleHeight - height)
                visibleHeight = height
            } else if (height - visibleHeight > 200) {
                listener?.keyBoardHide(height - visibleHeight)
                visibleHeight = height
            }
        }
    }

    companion object {
        @JvmStatic
        fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
            SoftKeyBoardListener(activity).listener = listener
        }
    }
}
