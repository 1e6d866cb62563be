/*
 * Inflates an icon, a title and an SVGA animation view into this layout. setAccost picks the title
 * and icon, while the show and stop methods swap which of the icon or the animation is visible, so
 * only one shows at a time.
 */
package com.daltavia.pins_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.daltavia.pins_common.ui3.R
import com.daltavia.pins_common.ui3.databinding.ThreexdjyCommonSocialActionMaleViewBinding
import com.daltavia.pins_common.widget.interf.ISocialActionView

/**
 * @Description: 男士社交互动样式
 */
class SocialActionMaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ISocialActionView {

    /**
     * An unsynchronized lazy; the init block touches it first, so the layout is inflated during
     * construction.
     */
    private val binding: ThreexdjyCommonSocialActionMaleViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        val viewBinding = ThreexdjyCommonSocialActionMaleViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        viewBinding
    }

    init {
        binding.svgaView.visibility = View.INVISIBLE
    }

    /**
     * With accost true the title is 拍一拍 for sex 0 and 搭讪 otherwise; with accost false any running
     * animation is stopped and the title is 私聊.
     */
    fun setAccost(accost: Boolean, sex: Int) {
        val text = if (accost) {
            if (sex == 0) "拍一拍" else "搭讪"
        } else {
            stopSvgaAnimation()
            "私聊"
        }
        binding.tvOperationTitle.text = text

        binding.ivOperationIcon.setImageResource(if (accost) R.mipmap.threexdjy_common_ic_hello_male else R.mipmap.threexdjy_common_ic_chat_male)
    }

    override fun showSvgaAnimation() {
        binding.svgaView.visibility = View.VISIBLE
        binding.ivOperationIcon.visibility = View.INVISIBLE
        binding.svgaView.startAnimation()
    }

    override fun stopSvgaAnimation() {
        binding.svgaView.visibility = View.INVISIBLE
        binding.ivOperationIcon.visibility = View.VISIBLE
        binding.svgaView.stopAnimation()
    }
}
