/*
 * Shows a list of strings as single-line grey labels inside a ViewFlipper, moving to the next
 * label on a fixed timer with fade transitions; setDatas rebuilds the children and decides whether
 * the timer runs.
 */
package com.daltavia.pins_common.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper

/**
 * A one-line text banner: shows its texts one after another, flipping upwards every few seconds.
 */
class TextBannerViewCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    init {
        // Milliseconds between flips.
        flipInterval = 3000
        inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
    }

    /** Replaces the texts; with more than one, flipping starts. */
    fun setDatas(datas: List<String>?) {
        // Flipping is stopped before the children are removed, so the timer never advances over a
        // half-rebuilt list.
        stopFlipping()
        removeAllViews()
        datas?.forEach { text ->
            addView(TextView(context).apply {
                this.text = text
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER_VERTICAL
                setTextColor(Color.DKGRAY)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            })
        }
        // Zero or one label stays still, and a null or empty list leaves the banner empty.
        if (childCount > 1) startFlipping()
    }
}
