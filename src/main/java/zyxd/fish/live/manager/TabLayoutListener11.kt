/*
 * Same one-time tab set-up as TabLayoutListener1: it waits for measurement, then asks the manager
 * for four-way split items.
 */
package zyxd.fish.live.manager

import android.view.ViewTreeObserver
import android.widget.LinearLayout

/**
 * 布局完成后添加tab的item
 */
class TabLayoutListener11(private val container: LinearLayout, private val manager: MineFragmentManager) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        container.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // The child check stops a second listener instance from adding duplicate tabs.
        if (container.childCount > 0) return
        val containerWidth = container.measuredWidth
        val itemWidth = containerWidth / 4 - 6 // 平分+少少margin
        manager.loadTabItem(container, itemWidth)
    }
}
