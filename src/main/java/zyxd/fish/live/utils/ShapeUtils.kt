package zyxd.fish.live.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

/** Gradient backgrounds set from code. */
object ShapeUtils {
    /** angle in degrees, a multiple of 45: 0 left to right, 90 bottom to top. */
    @JvmStatic
    fun setGradientBackground(view: View?, startColor: String, endColor: String, angle: Int) {
        view ?: return
        val orientation = when ((angle % 360 + 360) % 360) {
            45 -> GradientDrawable.Orientation.BL_TR
            90 -> GradientDrawable.Orientation.BOTTOM_TOP
            135 -> GradientDrawable.Orientation.BR_TL
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            225 -> GradientDrawable.Orientation.TR_BL
            270 -> GradientDrawable.Orientation.TOP_BOTTOM
            315 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
        view.background = GradientDrawable(orientation, intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor)))
    }
}
