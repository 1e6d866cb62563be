/*
 * Lays out a frame as a square whose side is taken from the width the parent offers, so its height
 * always follows its width.
 */
package com.daltavia.frame.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads

/**
 * FrameLayout，高度等于宽度（正方形）
 */
class SquareByWidthFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * FrameLayout's own measuring runs, but it is handed the width spec twice.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The given height spec is dropped. Measuring height by the width's rules means a 300 px
        // wide slot gives a 300 px tall frame.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
