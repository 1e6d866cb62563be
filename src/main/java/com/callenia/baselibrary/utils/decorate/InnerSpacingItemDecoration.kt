/*
 * Sets RecyclerView item offsets so that gaps appear only between items and never at the outer
 * edges. getItemOffsets picks a handler by layout manager type. Linear layouts put the gap on the
 * side facing the previous item, and that side flips with reverseLayout. Grids put the full gap
 * before every row or column group except the first. Across spans, the gap is split so that
 * adjacent items together give exactly one space, and every item gives up the same total.
 */
package com.callenia.baselibrary.utils.decorate

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 内部间距装饰器，用于在RecyclerView内部各Item之间添加间距（不包含外边缘）
 *
 * 特点：
 * 1. 仅在Item内部之间添加间距，不影响RecyclerView的外边缘
 * 2. 支持LinearLayoutManager和GridLayoutManager
 * 3. 可分别设置水平和垂直间距
 *
 * @param horizontalSpace 子项之间的水平间距（像素）
 * @param verticalSpace 子项之间的垂直间距（像素）
 */
class InnerSpacingItemDecoration(
    // 子项之间的水平间距
    private val horizontalSpace: Int = 0,
    // 子项之间的垂直间距
    private val verticalSpace: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * 核心方法：计算每个子项的偏移量
     * @param outRect 需要设置的矩形，用于控制item的间距
     * @param view 子项视图
     * @param parent RecyclerView实例
     * @param state RecyclerView的状态信息
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 获取当前item的位置
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, return here without setting
        // any offset.
        if (position == RecyclerView.NO_POSITION) return

        // 获取RecyclerView的布局管理器
        val layoutManager = parent.layoutManager ?: return

        // GridLayoutManager extends LinearLayoutManager, so the grid branch must come first or
        // grids would fall into the linear handler.
        when (layoutManager) {
            // 处理网格布局
            is GridLayoutManager -> handleGrid(outRect, position, layoutManager)
            // 处理线性布局
            is LinearLayoutManager -> handleLinear(outRect, position, layoutManager)
            // 其他类型的布局管理器
            else -> {
                // Any other manager gets a vertical gap above each item except position 0.
                outRect.set(
                    0,
                    if (position == 0) 0 else verticalSpace,
                    0,
                    0
                )
            }
        }
    }

    /**
     * 处理线性布局（垂直或水平）的间距
     * @param outRect 需要设置的矩形，用于控制item的间距
     * @param position 当前item的位置
     * @param manager 线性布局管理器
     */
    private fun handleLinear(
        outRect: Rect,
        position: Int,
        manager: LinearLayoutManager
    ) {
        // 判断是垂直布局还是水平布局
        if (manager.orientation == RecyclerView.VERTICAL) {
            // 垂直布局：只设置顶部间距
            outRect.set(
                0,
                if (position == 0 || manager.reverseLayout) 0 else verticalSpace, // 第一个item不设置顶部间距
                0,
                if (position == 0 || !manager.reverseLayout) 0 else verticalSpace
            )
        } else {
            // 水平布局：只设置左侧间距
            outRect.set(
                if (position == 0 || manager.reverseLayout) 0 else horizontalSpace, // 第一个item不设置左侧间距
                0,
                if (position == 0 || !manager.reverseLayout) 0 else horizontalSpace,
                0
            )
        }
    }

    /**
     * 处理网格布局的间距
     * @param outRect 需要设置的矩形，用于控制item的间距
     * @param position 当前item的位置
     * @param manager 网格布局管理器
     */
    private fun handleGrid(
        outRect: Rect,
        position: Int,
        manager: GridLayoutManager
    ) {
        // 获取网格的列数（对于水平GridLayoutManager则是行数）
        val totalSpans = manager.spanCount
        // 获取SpanSizeLookup用于计算item占用的span数量
        val spanLookup = manager.spanSizeLookup
        // 获取当前item占用的span数量（通常为1）
        val spanSize = spanLookup.getSpanSize(position)
        // 获取当前item在当前行的列索引（0-based）
        val spanIndex = spanLookup.getSpanIndex(position, totalSpans)
        // 获取当前item所在的行索引（0-based）
        val spanGroupIndex = spanLookup.getSpanGroupIndex(position, totalSpans)

        // In a horizontal grid, spans are rows. Each column group except the first gets a left
        // gap, and the vertical space is spread across the rows.
        if (manager.orientation == RecyclerView.HORIZONTAL) {
            // Example: 3 spans, verticalSpace 30 and spanSize 1 give (top, bottom) of (0, 20),
            // (10, 10) and (20, 0). Adjacent rows then add up to 30, and each item loses 20 in
            // total.
            val top = spanIndex * verticalSpace / totalSpans
            // With spanSize equal to totalSpans, bottom is 0 and top is also 0 because spanIndex
            // is 0.
            val bottom = verticalSpace * (totalSpans - spanIndex - spanSize) / totalSpans
            outRect.set(
                if (spanGroupIndex == 0) 0 else horizontalSpace,
                top,
                0,
                bottom
            )
            // Returning here keeps the vertical-grid column formulas below from overwriting these
            // offsets.
            return
        }

        // 计算左侧间距：根据列索引均分水平空间
        val left = spanIndex * horizontalSpace / totalSpans
        // 计算右侧间距：保证网格总宽度与预期一致
        val right = horizontalSpace * (totalSpans - spanIndex - spanSize) / totalSpans

        // 设置边距：只在非第一行上设置顶部间距，这样可以确保内部间距而不是外边距
        outRect.set(
            left,
            if (spanGroupIndex == 0) 0 else verticalSpace, // 第一行不设置顶间距
            right,
            0
        )
    }
}
