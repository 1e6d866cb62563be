/*
 * Reserves a strip under each qualifying item in getItemOffsets and paints it in onDraw. Both ask
 * hasLine, so the space and the paint always match. Turning drawLastItem off removes the strip
 * from the last adapter position only.
 */
package com.callenia.baselibrary.utils.decorate

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of one colour and height (px) under each item of a vertical list; under the last item
 * only while drawLastItem is on.
 */
class DividerItemDecoration(color: Int, private val height: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }
    private var drawLastItem = true

    fun setDrawLastItem(draw: Boolean) {
        drawLastItem = draw
    }

    /**
     * Position -1 means the view has no adapter position, so it gets no line. For example, with 5
     * items and drawLastItem off, positions 0 to 3 get a line and 4 does not.
     */
    private fun hasLine(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position >= 0 && (drawLastItem || position < count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = if (hasLine(parent, view)) height else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasLine(parent, child)) continue
            // The strip starts at the child's bottom edge, inside the offset reserved below it,
            // and spans the list's width minus its side padding.
            val top = child.bottom.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
        }
    }
}
