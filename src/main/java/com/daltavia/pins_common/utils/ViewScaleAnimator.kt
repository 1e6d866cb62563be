/*
 * Gives a view a press effect by replacing its touch listener. The view grows to 1.3 times its
 * size on press and springs back on release or cancel; release also fires a click and the
 * callback.
 */
package com.daltavia.pins_common.utils

import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import com.daltavia.pins_common.interf.Callback

class ViewScaleAnimator {
    private val scaleValue = 1.3f
    fun setElasticScaleAnimation(view: View, callback: Callback){
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 按下时放大视图
                    v.animate()
                        .scaleX(scaleValue)
                        .scaleY(scaleValue)
                        .setDuration(100)
                        .start()
                    // DOWN must be consumed here, or the UP and CANCEL events would not reach this
                    // listener.
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // 松开时恢复原始大小
                    v.animate()
                        .scaleX(1F)
                        .scaleY(1F)
                        .setDuration(300)
                        .setInterpolator(OvershootInterpolator(scaleValue))
                        .start()
                    // UP clicks even when the finger has slid off the view; CANCEL never clicks.
                    v.performClick()
                    callback.callback()
                    true
                }

                MotionEvent.ACTION_CANCEL -> {
                    // 取消时恢复原始大小
                    v.animate()
                        .scaleX(1F)
                        .scaleY(1F)
                        .setDuration(200)
                        .start()
                    true
                }

                else -> false
            }
        }
    }
}
