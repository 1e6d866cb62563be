/*
 * Fixes the image view's size at ArmsUtils.dp2px(49f) by dp2px(20f), reconciles it with the parent
 * through resolveSize, and passes it down as exact specs.
 */
package com.daltavia.pins_common.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.daltavia.frame.utils.ArmsUtils

class PrivilegeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = ArmsUtils.dp2px(49f)
        val height = ArmsUtils.dp2px(20f)
        // resolveSize keeps the desired size under an unspecified spec, caps it under AT_MOST, and
        // takes the parent's size under EXACTLY.
        val wms = MeasureSpec.makeMeasureSpec(
            resolveSize(width, widthMeasureSpec), MeasureSpec.EXACTLY
        )
        val hms = MeasureSpec.makeMeasureSpec(
            resolveSize(height, heightMeasureSpec), MeasureSpec.EXACTLY
        )
        super.onMeasure(wms, hms)
    }
}
