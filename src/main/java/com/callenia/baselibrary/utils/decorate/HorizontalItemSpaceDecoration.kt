package com.callenia.baselibrary.utils.decorate

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a horizontal list (px): space between items, edgeSpace before the first and after the
 * last, verticalSpace above and below each item.
 */
class HorizontalItemSpaceDecoration(
    private val space: Int,
    private val edgeSpace: Int,
    private val verticalSpace: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) edgeSpace else space
        outRect.right = if (position == last) edgeSpace else 0
        outRect.top = verticalSpace
        outRect.bottom = verticalSpace
    }
}
