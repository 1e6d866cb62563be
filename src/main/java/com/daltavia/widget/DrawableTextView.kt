/*
 * A TextView that shows one drawable on one side of its text, sized and placed from XML attributes
 * or from setter calls. The attributes and each setter store the drawable, side and size in
 * fields, then call initDrawable. initDrawable sets the drawable's bounds and passes it to
 * setCompoundDrawables with null on the other three sides. The resource-id setters remember the
 * last id, so a repeat call for the same side skips the work. An optional medium weight thickens
 * the glyphs by stroking the text paint.
 */
package com.daltavia.widget

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import java.util.Locale

class DrawableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Resource id from the last id-based setter. The Drawable setters reset it to 0, so a
     * following id call always reloads.
     */
    private var mLastDrawableId = 0
    private var mDrawable: Drawable? = null
    /**
     * One of the four companion side constants. Any other value read from XML leaves the compound
     * drawables untouched.
     */
    private var mPosition = DRAWABLE_END
    private var mDrawableSize = 0
    /**
     * 10 dp converted to pixels, used as the default drawable width and height.
     */
    private var dp10 = dp2px(SIZE_10)
    private var mDrawableWidth = 0
    private var mDrawableHeight = 0

    init {
        initAttr(context, attrs)
    }

    private fun initAttr(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView, 0, 0)
        mDrawable = array.getDrawable(R.styleable.DrawableTextView_drawable)
        // 0 means unset, which lets width and height decide the bounds.
        mDrawableSize = array.getDimensionPixelOffset(R.styleable.DrawableTextView_drawableSize, 0)
        mDrawableWidth = array.getDimensionPixelOffset(R.styleable.DrawableTextView_drawableWidth, dp10)
        mDrawableHeight = array.getDimensionPixelOffset(R.styleable.DrawableTextView_drawableHeight, dp10)
        mPosition = array.getInt(R.styleable.DrawableTextView_drawablePosition, DRAWABLE_END)
        val isMediumWeight = array.getBoolean(R.styleable.DrawableTextView_mediumWeight, false)
        if (isMediumWeight) {
            setMediumTextWeight()
        }
        array.recycle()
        initDrawable()
    }

    private fun initDrawable() {
        // A positive square size takes precedence: drawableSize 24px gives 24x24 bounds whatever
        // width and height hold. setCompoundDrawables uses the bounds as set, so they must be
        // applied first.
        if (mDrawableSize > 0) {
            mDrawable?.setBounds(0, 0, mDrawableSize, mDrawableSize)
        } else {
            mDrawable?.setBounds(0, 0, mDrawableWidth, mDrawableHeight)
        }
        // In RTL layouts start and end are swapped
        val position = when {
            // setCompoundDrawables takes absolute left and right, so in RTL a START request goes
            // on the right. Top and bottom stay as they are.
            !isRTL() -> mPosition
            mPosition == DRAWABLE_START -> DRAWABLE_END
            mPosition == DRAWABLE_END -> DRAWABLE_START
            else -> mPosition
        }
        when (position) {
            DRAWABLE_START -> setCompoundDrawables(mDrawable, null, null, null)
            DRAWABLE_TOP -> setCompoundDrawables(null, mDrawable, null, null)
            DRAWABLE_END -> setCompoundDrawables(null, null, mDrawable, null)
            DRAWABLE_BOTTOM -> setCompoundDrawables(null, null, null, mDrawable)
            else -> return
        }
    }

    fun updateDrawableTint(tintColor: Int) {
        // Tints only the current drawable object; a drawable set later is not tinted.
        mDrawable?.setTint(tintColor)
    }
    fun setDrawableSize(size: Int) {
        setDrawableSize(size, size)
    }

    fun setDrawableSize(width: Int, height: Int) {
        // These only take effect while no positive drawableSize came from XML, since initDrawable
        // checks that first.
        mDrawableHeight = height
        mDrawableWidth = width
        initDrawable()
    }

    fun setDrawableStart(resId: Int) {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return
        // Skips reloading the same resource, but the drawable is still loaded before the check.
        // The id is shared by all four sides, so the side is compared as well.
        if (resId == mLastDrawableId && mPosition == DRAWABLE_START) {
            return
        }
        // The Drawable overload clears mLastDrawableId, so the id has to be stored after it
        // returns.
        setDrawableStart(drawable)
        mLastDrawableId = resId
    }

    fun setDrawableStart(drawable: Drawable?) {
        mDrawable = drawable
        mPosition = DRAWABLE_START
        mLastDrawableId = 0
        initDrawable()
        postInvalidate()
    }

    /**
     * Same id check as setDrawableStart, keyed on the top side.
     */
    fun setDrawableTop(resId: Int) {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return
        if (resId == mLastDrawableId && mPosition == DRAWABLE_TOP) {
            return
        }
        setDrawableTop(drawable)
        mLastDrawableId = resId
    }

    fun setDrawableTop(drawable: Drawable) {
        mDrawable = drawable
        mPosition = DRAWABLE_TOP
        mLastDrawableId = 0
        initDrawable()
        postInvalidate()
    }

    fun setDrawableEnd(resId: Int) {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return
        if (resId == mLastDrawableId && mPosition == DRAWABLE_END) {
            return
        }
        setDrawableEnd(drawable)
        mLastDrawableId = resId
    }

    fun setDrawableEnd(drawable: Drawable?) {
        mDrawable = drawable
        mPosition = DRAWABLE_END
        mLastDrawableId = 0
        initDrawable()
        postInvalidate()
    }

    fun setDrawableBottom(resId: Int) {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return
        if (resId == mLastDrawableId && mPosition == DRAWABLE_BOTTOM) {
            return
        }
        setDrawableBottom(drawable)
        mLastDrawableId = resId
    }

    fun setDrawableBottom(drawable: Drawable) {
        mDrawable = drawable
        mPosition = DRAWABLE_BOTTOM
        mLastDrawableId = 0
        initDrawable()
        postInvalidate()
    }

    fun setMediumTextWeight() {
        setTypeface(Typeface.DEFAULT)
        // Stroking the fill with a thin 0.8px stroke widens each glyph, giving a weight between
        // normal and bold while keeping the default typeface.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 0.8f
        postInvalidate()
    }

    private fun dp2px(pxValue: Int): Int {
        val scale = context.resources.displayMetrics.density
        // Multiplies by screen density and adds 0.5 before truncating, so the result is rounded;
        // at density 2.75, 10 becomes 28.
        return (pxValue * scale + 0.5f).toInt()
    }

    private fun isRTL(): Boolean {
        val localeApp = context.applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL == ApplicationInfo.FLAG_SUPPORTS_RTL
        val localeSystem = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        // RTL applies only when the app declares RTL support and the default locale is
        // right-to-left; the view's own layout direction is not consulted.
        return localeApp && localeSystem
    }

    companion object {
        /**
         * initAttr compares getInt results against these, so XML position values must use the same
         * numbers.
         */
        private const val DRAWABLE_START = 1
        private const val DRAWABLE_TOP = 2
        private const val DRAWABLE_END = 3
        private const val DRAWABLE_BOTTOM = 4
        private const val SIZE_10 = 10
    }
}
