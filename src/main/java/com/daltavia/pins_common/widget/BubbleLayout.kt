/*
 * A FrameLayout that draws a bubble behind its children. The padding leaves room for the triangle
 * on the look side. onDraw merges a rounded box and the triangle into one path, fills it, and then
 * strokes it. The setters only store values and request no layout or redraw. setLook and
 * setBubblePadding change the padding only when initPadding runs again.
 */
package com.daltavia.pins_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A bubble around its content: a rounded box with a border and a small triangle ("look") on one
 * side, placed along that side at the look position (or centred when none is set) plus the offset.
 */
class BubbleLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : FrameLayout(context!!, attrs) {

    enum class Look { LEFT, TOP, RIGHT, BOTTOM }

    /**
     * Sizes are in dp converted to pixels: at density 3, the triangle is 42 wide and 21 long and
     * the radius is 24.
     */
    private val density = resources.displayMetrics.density
    private val lookWidth = (14 * density).toInt()
    private val lookLength = (7 * density).toInt()
    private val radius = 8 * density
    private var look = Look.BOTTOM
    /**
     * A negative value means the triangle is centred along its side.
     */
    private var lookPosition = -1
    private var offsetX = 0
    private var offsetY = 0
    private var bubblePadding = (8 * density).toInt()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; style = Paint.Style.FILL }
    /**
     * The border starts with stroke width 0, which onDraw treats as no border.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; style = Paint.Style.STROKE }
    private val path = Path()

    init {
        // Without this, a ViewGroup skips onDraw and the bubble is never painted.
        setWillNotDraw(false)
        // Runs with the default BOTTOM look and padding. Later setters don't pad again until
        // initPadding is called.
        initPadding()
    }

    fun setLook(look: Look) {
        this.look = look
    }

    fun setLookPosition(position: Int) {
        lookPosition = position
    }

    fun getLookWidth(): Int = lookWidth

    fun setOffsetX(offset: Int) {
        offsetX = offset
    }

    fun setOffsetY(offset: Int) {
        offsetY = offset
    }

    fun setBubblePadding(padding: Int) {
        bubblePadding = padding
    }

    fun setBubbleColor(color: Int) {
        fillPaint.color = color
    }

    fun setBubbleBorderColor(color: Int) {
        borderPaint.color = color
    }

    fun setBubbleBorderSize(size: Int) {
        borderPaint.strokeWidth = size.toFloat()
    }

    /** Pads the content by the bubble padding, and on the look's side by the triangle too. */
    fun initPadding() {
        val p = bubblePadding
        when (look) {
            Look.LEFT -> setPadding(p + lookLength, p, p, p)
            Look.TOP -> setPadding(p, p + lookLength, p, p)
            Look.RIGHT -> setPadding(p, p, p + lookLength, p)
            Look.BOTTOM -> setPadding(p, p, p, p + lookLength)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The box is inset by half the stroke so the border isn't clipped at the view's edge.
        val half = borderPaint.strokeWidth / 2
        val box = RectF(half, half, width - half, height - half)
        // The box shrinks on the look side, leaving the strip where the triangle is drawn.
        when (look) {
            Look.LEFT -> box.left += lookLength
            Look.TOP -> box.top += lookLength
            Look.RIGHT -> box.right -= lookLength
            Look.BOTTOM -> box.bottom -= lookLength
        }
        path.reset()
        path.addRoundRect(box, radius, radius, Path.Direction.CW)
        val horizontal = look == Look.TOP || look == Look.BOTTOM
        val side = if (horizontal) box.width() else box.height()
        // Start is measured from the box corner and kept between the radius and the far end minus
        // the radius and triangle width. For example, at density 1 with a box width of 200:
        // centred gives (200 - 14) / 2 = 93, and a position of 190 is clamped to 178. A side of 20
        // gives an upper bound of -2, which is raised to 8.
        val start = ((if (lookPosition >= 0) lookPosition.toFloat() else (side - lookWidth) / 2) +
                (if (horizontal) offsetX else offsetY)).coerceIn(radius, (side - radius - lookWidth).coerceAtLeast(radius))
        val triangle = Path()
        when (look) {
            // The base sits on the box edge and the tip points outward at the middle of the base.
            Look.TOP -> triangle.apply { moveTo(box.left + start, box.top); lineTo(box.left + start + lookWidth / 2f, box.top - lookLength); lineTo(box.left + start + lookWidth, box.top) }
            Look.BOTTOM -> triangle.apply { moveTo(box.left + start, box.bottom); lineTo(box.left + start + lookWidth / 2f, box.bottom + lookLength); lineTo(box.left + start + lookWidth, box.bottom) }
            Look.LEFT -> triangle.apply { moveTo(box.left, box.top + start); lineTo(box.left - lookLength, box.top + start + lookWidth / 2f); lineTo(box.left, box.top + start + lookWidth) }
            Look.RIGHT -> triangle.apply { moveTo(box.right, box.top + start); lineTo(box.right + lookLength, box.top + start + lookWidth / 2f); lineTo(box.right, box.top + start + lookWidth) }
        }
        triangle.close()
        // The union makes one outline, so the border doesn't draw a line across the triangle's
        // base.
        path.op(triangle, Path.Op.UNION)
        canvas.drawPath(path, fillPaint)
        // The fill is drawn first and the stroke on top of it.
        if (borderPaint.strokeWidth > 0) canvas.drawPath(path, borderPaint)
        // Children are drawn after onDraw, so they sit above the bubble.
        super.onDraw(canvas)
    }
}
