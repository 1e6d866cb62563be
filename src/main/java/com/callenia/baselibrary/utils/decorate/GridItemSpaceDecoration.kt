package com.callenia.baselibrary.utils.decorate

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing (px): space between the columns, shared evenly so all cells keep one width;
 * topSpace above the first row; bottomSpace below every row.
 */
class GridItemSpaceDecoration(
    private val spanCount: Int,
    private val space: Int,
    private val topSpace: Int = 0,
    private val bottomSpace: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        outRect.top = if (position < spanCount) topSpace else 0
        outRect.bottom = bottomSpace
    }
}
