/*
 * Draws the text twice to give it an outline: first the glyph edges are stroked in a separate
 * color and width, then the superclass draws the normal fill on top. The outline width comes from
 * the styled attributes or a setter. Half of that width, rounded up, is added to every compound
 * padding so the outline fits inside the measured bounds. onDraw briefly switches the shared paint
 * to stroke mode, draws the layout, then restores the paint before the fill pass.
 */
package com.daltavia.pins_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.daltavia.pins_common.R
import kotlin.math.ceil

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var strokeColor = Color.BLACK
    /**
     * The default is 2dp in pixels. Any negative attribute value is clamped to zero below.
     */
    private var strokeWidth = 2f * resources.displayMetrics.density
    private var strokePadding = 0

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.StrokeTextView,
            defStyleAttr,
            0
        ).apply {
            try {
                strokeColor = getColor(R.styleable.StrokeTextView_strokeColor, Color.BLACK)
                strokeWidth =
                    getDimension(R.styleable.StrokeTextView_strokeWidth, strokeWidth).coerceAtLeast(
                        0f
                    )
            } finally {
                recycle()
            }
        }
        // A stroke spreads equally on both sides of the glyph edge, so only half the width needs
        // room. For example, a width of 5px gives ceil(2.5) = 3px of padding per side.
        strokePadding = ceil(strokeWidth / 2f).toInt()
    }

    fun setStrokeColor(color: Int) {
        if (strokeColor == color) return
        strokeColor = color
        invalidate()
    }

    fun setStrokeWidth(width: Float) {
        val coerceWidth = width.coerceAtLeast(0f)
        if (strokeWidth == coerceWidth) return
        strokeWidth = coerceWidth
        strokePadding = ceil(strokeWidth / 2f).toInt()
        // Stroke width affects compound paddings and thus measured size.
        requestLayout()
        invalidate()
    }

    /**
     * This does not call invalidate itself and relies on setText to trigger the redraw.
     */
    fun setText(text: String, @ColorInt strokeColor: Int) {
        this.strokeColor = strokeColor
        setText(text)
    }

    /**
     * Every side grows by strokePadding so the outline is not clipped. setStrokeWidth calls
     * requestLayout so a new padding changes the measured size.
     */
    override fun getCompoundPaddingLeft() = super.getCompoundPaddingLeft() + strokePadding

    override fun getCompoundPaddingTop() = super.getCompoundPaddingTop() + strokePadding

    override fun getCompoundPaddingRight() = super.getCompoundPaddingRight() + strokePadding

    override fun getCompoundPaddingBottom() = super.getCompoundPaddingBottom() + strokePadding

    override fun onDraw(canvas: Canvas) {
        val layout = layout
        // Falls back to plain drawing when the outline would be invisible or there is no layout or
        // text.
        if (strokeWidth <= 0f || layout == null || text.isEmpty()) {
            super.onDraw(canvas)
            return
        }
        // super.onDraw uses the same paint, so these fields are saved here and restored in
        // finally. Without that, the fill pass would also draw as a stroke.
        val textPaintColor = paint.color
        val textPaintStyle = paint.style
        val textPaintStrokeWidth = paint.strokeWidth
        val textPaintStrokeJoin = paint.strokeJoin
        val saveCount = canvas.save()
        try {
            val vSpace = height - compoundPaddingTop - compoundPaddingBottom
            val textHeight = layout.height
            val dSpace = textHeight - vSpace


            // At scroll position 0 the clip starts at the view's top, so the outline over the
            // first line is kept. Otherwise the clip begins strokePadding above the padded text
            // area.
            val drawTop: Int = when (scrollY) {
                0 -> 0
                else -> scrollY + extendedPaddingTop - strokePadding
            }
            // dSpace is how far the layout is taller than the visible space. Only when scrolled
            // exactly that far does the clip reach the view's bottom edge.
            val drawBottom: Int = scrollY + height - when (scrollY) {
                dSpace -> 0
                else -> extendedPaddingBottom - strokePadding
            }
            canvas.clipRect(
                (compoundPaddingLeft + scrollX - strokePadding).toFloat(),
                drawTop.toFloat(),
                (width - compoundPaddingRight + scrollX + strokePadding).toFloat(),
                drawBottom.toFloat()
            )
            paint.color = strokeColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.strokeJoin = Paint.Join.ROUND
            // Moves the origin to where the text starts, so the outline lines up with the fill the
            // superclass draws.
            canvas.translate(compoundPaddingLeft.toFloat(), totalPaddingTop.toFloat())
            layout.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
            paint.color = textPaintColor
            paint.style = textPaintStyle
            paint.strokeWidth = textPaintStrokeWidth
            paint.strokeJoin = textPaintStrokeJoin
        }

        // The fill is drawn last, over the inner half of the outline.
        super.onDraw(canvas)
    }
}
