/*
 * Builds RecyclerView layout managers from a Context. Vertical and horizontal lists use
 * WrapContentLinearLayoutManager, and grids use the stock GridLayoutManager with the given span
 * count.
 */
package com.callenia.baselibrary.manager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

object LayoutManagerUtil {
    @JvmStatic
    fun getVerticalLinearLayoutManager(context: Context): LinearLayoutManager =
        WrapContentLinearLayoutManager(context)

    /**
     * Horizontal and not reversed, so items run from the start edge.
     */
    @JvmStatic
    fun getHorizontalLinearLayoutManager(context: Context): LinearLayoutManager =
        WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    @JvmStatic
    fun getGridLayoutManager(context: Context, spanCount: Int): GridLayoutManager =
        GridLayoutManager(context, spanCount)
}
