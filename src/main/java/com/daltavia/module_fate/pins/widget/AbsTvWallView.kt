/*
 * Base ConstraintLayout for a TV-wall view that lazily creates one reusable PopupWindow holding
 * the inflated remind layout. Subclasses obtain the popup through providePopupWindow and decide
 * when to show it. Detaching the view from its window dismisses the popup.
 */
package com.daltavia.module_fate.pins.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.callenia.baselibrary.utils.LogUtil
import com.daltavia.module_fate.pins.databinding.ThreexdjyFateDialogTvWallRemindBinding

abstract class AbsTvWallView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val TAG = "TvWallView"
    private var popupWindow: PopupWindow? = null

    init {
        LogUtil.reportLog(TAG, "创建电视墙 View")
    }

    /**
     * Creates the popup on the first call and returns the same instance afterwards, so its content
     * view is inflated only once and is sized to wrap that content.
     */
    protected fun providePopupWindow(): PopupWindow {
        var popupWindow: PopupWindow? = this.popupWindow
        if (popupWindow == null) {
            popupWindow = PopupWindow(context).apply {
                contentView = ThreexdjyFateDialogTvWallRemindBinding.inflate(LayoutInflater.from(context)).root
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Focusable plus outside-touchable with a non-null transparent background lets a
                // touch outside the popup, or the back key, close it.
                setFocusable(true)
                setOutsideTouchable(true)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            this.popupWindow = popupWindow
        }
        return popupWindow
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismissing here keeps a shown popup from staying open after its host view leaves the
        // window.
        popupWindow?.dismiss()
    }

}
