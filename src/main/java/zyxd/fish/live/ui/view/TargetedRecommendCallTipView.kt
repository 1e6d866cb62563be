/*
 * Shows a text tip that floats gently up and down while the user can actually see it. setText
 * stores the text and hides the view when the text is null or empty. Every text change, attach,
 * and view or window visibility change goes through updateFloatAnimation. That method runs a
 * single repeating ValueAnimator only while the view is attached, shown, in a visible window and
 * holding text. Otherwise it cancels the animator and resets translationY, and detaching always
 * stops it.
 */
package zyxd.fish.live.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import com.daltavia.frame.utils.ArmsUtils
import zyxd.fish.live.databinding.ThreexdjyViewTargetedRecommendCallTipBinding

class TargetedRecommendCallTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates straight into this view, so the tip's children sit inside this vertical, centred
     * LinearLayout.
     */
    private val binding: ThreexdjyViewTargetedRecommendCallTipBinding =
        ThreexdjyViewTargetedRecommendCallTipBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Non-null only while an animation runs; the null check in updateFloatAnimation stops repeated
     * calls from starting a second animator.
     */
    private var floatAnimator: ValueAnimator? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setText(text: CharSequence?) {
        binding.tvTargetedRecommendCallText.text = text
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        updateFloatAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateFloatAnimation()
    }

    override fun onDetachedFromWindow() {
        stopFloatAnimation()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Visibility callbacks can arrive before the view is attached; those are skipped, and
        // onAttachedToWindow re-evaluates instead.
        if (isAttachedToWindow) {
            updateFloatAnimation()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (isAttachedToWindow) {
            updateFloatAnimation()
        }
    }

    private fun updateFloatAnimation() {
        // isShown needs this view and every ancestor to be VISIBLE, while windowVisibility catches
        // a hidden window even when the view tree itself is visible.
        val shouldAnimate = isAttachedToWindow
            && isShown
            && windowVisibility == View.VISIBLE
            && !binding.tvTargetedRecommendCallText.text.isNullOrEmpty()

        if (shouldAnimate) {
            // No animation runs in the layout editor preview, where isInEditMode is true.
            if (floatAnimator == null && !isInEditMode) {
                // The value is negative so the tip rises: it moves from 0 to -5dp (-15px at 3x
                // density) over 800 ms, then back over another 800 ms, forever.
                val maxTranslationY = -ArmsUtils.dp2px(5f).toFloat()
                floatAnimator = ValueAnimator.ofFloat(0f, maxTranslationY).apply {
                    duration = 800
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        translationY = it.animatedValue as Float
                    }
                    start()
                }
            }
        } else {
            stopFloatAnimation()
        }
    }

    private fun stopFloatAnimation() {
        floatAnimator?.cancel()
        floatAnimator = null
        // Resetting here keeps a stopped tip from being left part way up.
        translationY = 0f
    }
}
