/*
 * Loads images into ImageView targets through GlideImageLoader, with avatar, icon and blur entry
 * points that funnel into three builders. The avatar and icon helpers only pick defaults
 * (placeholder, radius, priority) and then delegate to loadRoundIcon or loadCircleIcon. Those two
 * and loadBlurIcon each check the view's context, then fill an ImageLoaderOptions and hand it to
 * GlideImageLoader.loadImage. A placeholder of 0 means "use the default avatar for sex", while
 * Int.MIN_VALUE is passed through unchanged and so skips that substitution. The object holds no
 * state, and cache clearing is forwarded directly.
 */
package com.daltavia.pins_common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.daltavia.image.GlideImageLoader
import com.daltavia.image.config.ImageLoaderOptions
import com.daltavia.image.config.enum_.ImageLoadPriority
import com.daltavia.pins_common.R

/**
 * glide 图片加载工具类
 */
object ImageLoaderUtils {
    /// 加载圆角图片
    fun loadAvatar(
        imageView: ImageView,
        path: Any,
        sex: Int,
        placeholderResId: Int = 0,
        borderWidth: Float = 0f,
        borderColor: Int = 0,
        roundRadius: Float = 0f
    ) {
        // Same as loadAvatarRound but with roundRadius moved to the last parameter, so positional
        // calls differ: loadAvatar(v, p, 1, R1) sets the placeholder to R1, whereas
        // loadAvatarRound(v, p, 1, 8f) sets the radius to 8.
        loadAvatarRound(
            imageView,
            path,
            sex,
            roundRadius,
            placeholderResId,
            borderWidth,
            borderColor
        )
    }

    /// 加载头像框
    fun loadAvatarFrame(
        imageView: ImageView,
        path: Any
    ) {
        // Sex 0 is passed only to fill the parameter; Int.MIN_VALUE is non-zero, so no default
        // avatar replaces the placeholder, and the radius stays 0.
        loadAvatarRound(
            imageView,
            path,
            0,
            placeholderResId = Int.MIN_VALUE
        )
    }

    fun loadAvatarCircle(
        imageView: ImageView,
        path: Any,
        sex: Int,
        placeholderResId: Int = 0,
        borderWidth: Float = 0f,
        borderColor: Int = 0
    ) {
        // Loads at high priority; a placeholder of 0 is replaced with the circular default for
        // sex, where any sex other than 0 gets the male image.
        loadCircleIcon(
            imageView,
            path,
            if (placeholderResId == 0) getDefCircleAvatarBySex(sex) else placeholderResId,
            borderWidth,
            borderColor,
            ImageLoadPriority.HIGH
        )
    }

    fun loadAvatarRound(
        imageView: ImageView,
        path: Any,
        sex: Int,
        roundRadius: Float = 0f,
        placeholderResId: Int = 0,
        borderWidth: Float = 0f,
        borderColor: Int = 0
    ) {
        // A placeholder of 0 becomes the default avatar for sex; for a sex outside 0 and 1 that
        // lookup returns 0 again, and 0 is what reaches the options.
        loadRoundIcon(
            imageView,
            path,
            roundRadius,
            if (placeholderResId == 0) getDefAvatarBySex(sex) else placeholderResId,
            borderWidth,
            borderColor,
            ImageLoadPriority.HIGH
        )
    }

    fun loadIcon(
        imageView: ImageView,
        path: Any
    ) {
        // Uses the loadRoundIcon defaults: radius 0, generic placeholder, border 0, normal
        // priority.
        loadRoundIcon(imageView, path)
    }

    /// 加载图标无占位图
    fun loadIconNoBg(
        imageView: ImageView,
        path: Any
    ) {
        // Int.MIN_VALUE goes straight to setPlaceholderResId in place of the generic placeholder.
        loadRoundIcon(imageView, path, placeholderResId = Int.MIN_VALUE)
    }

    fun loadCircleIcon(
        imageView: ImageView,
        path: Any,
        placeholderResId: Int = R.mipmap.threexdjy_common_default_placeholder_circle_ic,
        borderWidth: Float = 0f,
        borderColor: Int = 0,
        priority: ImageLoadPriority = ImageLoadPriority.NORMAL
    ) {
        val context = imageView.context
        // Skips the load when the view belongs to a finishing or destroyed Activity.
        if (!isAvailableContextForGlide(context)) {
            return
        }
        GlideImageLoader.loadImage(
            context, ImageLoaderOptions().apply {
                setTargetView(imageView)
                setRes(path)
                setCircle(true)
                setPlaceholderResId(placeholderResId)
                setBorderColor(borderColor)
                setBorderWidth(borderWidth)
                setLoadPriority(priority)
            }
        )
    }

    fun loadRoundIcon(
        imageView: ImageView,
        path: Any,
        roundRadius: Float = 0f,
        placeholderResId: Int = R.mipmap.threexdjy_common_default_placeholder_ic,
        borderWidth: Float = 0f,
        borderColor: Int = 0,
        priority: ImageLoadPriority = ImageLoadPriority.NORMAL
    ) {
        val context = imageView.context
        if (!isAvailableContextForGlide(context)) {
            return
        }
        GlideImageLoader.loadImage(
            context, ImageLoaderOptions().apply {
                setTargetView(imageView)
                setRes(path)
                setPlaceholderResId(placeholderResId)
                setRoundRadius(roundRadius)
                setBorderColor(borderColor)
                setBorderWidth(borderWidth)
                setLoadPriority(priority)
            }
        )
    }


    ///高斯模糊
    fun loadBlurIcon(
        imageView: ImageView, path: Any, blurRadius: Int = 15, blurSampling: Int = 5, circle: Boolean = false,
        placeholderResId: Int = R.mipmap.threexdjy_common_default_placeholder_ic,
        roundRadius: Float = 0f
    ) {
        val context = imageView.context
        if (!isAvailableContextForGlide(context)) {
            return
        }
        // Uses blur mode with default radius 15 and sampling 5; circle and roundRadius are both
        // set, and no border or priority is applied.
        GlideImageLoader.loadImage(
            context, ImageLoaderOptions().apply {
                setTargetView(imageView)
                setRes(path)
                setCircle(circle)
                setPlaceholderResId(placeholderResId)
                setRoundRadius(roundRadius)
                setBlurMode(true)
                setBlurRadius(blurRadius)
                setBlurSampling(blurSampling)
            }
        )
    }


    /**
     * 清除内存缓存
     */
    fun clearMemoryCache(context: Context) {
        GlideImageLoader.clearMemoryCache(context)
    }

    /// 清除图片
    fun clear(context: Context, view: View) {
        GlideImageLoader.clear(context, view)
    }

    /**
     * 判断是输入是否符合 Glide 使用要求
     * - 防止页面非激活状态下触发 Glide 导致崩溃
     */
    private fun isAvailableContextForGlide(context: Context): Boolean {
        // Only a context that is itself an Activity is checked; any other context, including
        // wrappers around one, returns true.
        return when (context) {
            is Activity -> !context.isFinishing && !context.isDestroyed
            is Fragment -> context.isAdded && !context.isDetached && !context.isRemoving
            else -> true
        }
    }

    @DrawableRes
    private fun getDefAvatarBySex(sex: Int) = when (sex) {
        0 -> R.mipmap.threexdjy_common_default_avatar_female_ic
        1 -> R.mipmap.threexdjy_common_default_avatar_male_ic
        else -> 0
    }

    @DrawableRes
    private fun getDefCircleAvatarBySex(sex: Int): Int {
        return if (sex == 0) {
            R.mipmap.threexdjy_common_default_avatar_female_circle_ic
        } else {
            R.mipmap.threexdjy_common_default_avatar_male_circle_ic
        }
    }
}
