/*
 * A centred vertical bubble that inflates its layout into itself and lets callers set its text and
 * one colour for both the text background and the arrow tint. Its height is measured without an
 * AT_MOST cap.
 */
package zyxd.fish.live.function.signIn

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.ColorInt

import zyxd.fish.live.databinding.ThreexdjyViewSignInBubbleBinding

class SignInBubbleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the layout's views directly under this
     * LinearLayout.
     */
    private val binding: ThreexdjyViewSignInBubbleBinding =
        ThreexdjyViewSignInBubbleBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 高度为 AT_MOST 时改为不限制高度测量
        val wrapSpec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
            // Example: under AT_MOST 100px the content is measured at its full natural height, so
            // the bubble can end up taller than 100px.
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, wrapSpec)
    }

    /**
     * The text background and the arrow tint get the same colour so the arrow matches the bubble
     * body.
     */
    fun setBubbleColor(@ColorInt color: Int) {
        binding.tvText.delegate.setBackgroundColor(color)
        binding.ivArrow.imageTintList = ColorStateList.valueOf(color)
    }

    fun setText(text: CharSequence?) {
        binding.tvText.text = text
    }
}
