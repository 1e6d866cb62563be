/*
 * Holds the settings for one image load: target view and source, placeholder and error images, a
 * size override, circle, border and corner rounding, blur and gray effects, bitmap config,
 * priority, thumbnail scale, cache choices and animated loading. Every constructor argument has a
 * default, so callers pass only what they need. Each value sits in a private field that is read
 * through a get or is function. Eleven of them, including the source, circle flag, blur values and
 * priority, also have setters and can change after construction; the rest stay fixed.
 */
package com.daltavia.image.config

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.daltavia.image.config.enum_.ImageDiskCacheType
import com.daltavia.image.config.enum_.ImageLoadPriority
import com.daltavia.image.progress.OnProgressListener

/**
 * The constructor takes plain parameters, not properties. Each one is copied into a same-named
 * private field below, and each field initializer refers to its parameter.
 */
class ImageLoaderOptions(
    targetView: ImageView? = null,
    res: Any? = null,
    placeholderResId: Int = Int.MIN_VALUE,
    placeholderDrawable: Drawable? = null,
    errorResId: Int = Int.MIN_VALUE,
    errorDrawable: Drawable? = null,
    overrideWidth: Int = 0,
    overrideHeight: Int = 0,
    isCircle: Boolean = false,
    borderWidth: Float = 0f,
    borderColor: Int = 0,
    roundRadius: Float = 0f,
    roundRadiusArray: FloatArray? = null,
    isBlurMode: Boolean = false,
    blurRadius: Int = 15,
    blurSampling: Int = 5,
    isGrayMode: Boolean = false,
    format: Bitmap.Config? = null,
    loadPriority: ImageLoadPriority = ImageLoadPriority.NORMAL,
    thumbnail: Float = 0f,
    skipMemoryCache: Boolean = false,
    isAnimLoad: Boolean = false,
    diskCacheStrategy: ImageDiskCacheType = ImageDiskCacheType.RESOURCE,

    onProgressListener: OnProgressListener? = null
) {

    init {
        require(targetView == null) { "ImageView 不能为空" }
    }

    //ImageView
    private var targetView: ImageView? = targetView

    fun getTargetView() = targetView

    fun setTargetView(targetView: ImageView?) {
        this.targetView = targetView
    }

    //资源地址
    private var res: Any? = res

    fun getRes() = res

    fun setRes(res: Any?) {
        this.res = res
    }

    //占位图ResId
    private var placeholderResId: Int = placeholderResId

    fun getPlaceholderResId() = placeholderResId

    fun setPlaceholderResId(placeholderResId: Int) {
        this.placeholderResId = placeholderResId
    }

    //占位图Drawable
    private val placeholderDrawable: Drawable? = placeholderDrawable

    fun getPlaceholderDrawable() = placeholderDrawable

    //错误图ResId
    private val errorResId: Int = errorResId

    fun getErrorResId() = errorResId

    //错误图Drawable
    private val errorDrawable: Drawable? = errorDrawable

    fun getErrorDrawable() = errorDrawable

    //宽度
    private val overrideWidth: Int = overrideWidth

    fun getOverrideWidth() = overrideWidth

    //高度
    private val overrideHeight: Int = overrideHeight

    fun getOverrideHeight() = overrideHeight

    //是否显示为圆型
    private var isCircle: Boolean = isCircle

    fun isCircle() = isCircle

    fun setCircle(circle: Boolean) {
        isCircle = circle
    }

    //圆型Border宽度
    private var borderWidth: Float = borderWidth

    fun getBorderWidth() = borderWidth

    fun setBorderWidth(borderWidth: Float) {
        this.borderWidth = borderWidth
    }

    //圆型Border颜色
    private var borderColor: Int = borderColor

    fun getBorderColor() = borderColor

    fun setBorderColor(borderColor: Int) {
        this.borderColor = borderColor
    }

    //圆角
    private var roundRadius: Float = roundRadius

    fun getRoundRadius() = roundRadius

    fun setRoundRadius(roundRadius: Float) {
        this.roundRadius = roundRadius
    }

    //各角圆角
    private val roundRadiusArray: FloatArray? = roundRadiusArray

    fun getRoundRadiusArray() = roundRadiusArray

    //是否为模糊
    private var isBlurMode: Boolean = isBlurMode

    fun isBlurMode() = isBlurMode

    fun setBlurMode(blurMode: Boolean) {
        isBlurMode = blurMode
    }

    //模糊半径
    private var blurRadius: Int = blurRadius

    fun getBlurRadius() = blurRadius

    fun setBlurRadius(blurRadius: Int) {
        this.blurRadius = blurRadius
    }

    //模糊采样率
    private var blurSampling: Int = blurSampling

    fun getBlurSampling() = blurSampling

    fun setBlurSampling(blurSampling: Int) {
        this.blurSampling = blurSampling
    }

    //是否为黑白
    private val isGrayMode: Boolean = isGrayMode

    fun isGrayMode() = isGrayMode

    //格式
    private val format: Bitmap.Config? = format

    fun getFormat() = format

    //加载优先级
    private var loadPriority = loadPriority
    fun getLoadPriority() = loadPriority

    fun setLoadPriority(loadPriority: ImageLoadPriority) {
        this.loadPriority = loadPriority
    }

    //缩略图
    private val thumbnail = thumbnail

    fun getThumbnail() = thumbnail

    //是否跳过内存缓存
    private val skipMemoryCache = skipMemoryCache

    fun getSkipMemoryCache() = skipMemoryCache

    //是否需要动态图片
    private val isAnimLoad = isAnimLoad

    fun isAnimLoad() = isAnimLoad

    //指定硬盘缓存
    private val diskCacheStrategy = diskCacheStrategy

    fun getDiskCacheStrategy() = diskCacheStrategy

    fun getOnProgressListener(): OnProgressListener? = null
}
