/*
 * Adds the tab items once the container has been measured, giving each item a quarter of the width
 * minus 6.
 */
package zyxd.fish.live.manager

import android.view.ViewTreeObserver
import android.widget.LinearLayout

/**
 * 添加去tab的item的逻辑
 */
class TabLayoutListener1(private val container: LinearLayout, private val manager: MineFragmentManager) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener removes itself first, so it runs only on the first layout pass.
        container.viewTreeObserver.removeOnGlobalLayoutListener(this)
        //已经添加过tab则不再添加
        if (container.childCount > 0) return
        val containerWidth = container.measuredWidth
        // For example, a width of 1080 gives 1080 / 4 - 6 = 264.
        val itemWidth = containerWidth / 4 - 6 // 平分+少少margin
        manager.loadTabItem(container, itemWidth)
    }
}
