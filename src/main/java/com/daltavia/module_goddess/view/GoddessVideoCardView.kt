/*
 * Image view that runs an endless breathing scale animation while it is attached, shown and its
 * window is visible. Every attach and visibility callback calls one update method. That method
 * either starts the animator once or cancels it and resets the scale. Detaching always stops the
 * animation before the superclass handles the detach.
 */
package com.daltavia.module_goddess.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.AppCompatImageView

private const val BREATH_SCALE_FROM = 1f
private const val BREATH_SCALE_TO = 1.1f
private const val BREATH_DURATION_MS = 800L

class GoddessVideoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Non-null exactly while an animation is running. The null check in the update method keeps
     * repeated callbacks from stacking extra animators.
     */
    private var breathingAnimator: ObjectAnimator? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateBreathingAnimation()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateBreathingAnimation()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        updateBreathingAnimation()
    }

    override fun onDetachedFromWindow() {
        stopBreathingAnimation()
        super.onDetachedFromWindow()
    }

    private fun updateBreathingAnimation() {
        // isShown also checks ancestor visibility, so hiding a parent stops the animation too.
        if (!isAttachedToWindow || !isShown || windowVisibility != VISIBLE) {
            stopBreathingAnimation()
            return
        }

        // Already running, so a second visibility callback leaves the current cycle untouched.
        if (breathingAnimator != null) {
            return
        }

        breathingAnimator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(SCALE_X, BREATH_SCALE_FROM, BREATH_SCALE_TO),
            PropertyValuesHolder.ofFloat(SCALE_Y, BREATH_SCALE_FROM, BREATH_SCALE_TO)
        ).apply {
            duration = BREATH_DURATION_MS
            repeatCount = ObjectAnimator.INFINITE
            // With REVERSE each full breath takes 1600 ms: 800 ms growing from 1.0 to 1.1, then
            // 800 ms shrinking back.
            repeatMode = ObjectAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    private fun stopBreathingAnimation() {
        breathingAnimator?.cancel()
        breathingAnimator = null
        // Resetting to 1 stops the view from staying at a partial scale, such as 1.05, when it is
        // cancelled mid-cycle.
        scaleX = BREATH_SCALE_FROM
        scaleY = BREATH_SCALE_FROM
    }
}
