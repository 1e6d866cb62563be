/*
 * Contract for views that start and stop an SVGA animation on request.
 */
package com.daltavia.pins_common.widget.interf

interface ISocialActionView {
    /**
     * 开始SVGA动画
     */
    fun showSvgaAnimation()

    /**
     * 结束SVGA动画
     */
    fun stopSvgaAnimation()
}
