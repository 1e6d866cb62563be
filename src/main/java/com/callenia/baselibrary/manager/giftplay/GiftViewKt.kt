/*
 * Runs gift icon animations as suspending steps. giftScale grows the view to 1.5x, then
 * giftTranslation moves it toward the target while shrinking it, fades it out and hides it. Each
 * step resumes when its AnimatorSet ends, and cancelling the coroutine cancels the animation.
 */
package com.callenia.baselibrary.manager.giftplay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Clears running animations and restores identity scale, zero translation and full alpha, so the
 * next run starts from a known state. It returns the same wrapper for chaining.
 */
fun GiftView.resetGiftView(visible:Boolean):GiftView{
    view.clearAnimation()
    view.visibility = if (visible) View.VISIBLE else View.GONE
    view.scaleX = 1f
    view.scaleY = 1f
    view.translationX = 0f
    view.translationY = 0f
    view.alpha = 1f
    return this
}

/**
 * 放大动画
 */
suspend fun GiftView.giftScale(): View = suspendCancellableCoroutine { cont ->
    // 创建一个AnimatorSet来同时运行多个动画
    val animatorSet = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 1.5f),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 1.5f)
        )
        duration = 1000L // 设置动画时长为1秒
        interpolator = AccelerateInterpolator()
    }
    // Listeners are removed before cancel, so the cancelled animator's end callback cannot resume
    // the coroutine.
    cont.invokeOnCancellation {
        animatorSet.removeAllListeners()
        animatorSet.cancel()
    }

    animatorSet.addListener(object : AnimatorListenerAdapter(){
        override fun onAnimationEnd(animation: Animator) {
            // Skips resuming after cancellation. The resume lambda drops the listeners if
            // cancellation races the dispatch.
            if (cont.isActive){
                cont.resume(view){
                    animatorSet.removeAllListeners()
                }
            }

        }
    })
    // 启动这个动画
    animatorSet.start()
}

/**
 * 移动到目标位置
 */
suspend fun GiftView.giftTranslation(
    targetViewX:Float,
    targetViewY:Float,
    targetViewWidth:Int,
    targetViewHeight:Int
):View = suspendCancellableCoroutine { cont ->
    if (view.width == 0 || view.height == 0 || targetViewWidth == 0 || targetViewHeight == 0) {
        // With any zero size, the scale ratios below would divide by zero or give zero, so the
        // view is returned without animating.
        if (cont.isActive) {
            cont.resume(view,{})
        }
        return@suspendCancellableCoroutine
    }
    // Scales to half the size ratio: a 100px target over a 200px view gives 100 / 200 * 0.5 =
    // 0.25.
    val scaleX = targetViewWidth.toFloat() / view.width.toFloat() * 0.5f
    val scaleY = targetViewHeight.toFloat() / view.height.toFloat() * 0.5f
    if (scaleX.isNaN() || scaleY.isNaN()) {
        if (cont.isActive) {
            cont.resume(view, {})
        }
        return@suspendCancellableCoroutine
    }

    // 创建一个AnimatorSet来同时运行多个动画
    val animatorSet = AnimatorSet().apply {
        // Translation starts at zero and scale at 1.5, which matches where giftScale ends, so
        // giftScale is expected to run first.
        playTogether(
            ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, targetViewX),
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, targetViewY),
            ObjectAnimator.ofFloat(view, View.SCALE_X, 1.5f, scaleX),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.5f, scaleY)
        )
        duration = 1000L // 设置动画时长为1秒
        interpolator = DecelerateInterpolator()
    }
    cont.invokeOnCancellation {
        animatorSet.removeAllListeners()
        animatorSet.cancel()
    }
    animatorSet.addListener(object : AnimatorListenerAdapter(){
        override fun onAnimationEnd(animation: Animator) {
            // 动画结束后，隐藏View
            giftViewHide {
                if (cont.isActive){
                    cont.resume(view){
                        animatorSet.removeAllListeners()
                    }
                }

            }
        }
    })
    animatorSet.start()
}

/**
 * Fades the view to transparent, then resets it to GONE and calls endAction. The fade runs only
 * when the view is visible and not already transparent; otherwise the reset and endAction happen
 * at once.
 */
private fun GiftView.giftViewHide(duration:Long = 300L,endAction:()->Unit){
    if (view.visibility == View.VISIBLE && view.alpha != 0f) {
        // 创建淡出动画
        view.animate()
            .alpha(0f).setDuration(duration)
            .withEndAction {
                // 将View重置到动画前的状态
                resetGiftView(false)
                endAction()
            }
            .start()
    } else {
        resetGiftView(false)
        endAction()
    }
}
