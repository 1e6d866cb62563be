/*
 * Mutable settings a caller fills in before passing them to CommonBubbleDialog.newInstance: side,
 * padding, margin, colors, content view, anchor view and offsets. Defaults are above the anchor,
 * 8dp padding, white fill and border, 1dp border and no offsets, with the dp values turned into
 * pixels when the object is created.
 */
package com.daltavia.pins_common.dialog

import android.view.Gravity
import android.view.View

import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.R

class BubbleConfigStyle {

    /**
     * 气泡展示位置，支持：左、上、右、下
     */
    var showPosition: Int = Gravity.TOP

    /**
     * 边框内边距
     */
    var borderPadding: Int = ArmsUtils.dp2px(8f)

    /**
     * 边框外边距
     */
    var borderMargin: Int = 0

    /**
     * 位于气泡内，内容区域view
     */
    var contentView: View? = null


    /**
     * 气泡背景颜色
     */
    var bubbleBackgroundColor: Int = ArmsUtils.getColor(R.color.white)

    /**
     * 气泡边框颜色
     */
    var bubbleBorderColor: Int = ArmsUtils.getColor(R.color.white)

    /**
     * 气泡边框大小
     */
    private var bubbleBorderSize: Int = ArmsUtils.dp2px(1f)

    /**
     * 气泡边框圆角
     */
    private var bubbleBorderRadius: Int = ArmsUtils.dp2px(8f)

    /**
     * 点击的view，用于区分气泡展示的位置
     */
    var clickedView: View? = null

    /**
     * X轴方向偏移量
     */
    var offsetX: Int = 0

    /**
     * Y轴方向偏移量
     */
    var offsetY: Int = 0
    /**
     * Gives read-only access, since the border size field is private and no code shown here
     * changes its 1dp default.
     */
    fun getBubbleBorderSize(): Int {
        return bubbleBorderSize
    }
}
