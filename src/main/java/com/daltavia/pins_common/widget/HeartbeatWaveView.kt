/*
 * Draws a square heart filled with a moving two-tone water wave, plus an optional background,
 * border and bubble. Construction reads the attributes and builds the paints. onSizeChanged draws
 * two sine waves once into a bitmap that becomes a repeating shader on the fill paint, and onDraw
 * only moves and scales that shader through its local matrix before tracing the heart. An
 * AnimatorSet started on attach drives the ratio setters by property name, and detaching cancels
 * and drops it.
 */
package com.daltavia.pins_common.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import com.daltavia.pins_common.R

import kotlin.math.sin

/**
 * @Description: 新版爱心波浪效果
 */
class HeartbeatWaveView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Set together to one square size in onMeasure; initShader draws nothing until both are
     * positive.
     */
    private var mViewWidth = 0

    private var mViewHeight = 0

    private val mWaveAnimDuration: Long = 1800

    private var mWaveCycleRatio = 0f

    // 爱心边框宽度
    private var mHeartBorderWidth = 0f

    /**
     * Filled fraction measured from the bottom: onDraw puts the water surface at height × (1 −
     * ratio), and drawBubble shows its bubble only for some levels.
     */
    private var mWaveLevelRatio = 0f
    /**
     * onDraw divides this by DEFAULT_WAVE_AMPLITUDE_RATIO to get the vertical shader scale, so
     * 0.05 leaves the bitmap wave unscaled.
     */
    private var mWaveAmplitudeRatio = 0f
    /**
     * Shift in view widths; the bitmap holds one sine period per width, so going from 0 to 1
     * scrolls exactly one period and the loop joins without a jump.
     */
    private var mWaveTranslateRatio = 0f
    private var mWaveBubbleEnable = false

    // 爱心边框画笔颜色
    private var mHeartBorderColor = 0

    // 爱心背景画笔颜色
    private var mHeartBackgroundColor = 0

    //水波上层颜色
    private var mWaveAboveColor = 0

    //水波下层颜色
    private var mWaveBehindColor = 0

    /**
     * 填充爱心
     */
    private lateinit var mHeartPaint: Paint

    /**
     * 爱心背景
     */
    private lateinit var mHeartBgroundPaint: Paint

    /**
     * 绘制爱心边框
     */
    private lateinit var mHeartBorderPaint: Paint

    /**
     * 绘制气泡
     */
    private lateinit var mHeartBubblePaint: Paint
    /**
     * Shared with mHeartPaint, so changing its local matrix moves the fill without redrawing the
     * bitmap; it stays null until a positive size is known.
     */
    private var mWaveShader: Shader? = null
    private var mShaderMatrix: Matrix? = null
    private var mAnimSet: AnimatorSet? = null
    /**
     * The field matters as well as the paint: drawHeart skips the background pass while the field
     * is 0, so passing 0 hides the background.
     */
    fun setHeartBackgroundColor(bgroundColors: Int) {
        mHeartBackgroundColor = bgroundColors
        mHeartBgroundPaint.color = bgroundColors
        invalidate()
    }

    var waveLevelRatio: Float
        get() = mWaveLevelRatio
        set(waveLevelRatio) {
            if (mWaveLevelRatio != waveLevelRatio) {
                mWaveLevelRatio = waveLevelRatio
                invalidate()
            }
        }

    fun setWaveAmplitudeRatio(waveAmplitudeRatio: Float) {
        if (mWaveAmplitudeRatio != waveAmplitudeRatio) {
            mWaveAmplitudeRatio = waveAmplitudeRatio
            invalidate()
        }
    }

    /**
     * Values at or below zero are ignored, so the 0 the translate animator emits at each loop
     * start leaves the previous shift in place.
     */
    fun setWaveTranslateRatio(waveTranslateRatio: Float) {
        if (mWaveTranslateRatio != waveTranslateRatio && waveTranslateRatio > 0) {
            mWaveTranslateRatio = waveTranslateRatio
            invalidate()
        }
    }

    fun setWaveCycleRatio(waveCycleRatio: Float) {
        if (mWaveCycleRatio != waveCycleRatio) {
            mWaveCycleRatio = waveCycleRatio
            invalidate()
        }
    }

    /**
     * Unset attributes fall back to level 0.5, amplitude 0.05, no border, a transparent
     * background, and red waves and border.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HeartWaveView)
        mHeartBorderWidth =
            ta.getDimensionPixelSize(R.styleable.HeartWaveView_heartBorderWidth, 0).toFloat()
        mHeartBackgroundColor =
            ta.getColor(R.styleable.HeartWaveView_heartBackgroundColor, Color.TRANSPARENT)
        mHeartBorderColor =
            ta.getColor(R.styleable.HeartWaveView_heartBorderColor, Color.RED)
        mWaveAboveColor = ta.getColor(R.styleable.HeartWaveView_waveAboveColor, Color.RED)
        mWaveBehindColor =
            ta.getColor(R.styleable.HeartWaveView_waveBehindColor, 0x33FF0000)
        mWaveLevelRatio = ta.getFloat(R.styleable.HeartWaveView_waveLevelRatio, 0.5f)
        mWaveAmplitudeRatio = ta.getFloat(R.styleable.HeartWaveView_waveAmplitudeRatio, 0.05f)
        mWaveBubbleEnable = ta.getBoolean(R.styleable.HeartWaveView_waveBubbleEnable, false)
        ta.recycle()
    }

    /**
     * Must run after initAttrs because each paint copies a color or stroke width read there; the
     * fill paint's shader is added later by initShader.
     */
    private fun initPaint() {
        //爱心内部填充画笔
        mHeartPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mHeartPaint.color = mWaveAboveColor
        mHeartPaint.isAntiAlias = true
        //爱心背景画笔
        mHeartBgroundPaint = Paint()
        mHeartBgroundPaint.color = mHeartBackgroundColor
        mHeartBgroundPaint.isAntiAlias = true
        mHeartBgroundPaint.style = Paint.Style.FILL_AND_STROKE
        //绘制爱心边框画笔
        mHeartBorderPaint = Paint()
        mHeartBorderPaint.style = Paint.Style.STROKE
        mHeartBorderPaint.strokeWidth = mHeartBorderWidth
        mHeartBorderPaint.color = mHeartBorderColor
        mHeartBorderPaint.isAntiAlias = true
        //绘制气泡
        mHeartBubblePaint = Paint()
        mHeartBubblePaint.style = Paint.Style.FILL
        mHeartBubblePaint.strokeWidth = 2f
        mHeartBubblePaint.color = mWaveBehindColor
        mHeartBubblePaint.isAntiAlias = true
        mShaderMatrix = Matrix()
    }

    /**
     * 尺寸非正数时不初始化
     */
    private fun initShader() {
        if (mViewHeight <= 0 || mViewWidth <= 0) {
            return
        }
        // One sine period spans the width (angular frequency 2π / width), with an amplitude of 5%
        // of height around the middle line; both paths start and end on the bottom edge (y =
        // height), so each fills the area under its curve.
        val mDefaultAngularFrequency = 2.0f * Math.PI / mViewWidth.toDouble()
        val mDefaultAmplitude = mViewHeight * DEFAULT_WAVE_AMPLITUDE_RATIO
        val mDefaultWaterLevel = (height * DEFAULT_WAVE_LEVEL_RATIO).toDouble()
        val mDefaultWaveLength = mViewHeight.toFloat()

        // 初始化波浪的shader,其实就是个Bitmap+BitmapShader
        val bitmap = Bitmap.createBitmap(mViewWidth, mViewHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        wavePaint.style = Paint.Style.FILL
        wavePaint.isAntiAlias = true
        wavePaint.isFilterBitmap = true
        val upperWavePath = Path()
        upperWavePath.moveTo(0f, mDefaultWaveLength)
        val subWavePath = Path()
        subWavePath.moveTo(0f, mDefaultWaveLength)
        //画上层水波
        for (i in 0..mViewWidth) {
            // The back wave is shifted by (width / 4, integer division) × angular frequency; for
            // width 400 that is 100 × 2π / 400 = π/2, a quarter period.
            upperWavePath.lineTo(
                i.toFloat(),
                mDefaultWaterLevel.toFloat() + (mDefaultAmplitude * sin(mDefaultAngularFrequency * i)).toFloat()
            )
            //画未填充层水波
            subWavePath.lineTo(
                i.toFloat(),
                mDefaultWaterLevel.toFloat() + (mDefaultAmplitude * sin(
                    mDefaultAngularFrequency * i + mViewWidth / 4 * (mDefaultAngularFrequency)
                )).toFloat()
            )
        }
        //闭合右下角
        upperWavePath.lineTo((mViewWidth + 1).toFloat(), mDefaultWaveLength)
        subWavePath.lineTo((mViewWidth + 1).toFloat(), mDefaultWaveLength)
        // The back wave is drawn first so the front one covers it; the back color shows only
        // between the two curves.
        wavePaint.color = mWaveBehindColor
        canvas.drawPath(subWavePath, wavePaint)
        wavePaint.color = mWaveAboveColor
        canvas.drawPath(upperWavePath, wavePaint)

        // 使用图像构造Shader
        mWaveShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
        // REPEAT tiles the one-period bitmap sideways as onDraw scrolls it; CLAMP extends the edge
        // rows, so when the surface moves up the area below stays filled and the area above stays
        // empty.
        mHeartPaint.shader = mWaveShader
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startWaveAnim()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the reference makes the next attach build fresh animators.
        mAnimSet?.cancel()
        mAnimSet = null
    }

    /**
     * Ignores the spec modes and takes the smaller size as a square; a 300 × 500 spec gives 300 ×
     * 300.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val size = widthSize.coerceAtMost(heightSize)
        mViewWidth = size
        mViewHeight = size
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initShader()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 消除锯齿
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // setTranslate replaces the previous frame's matrix. With height 400 and level 0.7, the y
        // shift of (0.5 − 0.7) × 400 = −80 moves the bitmap's middle line from 200 to 120, which
        // is 400 × (1 − 0.7).
        mShaderMatrix?.setTranslate(
            mWaveTranslateRatio * mViewWidth,
            (DEFAULT_WAVE_LEVEL_RATIO - mWaveLevelRatio) * mViewHeight
        )
        // 按周期和振幅缩放
        mShaderMatrix?.postScale(
            mWaveCycleRatio,
            mWaveAmplitudeRatio / DEFAULT_WAVE_AMPLITUDE_RATIO,
            0.0f,
            mViewHeight * (1 - mWaveLevelRatio)
        )
        // The scale pivots on the surface line, so it changes wave height and period without
        // moving the water level; amplitude 0.08 gives a vertical factor of 0.08 / 0.05 = 1.6.
        mWaveShader?.setLocalMatrix(mShaderMatrix)
        drawHeart(canvas)
        // 绘制小气泡
        if (mWaveBubbleEnable) {
            drawBubble(canvas)
        }
    }

    /**
     * Two cubic Bézier subpaths run from a notch at (width/2, width/7) to a tip at (width/2, 0.9 ×
     * width − border), bulging past the top and sides. For width 350 the notch is at y 50, and the
     * right lobe's controls are (291.7, −70) and (490, 175), mirrored on the left. Background,
     * fill and border are drawn in that order, each later one on top.
     */
    private fun drawHeart(canvas: Canvas) {
        val width = mViewWidth.toFloat()
        val left = width / 2.0f
        val mHeightModify = 0f
        val controlDiameter = width / 5f
        val initialY = width / 7f
        // 爱心带边框,爱心大小缩小10%
        val endDiameter = width * 0.9f - mHeartBorderWidth
        val path = Path()
        path.moveTo(left, initialY)
        val leftControlRadius = width / 6f
        val rightControlRadiu = (width / 6f * 5)
        path.cubicTo(
            rightControlRadiu,
            -controlDiameter + mHeightModify,
            width + controlDiameter * 2,
            controlDiameter * 2.5f + mHeightModify,
            left,
            endDiameter
        )
        path.moveTo(left, initialY)
        path.cubicTo(
            leftControlRadius,
            -controlDiameter + mHeightModify,
            -controlDiameter * 2,
            controlDiameter * 2.5f + mHeightModify,
            left,
            endDiameter
        )
        // 0 is Color.TRANSPARENT, the attribute default, so the background pass runs only when a
        // color was set.
        if (mHeartBackgroundColor != 0) {
            canvas.drawPath(path, mHeartBgroundPaint)
        }
        // 填充区域
        canvas.drawPath(path, mHeartPaint)
        // 爱心边框
        if (mHeartBorderWidth > 0) {
            canvas.drawPath(path, mHeartBorderPaint)
        }
    }

    /**
     * 绘制气泡
     */
    private fun drawBubble(canvas: Canvas) {
        // Drawn only for levels strictly between 0.45 and 0.9; the circle sits at x = 0.3 × width,
        // two radii below the surface. For size 320 at level 0.6, that is radius 20 with its
        // center at y 128 + 40 = 168.
        if (mWaveLevelRatio > 0.45 && mWaveLevelRatio < 0.9) {
            val left = mViewWidth / 10f * 3
            val radius = mViewWidth / 16f
            val top = mViewHeight * (1 - mWaveLevelRatio) + 2 * radius
            canvas.drawCircle(left, top, radius, mHeartBubblePaint)
        }
    }

    // 启动波浪动画
    private fun startWaveAnim() {
        // Built once and reused until detach; the property names must match the setters, which
        // ObjectAnimator finds by name.
        if (mAnimSet == null) {
            val translateAnim =
                ObjectAnimator.ofFloat(
                    this,
                    "waveTranslateRatio",
                    0f,
                    1f
                )
            translateAnim.repeatCount = ValueAnimator.INFINITE
            translateAnim.interpolator = LinearInterpolator()
            translateAnim.duration = mWaveAnimDuration
            val scaleAnim = ObjectAnimator.ofFloat(
                this,
                "waveCycleRatio",
                0.8f,
                1f
            )
            // Plays once over 14.4 s and then holds at 1.
            scaleAnim.interpolator = DecelerateInterpolator()
            scaleAnim.duration = mWaveAnimDuration * 8
            val amplitudeAnim = ObjectAnimator.ofFloat(
                this,
                "waveAmplitudeRatio",
                DEFAULT_WAVE_AMPLITUDE_RATIO,
                0.08f
            )
            // Reverses endlessly, taking 9 s each way between 0.05 and 0.08.
            amplitudeAnim.repeatCount = ValueAnimator.INFINITE
            amplitudeAnim.repeatMode = ValueAnimator.REVERSE
            amplitudeAnim.interpolator = LinearInterpolator()
            amplitudeAnim.duration = mWaveAnimDuration * 5
            mAnimSet = AnimatorSet()
            mAnimSet?.playTogether(translateAnim, scaleAnim, amplitudeAnim)
        }
        mAnimSet?.start()
    }

    companion object {
        const val DEFAULT_WAVE_LEVEL_RATIO = 0.5f
        const val DEFAULT_WAVE_AMPLITUDE_RATIO = 0.05f
    }

    /**
     * Must stay after the property initializers: Kotlin runs initializers and init blocks top to
     * bottom, so if this block came earlier, lines such as mWaveLevelRatio = 0f would overwrite
     * the attribute values.
     */
    init {
        initAttrs(attrs)
        initPaint()
    }
}
