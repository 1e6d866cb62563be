/*
 * Shows a content view inside a BubbleLayout as a dialog placed next to a clicked view, with the
 * bubble's arrow pointing back at that view. newInstance keeps the BubbleConfigStyle on the
 * instance, and onCreateContentView puts its content view into the bubble. initView records the
 * clicked view's size and screen location, applies colors, padding, offsets and arrow side, then
 * measures the bubble. onStart then calls dialogPosition, which uses the measured size to set the
 * window's x and y and the arrow's offset along the bubble edge.
 */
package com.daltavia.pins_common.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.widget.BubbleLayout

class CommonBubbleDialog : BaseDialogFragment() {

    companion object {

        /**
         * The style is held in a field, not in the Bundle; only the source string goes into the
         * arguments. The CENTER config gets no dim and is set to close on back or on an outside
         * touch.
         */
        fun newInstance(bubbleStyle: BubbleConfigStyle, source:String): CommonBubbleDialog {
            val commonBubbleDialog = CommonBubbleDialog()
            val bundle = Bundle().apply {
                putString("intent_open_source",source)
            }
            commonBubbleDialog.arguments = bundle
            val center = ConfigStyle.CENTER
            center.dimAmount = 0.0f
            center.cancelable = true
            center.canceledOnTouchOutside = true
            commonBubbleDialog.setConfig(center)
            commonBubbleDialog.mBubbleConfig = bubbleStyle
            return commonBubbleDialog
        }
    }

    private val dialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    private val dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private val mStatusBarHeight by lazy { StatusBarUtils.getStatusBarHeight() }
    /**
     * Window offsets at right angles to the arrow's edge. The offset along that edge goes to the
     * BubbleLayout instead (see initBubbleStyle).
     */
    private var mOffsetX = 0
    private var mOffsetY = 0
    private var mBubbleConfig: BubbleConfigStyle = BubbleConfigStyle()

    private val mBubbleLayout by lazy { BubbleLayout(context) }

    /**
     * Screen coordinates of the clicked view, filled by getLocationOnScreen, with index 0 as x and
     * index 1 as y.
     */
    private val clickedViewLocation = IntArray(2)
    private var mMargin: Int = 0
    private var mRelativeOffset = 0
    /**
     * Holds only the clicked view's width and height at the origin. While it is null,
     * dialogPosition returns without moving the window.
     */
    private var mClickedRect: Rect? = null
    /**
     * Read as index 0 for screen width and index 1 for screen height in the overflow checks.
     */
    private val screenWHArray by lazy { ArmsUtils.getScreenWH() }
    private var mBubblePosition = Gravity.TOP
    private var mWidth = -1
    private var mHeight = 0
    /**
     * Both dimensions wrap content, so the window takes the bubble's own size.
     */
    override fun getDialogWidth(): Int {
        return dialogWidth
    }

    
    override fun getDialogHeight(): Int {
        return dialogHeight
    }

    override fun initData() {
        
    }

    override fun lazyLoad() {
        
    }

    override fun onCreateContentView(): Any {
        // Replaces any earlier children with the configured content view; with none set, the
        // bubble is returned unchanged.
        mBubbleConfig.contentView?.also {
            mBubbleLayout.removeAllViews()
            mBubbleLayout.addView(it)
        }
        return mBubbleLayout
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBubbleConfig.clickedView?.also {
            handleClickedViewRect(it)
        }
        initBubbleStyle()
        setLook()
        // measure(0,0) passes UNSPECIFIED specs on both axes, so the bubble reports its natural
        // size; dialogPosition reads these measuredWidth and measuredHeight values.
        mBubbleLayout.measure(0,0)
    }

    /**
     * 初始化气泡样式
     */
    private fun initBubbleStyle() {
        mBubblePosition = mBubbleConfig.showPosition
        mMargin = mBubbleConfig.borderMargin
        // 设置气泡边框内边距
        mBubbleLayout.setBubblePadding(mBubbleConfig.borderPadding)
        mBubbleLayout.setBubbleColor(mBubbleConfig.bubbleBackgroundColor)
        mBubbleLayout.setBubbleBorderColor(mBubbleConfig.bubbleBorderColor)
        // 设置气泡边框宽度
        mBubbleLayout.setBubbleBorderSize(mBubbleConfig.getBubbleBorderSize())
        // The offset along the arrow's edge moves the arrow within the bubble, while the other
        // offset moves the window. For TOP, offsetX shifts the arrow and offsetY shifts the
        // window.
        if (mBubblePosition == Gravity.TOP || mBubblePosition == Gravity.BOTTOM) {
            // 设置小三角水平偏移量
            mBubbleLayout.setOffsetX(mBubbleConfig.offsetX)
            mOffsetY = mBubbleConfig.offsetY
        } else {
            mOffsetX = mBubbleConfig.offsetX
            mBubbleLayout.setOffsetY(mBubbleConfig.offsetY)
        }
    }

    /**
     * 处理被点击view的坐标
     */
    private fun handleClickedViewRect(clickedView: View) {
        // The on-screen position is read separately into clickedViewLocation, at the moment
        // initView runs.
        mClickedRect = Rect(0, 0, clickedView.width, clickedView.height)
        // 获取被点击view的坐标
        clickedView.getLocationOnScreen(clickedViewLocation)
    }

    override fun onStart() {
        super.onStart()
        // Positioning waits for onStart, because it needs the dialog's window and the measured
        // bubble.
        dialogPosition()
    }

    /**
     * 设置小三角展示位置
     */
    private fun setLook() {
        // The arrow sits on the side facing the clicked view, so a bubble shown above it (TOP)
        // gets its arrow at the bottom. Any other gravity value leaves the look unchanged.
        when (mBubblePosition) {
            Gravity.TOP -> mBubbleLayout.setLook(BubbleLayout.Look.BOTTOM)
            Gravity.BOTTOM -> mBubbleLayout.setLook(BubbleLayout.Look.TOP)
            Gravity.LEFT -> mBubbleLayout.setLook(BubbleLayout.Look.RIGHT)
            Gravity.RIGHT -> mBubbleLayout.setLook(BubbleLayout.Look.LEFT)
        }
        mBubbleLayout.initPadding()
    }

    private fun dialogPosition() {
        val clickedRect = mClickedRect ?: return
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        // With TOP|LEFT gravity, attr.x and attr.y count from the top-left corner. Every y
        // subtracts the status bar height to turn screen coordinates into window coordinates.
        window.setGravity(Gravity.TOP or Gravity.LEFT)
        val attr = window.attributes
        
        // 如果设置了外边距导致气泡位置有变，则可能要重绘
        if (mMargin != 0) {
            // The cast requires the bubble's layoutParams to be FrameLayout.LayoutParams. Margins
            // go on the two sides at right angles to the arrow's edge.
            var lp = mBubbleLayout.layoutParams as FrameLayout.LayoutParams
            if (mBubblePosition == Gravity.TOP || mBubblePosition == Gravity.BOTTOM) {
                lp.leftMargin = mMargin
                lp.rightMargin = mMargin
            } else {
                lp.topMargin = mMargin
                lp.bottomMargin = mMargin
            }
            mBubbleLayout.layoutParams = lp
        }
        var bubbleWidth = mBubbleLayout.measuredWidth
        val bubbleHeight = mBubbleLayout.measuredHeight
        when (mBubblePosition) {
            Gravity.LEFT, Gravity.RIGHT -> {
                // Centers the bubble on the clicked view vertically. For example, view y 500,
                // height 80, bubble height 200, status bar 60 and offset 0 give 500 + 40 - 100 -
                // 60 = 380.
                attr.y =
                    clickedViewLocation[1] + mOffsetY + clickedRect.height() / 2 - bubbleHeight / 2 - mStatusBarHeight

                if (mMargin != 0 && mHeight == -1) {
                    // 有外边距时，小三角位置扣除外边距
                    mBubbleLayout.setLookPosition(
                        clickedViewLocation[1] - mMargin + clickedRect.height() / 2 - mBubbleLayout.getLookWidth() / 2 - mStatusBarHeight
                    )
                } else {
                    // When attr.y <= 0, the arrow is computed as if the bubble's top were at 0.
                    // Otherwise it is measured from attr.y.
                    if (attr.y <= 0) {
                        // 小三角居于被点击view垂直中心点
                        mBubbleLayout.setLookPosition(
                            clickedViewLocation[1] + clickedRect.height() / 2 - mBubbleLayout.getLookWidth() / 2 - mStatusBarHeight
                        )
                    } else {
                        // 气泡超出屏幕底部时，小三角按超出的距离修正
                        if (attr.y + bubbleHeight > screenWHArray[1]) {
                            // The arrow is computed as if the bubble's top sat at screenHeight -
                            // bubbleHeight, so it still lines up with the view's vertical center.
                            mBubbleLayout.setLookPosition(
                                clickedViewLocation[1] - (screenWHArray[1] - bubbleHeight) + clickedRect.height() / 2 - mBubbleLayout.getLookWidth() / 2 - mStatusBarHeight
                            )
                        } else {
                            // 小三角在被点击view半高处的垂直位置
                            mBubbleLayout.setLookPosition(
                                clickedViewLocation[1] - attr.y + clickedRect.height() / 2 - mBubbleLayout.getLookWidth() / 2 - mStatusBarHeight
                            )
                        }
                    }
                }

                // RIGHT starts the bubble at the view's right edge plus mOffsetX. LEFT ends it at
                // the view's left edge.
                if (mBubblePosition == Gravity.RIGHT) {
                    if (mRelativeOffset != 0) {
                        mOffsetX = mRelativeOffset
                    }
                    attr.x = clickedViewLocation[0] + clickedRect.width() + mOffsetX
                } else {
                    if (mRelativeOffset != 0) {
                        mOffsetX = -mRelativeOffset
                    }
                    attr.x = clickedViewLocation[0] - bubbleWidth + mOffsetX
                }
            }
            Gravity.TOP, Gravity.BOTTOM -> {
                // Centers the bubble horizontally. For example, view x 100, width 80, bubble width
                // 200 and offset 0 give 100 + 40 - 100 = 40.
                attr.x =
                    clickedViewLocation[0] + clickedRect.width() / 2 - bubbleWidth / 2 + mOffsetX

                // With a margin, the arrow is placed as if the bubble's left edge were at mMargin.
                if (mMargin != 0 && mWidth == -1) {
                    // 有外边距时，小三角位置扣除外边距
                    mBubbleLayout.setLookPosition(
                        clickedViewLocation[0] - mMargin + clickedRect.width() / 2 - mBubbleLayout.getLookWidth() / 2
                    )
                } else {
                    // Otherwise the arrow is measured from attr.x: continuing the example, 100 -
                    // 40 + 40 - lookWidth/2 puts it at the view's center, 100px from the bubble's
                    // left edge. When attr.x <= 0 or the bubble passes the screen width, the
                    // bubble is taken to start at 0 or at screenWidth - bubbleWidth.
                    if (attr.x <= 0) {
                        // 小三角居于被点击view水平中心点
                        mBubbleLayout.setLookPosition(
                            clickedViewLocation[0] + clickedRect.width() / 2 - mBubbleLayout.getLookWidth() / 2
                        )
                    } else {
                        if (attr.x + bubbleWidth > screenWHArray[0]) {
                            // 气泡超出屏幕右侧时，小三角按超出的距离修正
                            mBubbleLayout.setLookPosition(
                                clickedViewLocation[0] - (screenWHArray[0] - bubbleWidth) + clickedRect.width() / 2 - mBubbleLayout.getLookWidth() / 2
                            )
                        } else {
                            // 小三角在被点击view半宽处的水平位置
                            mBubbleLayout.setLookPosition(
                                clickedViewLocation[0] - attr.x + clickedRect.width() / 2 - mBubbleLayout.getLookWidth() / 2
                            )
                        }
                    }
                }

                // BOTTOM puts the bubble's top at the view's bottom edge, and TOP puts its bottom
                // at the view's top. For example, view y 500, bubble height 120 and status bar 60
                // give 500 - 120 - 60 = 320.
                if (mBubblePosition == Gravity.BOTTOM) {
                    if (mRelativeOffset != 0) {
                        mOffsetY = mRelativeOffset
                    }
                    attr.y =
                        clickedViewLocation[1] + clickedRect.height() + mOffsetY - mStatusBarHeight
                } else {
                    if (mRelativeOffset != 0) {
                        mOffsetY = -mRelativeOffset
                    }
                    attr.y =
                        clickedViewLocation[1] - bubbleHeight + mOffsetY - mStatusBarHeight
                }
            }

        }
        // Redraws so the new arrow position shows. Writing the attributes back is what moves the
        // window.
        mBubbleLayout.invalidate()
        window.attributes = attr
    }
}
