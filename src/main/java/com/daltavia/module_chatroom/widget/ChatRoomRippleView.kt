/*
 * Draws rings that grow outward from the view's centre and fade as they go, for a sound-wave
 * ripple. mAlphas and mRadius are parallel lists, so index i in each describes the same ring.
 * Every onDraw pass paints each ring, then grows it by one pixel and lowers its alpha, drops rings
 * past the maximum radius, and appends a new ring once the newest one reaches mWaveSpace. Redraws
 * repeat only while isWave is true and the view has window focus. The maximum radius is half the
 * smaller side unless setMaxRadius fixes it.
 */
package com.daltavia.module_chatroom.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.daltavia.module_chatroom.R

/**
 * description  : 自定义声波扩散
 */
class ChatRoomRippleView : View {

    /**
     * Passes defStyleAttr 0, so only the XML attributes and the field defaults below apply.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // initAttrs must run first, so that initPaint copies the styled stroke width rather than
        // the default.
        initAttrs(context, attrs, defStyleAttr)
        initPaint()
    }

    //画笔颜色
    private var mWaveColor: Int = Color.WHITE
    //线的宽度
    private var mWaveWidth: Float = 5f
    //圆射中心距离，与线的宽度
    private var mWaveSpace: Int = 3
    //圆射中心半径
    private var mCircularRadius = 50f
    //最大半径，一定要小于 View 的宽高
    private var mMaxRadius: Int = 300
    //是否是填充圆心
    private var isFillCircular: Boolean = true
    //最大半径点的透明度，由大到小
    private val mAlphas = mutableListOf<Int>()
    //半径，由小到大
    private val mRadius = mutableListOf<Int>()
    //画笔
    private var mPaint = Paint()
    //是否开始波纹
    private var isWave: Boolean = false

    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val ta: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ChatRoomRippleView, defStyle, 0)
        mWaveColor =
            ta.getColor(R.styleable.ChatRoomRippleView_rippleCircleColor, mWaveColor)
        mWaveWidth =
            ta.getDimension(R.styleable.ChatRoomRippleView_rippleCircleWidth, mWaveWidth)
        mWaveSpace =
            ta.getInt(R.styleable.ChatRoomRippleView_rippleCircleSpace, mWaveSpace)
        isFillCircular =
            ta.getBoolean(R.styleable.ChatRoomRippleView_rippleCircleFill, isFillCircular)
        mCircularRadius =
            ta.getDimension(R.styleable.ChatRoomRippleView_rippleCircleRadius, mCircularRadius)
        ta.recycle()
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        mPaint.let {
            it.isAntiAlias = true
            it.style = Paint.Style.STROKE
            it.strokeWidth = mWaveWidth
        }
        // Seeds the first ring; onDraw only spawns new rings while the list is non-empty.
        addRippleWave()
    }

    /**
     * Only setMaxRadius sets this, which stops later measures and focus changes from overwriting
     * that radius.
     */
    private var completedMeasure = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!completedMeasure) {
            val width = measuredWidth
            val height = measuredHeight
            handleViewSize(width, height)
        }
    }

    private fun handleViewSize(width: Int, height: Int) {
        // For example, a 400 x 300 view gives 300 / 2 = 150.
        mMaxRadius = if (width > height) {
            height / 2
        } else {
            width / 2
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Width and height are final by the time focus arrives, so, unless a caller has set it,
        // the maximum radius is taken again from the laid-out size.
        if (!completedMeasure) {
            handleViewSize(getWidth(), getHeight())
        }
        invalidate()
    }

    /**
     * While the view has no window focus, redraw requests are dropped and the ripple pauses;
     * onWindowFocusChanged invalidates again when focus returns.
     */
    override fun invalidate() {
        if (hasWindowFocus()) {
            super.invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        mPaint.color = mWaveColor
        val mRadiusSize = mAlphas.size
        // Indexes of finished rings are collected here so that neither list changes size during
        // the loop.
        val removed = mutableListOf<Int>()
        //遍历半径集合，改变其透明度
        for (i in 0 until mRadiusSize) {
            val alpha: Int = mAlphas[i]
            //设置当前圆的透明度
            mPaint.alpha = alpha
            val radius: Int = mRadius[i]
            if (isFillCircular) {
                //画填充圆
                mPaint.style = Paint.Style.FILL
                // The fill and the ring outline use the same alpha, so they fade together.
                canvas.drawCircle(
                    (width / 2).toFloat(),
                    (height / 2).toFloat(),
                    (radius + mCircularRadius),
                    mPaint
                )
                //画圆环
                mPaint.style = Paint.Style.STROKE
                mPaint.strokeWidth = mWaveWidth
                canvas.drawCircle(
                    (width / 2).toFloat(),
                    (height / 2).toFloat(),
                    (radius + mCircularRadius),
                    mPaint
                )
            } else {
                //画圆环
                mPaint.style = Paint.Style.STROKE
                mPaint.strokeWidth = mWaveWidth
                canvas.drawCircle(
                    (width / 2).toFloat(),
                    (height / 2).toFloat(),
                    (radius + mCircularRadius),
                    mPaint
                )
            }
            //处理超过集合条件的数据
            val clearPosition: Float = radius + mCircularRadius
            when {
                //增长半径的透明度
                (alpha > 0 && clearPosition <= mMaxRadius) -> {
                    // Alpha falls linearly to 0 at the maximum radius. With centre radius 50, max
                    // 300 and radius 0, it is 255 * (1 - 50/300) = 212. At radius 250 it reaches
                    // 0, and the ring is removed on the next pass.
                    mAlphas[i] = (255 * (1.0f - (1.0f * (radius + mCircularRadius)) / mMaxRadius)).toInt()
                    mRadius[i] = radius + 1
                }

                //去除半径集合的数据
                (alpha <= 0 || clearPosition > mMaxRadius) -> {
                    removed.add(i)
                }
            }
        }
        // Removing from the highest index down keeps the lower indexes still to be removed valid.
        for (i in removed.asReversed()) {
            mRadius.removeAt(i)
            mAlphas.removeAt(i)
        }
        //1 添加波纹
        if (mRadius.isNotEmpty() && mRadius[mRadius.size - 1] == mWaveSpace) {
            addRippleWave()
        }

        if (isWave) {
            invalidate()
        }
    }


    /**
     * 设置画笔颜色
     */
    fun setWaveColor(color: Int) {
        // onDraw reads this colour on every pass, so a change shows on the next frame.
        this.mWaveColor = color
    }

    /**
     * 设置圆射间距
     */
    fun setWaveSpace(w: Int) {
        // onDraw matches this with equality against the newest ring's radius.
        mWaveSpace = w
    }

    /**
     * 设置最大半径
     */
    fun setMaxRadius(max: Int) {
        // Clamping only happens through the alpha formula, so the value should fit inside the
        // view.
        mMaxRadius = max
        completedMeasure = true
    }

    /**
     * 设置圆射中心半径
     */
    fun setCircularRadius(radius: Float) {
        // This value is added to every ring radius when drawing and when testing for removal.
        mCircularRadius = radius
    }


    /**
     * 添加一条波纹
     */
    fun addRippleWave() {
        //透明度
        mAlphas.add(10)
        //半径
        mRadius.add(0)
    }

}
