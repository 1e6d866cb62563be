/*
 * Computes each child's offsets so that linear and grid lists get a fixed gap between items and
 * separate margins on their outer edges. For each item it finds the adapter position, the layout
 * direction and whether the list is reversed, then decides if the item sits in the first or last
 * row along the scroll axis and sets the offsets on that axis. Grid lists then get a second pass
 * across the spans, which splits the gap and edge margins with spanBoundary so that every span
 * ends up with the same total offset.
 */
package com.callenia.baselibrary.utils.decorate

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @Description: RecyclerView间距装饰类
 */
class SpacingItemDecoration(
    private val horizontalSpace: Int = 0,
    private val verticalSpace: Int = 0,
    private val start: Int = 0,
    private val end: Int = 0,
    private val top: Int = 0,
    private val bottom: Int = 0
) : RecyclerView.ItemDecoration() {


    /**
     * Negative gaps or margins make construction throw IllegalArgumentException, so getItemOffsets
     * can assume every value is zero or more.
     */
    init {
        require(horizontalSpace >= 0 && verticalSpace >= 0) { "条目间距不能为负数" }
        require(start >= 0 && end >= 0 && top >= 0 && bottom >= 0) { "列表四边留白不能为负数" }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // RecyclerView reuses outRect between calls, so it is cleared first and every early return
        // below yields zero offsets.
        outRect.setEmpty()
        if (horizontalSpace == 0 && verticalSpace == 0 && start == 0 && end == 0 && top == 0 && bottom == 0) {
            return
        }

        // A view that is being removed reports NO_POSITION, and after an adapter change its
        // position can fall outside the current count; both cases get no offsets.
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: return
        if (position == RecyclerView.NO_POSITION || position !in 0 until itemCount) {
            return
        }

        // Only LinearLayoutManager and its subclasses are handled, and GridLayoutManager is one of
        // them; other layout managers get zero offsets.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val isVertical = layoutManager.orientation == RecyclerView.VERTICAL
        // In RTL the logical start and end are swapped, so startSpace is always the physical left
        // margin.
        val startSpace = if (isRtl) end else start
        val endSpace = if (isRtl) start else end
        // A horizontal RTL list already runs from right to left, so it counts as reversed; a
        // horizontal RTL list that also sets reverseLayout runs left to right again.
        val reverse = layoutManager.reverseLayout xor (!isVertical && isRtl)

        val gridLayoutManager = layoutManager as? GridLayoutManager
        val spanCount = gridLayoutManager?.spanCount ?: 1
        val spanIndex = gridLayoutManager?.spanSizeLookup?.getSpanIndex(position, spanCount) ?: 0
        val spanSize = gridLayoutManager?.spanSizeLookup?.getSpanSize(position) ?: 1
        // A grid item is in the first row only if its span group index is 0; a linear list has
        // exactly one first item, position 0.
        val isFirstGroup = gridLayoutManager?.let {
            position < spanCount && it.spanSizeLookup.getSpanGroupIndex(
                position,
                spanCount
            ) == 0
        } ?: (position == 0)
        val isLastGroup = gridLayoutManager?.let {
            isLastGridGroup(position, itemCount, spanIndex + spanSize, it)
        } ?: (position == itemCount - 1)

        // The gap goes only before each item, never after it, so n rows get n-1 gaps; the first
        // row gets the edge margin instead.
        val beforeSpace = when {
            isFirstGroup -> if (isVertical) (if (reverse) bottom else top) else if (reverse) endSpace else startSpace
            isVertical -> verticalSpace
            else -> horizontalSpace
        }
        // Only the last row gets a trailing margin; every other item adds 0 after itself.
        val afterSpace = when {
            isLastGroup -> if (isVertical) (if (reverse) top else bottom) else if (reverse) startSpace else endSpace
            else -> 0
        }

        // In a reversed list the "before" edge is the bottom or the right, so beforeSpace and
        // afterSpace swap sides.
        if (isVertical) {
            outRect.set(
                startSpace,
                if (reverse) afterSpace else beforeSpace,
                endSpace,
                if (reverse) beforeSpace else afterSpace
            )
        } else {
            outRect.set(
                if (reverse) afterSpace else beforeSpace,
                top,
                if (reverse) beforeSpace else afterSpace,
                bottom
            )
        }

        // Linear lists are finished here; only grids need their spans split.
        gridLayoutManager ?: return

        // The cross axis of a vertical grid uses horizontalSpace between columns and start and end
        // at the sides; a horizontal grid uses verticalSpace with top and bottom.
        val axisSpace = if (isVertical) horizontalSpace else verticalSpace
        val axisStart = if (isVertical) start else top
        val axisEnd = if (isVertical) end else bottom
        val spanStart = spanBoundary(spanIndex, spanCount, axisSpace, axisStart, axisEnd)
        // Example: with 3 spans, a gap of 12 and no edges, the boundaries are 0, 4, 8 and 12. So
        // span 0 gets 0 and 8, span 1 gets 4 and 4, and span 2 gets 8 and 0. Every cell loses 8 in
        // total, and neighbours add up to a gap of 12.
        val spanEnd = axisSpace - spanBoundary(spanIndex + spanSize, spanCount, axisSpace, axisStart, axisEnd)

        if (isVertical) {
            // In RTL span 0 is on the right, so the computed start and end offsets are mirrored.
            outRect.left = if (isRtl) spanEnd else spanStart
            outRect.right = if (isRtl) spanStart else spanEnd
        } else {
            outRect.top = spanStart
            outRect.bottom = spanEnd
        }
    }

    /**
     * Returns true when the items after position fit in what is left of the current row, so no
     * later row exists. Example: with 3 spans, an item at span index 1 of size 1 leaves 1 span;
     * one more size-1 item still fits, but a second one overflows and the result is false.
     */
    private fun isLastGridGroup(
        position: Int,
        itemCount: Int,
        consumedSpan: Int,
        layoutManager: GridLayoutManager
    ): Boolean {
        var remainingSpan = layoutManager.spanCount - consumedSpan
        for (index in position + 1 until itemCount) {
            val spanSize = layoutManager.spanSizeLookup.getSpanSize(index)
            remainingSpan -= spanSize
            // The loop stops at the first overflow, so in most cases only a few following items
            // are checked.
            if (remainingSpan < 0) return false
        }
        return true
    }

    private fun spanBoundary(
        spanIndex: Int,
        spanCount: Int,
        totalSpace: Int,
        startSpace: Int,
        endSpace: Int
    ): Int {
        // The product is computed in Long so it cannot overflow Int before the division. Integer
        // division rounds down, which gives start at index 0 and totalSpace minus end at index
        // spanCount.
        return (startSpace.toLong() + (totalSpace - startSpace.toLong() - endSpace) * spanIndex / spanCount).toInt()
    }
}
