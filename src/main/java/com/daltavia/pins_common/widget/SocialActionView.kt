/*
 * Icon-only variant: inflates an icon and an SVGA view into this layout, and setAccost picks the
 * icon. The animation appears over the icon rather than replacing it, since showing it leaves the
 * icon's visibility unchanged.
 */
package com.daltavia.pins_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.daltavia.pins_common.ui3.R
import com.daltavia.pins_common.ui3.databinding.ThreexdjyCommonSocialActionViewBinding
import com.daltavia.pins_common.widget.interf.ISocialActionView

/**
 * @Description: 普通社交互动样式
 */
class SocialActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ISocialActionView {

    /**
     * Inflated eagerly; it must be declared above the init block, which reads it during
     * construction.
     */
    private val binding: ThreexdjyCommonSocialActionViewBinding =
        ThreexdjyCommonSocialActionViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.svgaView.visibility = View.INVISIBLE
    }

    /**
     * Switching to the chat icon also stops any running animation.
     */
    fun setAccost(accost: Boolean, sex: Int) {
        binding.ivOperationIcon.setImageResource(if (accost) R.mipmap.threexdjy_common_hello_ic else R.mipmap.threexdjy_common_chat_ic)
        if (!accost) {
            stopSvgaAnimation()
        }
    }

    override fun showSvgaAnimation() {
        binding.svgaView.visibility = View.VISIBLE
        binding.svgaView.startAnimation()
    }

    override fun stopSvgaAnimation() {
        binding.svgaView.visibility = View.INVISIBLE
        binding.svgaView.stopAnimation()
    }
}
