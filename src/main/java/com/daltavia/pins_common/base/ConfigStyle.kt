/*
 * Holds dialog settings for outside-touch and back-key dismissal, background dim, gravity and
 * enter animation. Gravity and animation can only be set inside the class, so callers get them
 * through the TOP, CENTER or BOTTOM presets, each pairing a gravity with a matching animation.
 */
package com.daltavia.pins_common.base

import android.view.Gravity
import com.daltavia.pins_common.R

/**
 * 弹窗配置风格
 */
class ConfigStyle {

    /** 点击外部是否消失 */
    var canceledOnTouchOutside: Boolean = true

    /** 点返回键是否消失 */
    var cancelable: Boolean = true

    var dimAmount: Float = 0.5f

    var dialogGravity = Gravity.CENTER
        private set

    var dialogAnimation: Int = R.style.ThemeCommonScaleInAnim
        private set

    companion object {
        /**
         * Each preset is one shared instance, so changing cancelable or dimAmount on it affects
         * every user of that preset.
         */
        val TOP: ConfigStyle = ConfigStyle().apply {
            dialogGravity = Gravity.TOP
            dialogAnimation = R.style.ThemeCommonTopInAnim
        }
        val CENTER: ConfigStyle = ConfigStyle().apply {
            dialogGravity = Gravity.CENTER
            dialogAnimation = R.style.ThemeCommonScaleInAnim
        }

        val BOTTOM: ConfigStyle = ConfigStyle().apply {
            dialogGravity = Gravity.BOTTOM
            dialogAnimation = R.style.ThemeCommonBottomInAnim
        }
    }
}
