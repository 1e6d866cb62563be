/*
 * Translates an ImageLoaderOptions object into a Glide request and starts it. loadImage picks the
 * load overload that matches the source's runtime type. It then passes the builder through three
 * private stages in order: placeholder, error image and size; caching, priority, thumbnail,
 * animation and decode format; and last, one combined bitmap transformation. The finished request
 * loads into a GlideImageViewTarget that wraps the target view. The other public methods clear
 * Glide's memory cache or clear a view's request.
 */
package com.daltavia.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.daltavia.image.config.ImageLoaderOptions
import com.daltavia.image.config.enum_.ImageDiskCacheType
import com.daltavia.image.config.enum_.ImageLoadPriority
import com.daltavia.image.glide.GlideImageViewTarget
import com.daltavia.image.glide.GlobalGlideApp
import com.daltavia.image.transform.BlurTransformation
import com.daltavia.image.transform.CircleBorderTransformation
import com.daltavia.image.transform.GrayTransformation
import com.daltavia.image.transform.RoundedBorderCornersTransformation
import java.io.File
import java.net.URL

object GlideImageLoader {
    fun loadImage(context: Context, options: ImageLoaderOptions) {
        // A missing target view or source ends the call silently, without starting any request.
        if (options.getTargetView() == null || options.getRes() == null) return
        // Each cast selects Glide's typed load overload for that source. Any other type goes to
        // the general overload, and every branch is cast to a Drawable request.
        val builder = when (options.getRes()) {
            is Bitmap -> GlobalGlideApp.with(context).load(options.getRes() as Bitmap)
            is Drawable -> GlobalGlideApp.with(context).load(options.getRes() as Drawable)
            is String -> GlobalGlideApp.with(context).load(options.getRes() as String)
            is Uri -> GlobalGlideApp.with(context).load(options.getRes() as Uri)
            is File -> GlobalGlideApp.with(context).load(options.getRes() as File)
            is URL -> GlobalGlideApp.with(context).load(options.getRes() as URL)
            is Int -> GlobalGlideApp.with(context).load(options.getRes() as Int)
            is ByteArray -> GlobalGlideApp.with(context).load(options.getRes() as ByteArray)
            else -> GlobalGlideApp.with(context).load(options.getRes())
        } as RequestBuilder<Drawable>
        setImageStatus(builder, options)
        setLoadingStrategy(builder, options)
        setTransformation(builder, options)
        options.getOnProgressListener()?.let { }
        // The target also receives the source's string form, for example the URL text or a file
        // path.
        options.getTargetView()?.let { targetView ->
            builder.into(
                GlideImageViewTarget(
                    targetView, options.getRes().toString()
                )
            )
        }
    }

    fun clearMemoryCache(context: Context) {
        GlobalGlideApp.get(context).clearMemory()
    }

    fun clear(context: Context, view: View) {
        // Clears the request tied to this view in the RequestManager for the given context.
        GlobalGlideApp.with(context).clear(view)
    }

    @Suppress("CheckResult")
    private fun setImageStatus(
        builder: RequestBuilder<Drawable>,
        options: ImageLoaderOptions
    ) {
        // A placeholder drawable takes precedence over a resource id. Int.MIN_VALUE marks an unset
        // id, so no placeholder is set when neither is given.
        options.getPlaceholderDrawable()?.let {
            builder.placeholder(it)
        } ?: run {
            if (options.getPlaceholderResId() != Int.MIN_VALUE) {
                builder.placeholder(options.getPlaceholderResId())
            }
        }
        options.getErrorDrawable()?.let {
            builder.error(it)
        } ?: run {
            if (options.getErrorResId() != Int.MIN_VALUE) {
                builder.error(options.getErrorResId())
            }
        }
        // The size is overridden only when both dimensions are positive. For example, 200 by 0
        // leaves Glide's own sizing in place.
        if (options.getOverrideWidth() > 0 && options.getOverrideHeight() > 0) {
            builder.override(options.getOverrideWidth(), options.getOverrideHeight())
        }
    }

    private fun setTransformation(
        builder: RequestBuilder<Drawable>,
        options: ImageLoaderOptions
    ) {
        // MultiTransformation applies entries in list order, so blur runs first, then any crop and
        // border or corner step, and gray last.
        val transformations = mutableListOf<Transformation<Bitmap>>()
        if (options.isBlurMode()) {
            transformations.add(
                BlurTransformation(
                    options.getTargetView()!!.context,
                    options.getBlurRadius(),
                    options.getBlurSampling()
                )
            )
        }
        // The border transformations run only when the width is positive and the colour is not
        // fully transparent. Otherwise the plain circle or corner steps below are used.
        if (options.getBorderWidth() > 0F && options.getBorderColor() != Color.TRANSPARENT) {
            if (options.isCircle()) {
                transformations.add(
                    CircleBorderTransformation(
                        options.getBorderWidth(),
                        options.getBorderColor()
                    )
                )
            } else {
                // An explicit per-corner radius array takes precedence. Otherwise the single
                // radius is repeated for all four corners, so 8 becomes [8, 8, 8, 8].
                val roundRadiusArray = if (options.getRoundRadiusArray() != null) {
                    options.getRoundRadiusArray() ?: FloatArray(0)
                } else {
                    floatArrayOf(
                        options.getRoundRadius(),
                        options.getRoundRadius(),
                        options.getRoundRadius(),
                        options.getRoundRadius()
                    )
                }
                // Cropping first makes the rounded border follow the cropped bounds instead of the
                // original image size.
                transformations.add(
                    CenterCrop()
                )
                transformations.add(
                    RoundedBorderCornersTransformation(
                        roundRadiusArray,
                        options.getBorderWidth(),
                        options.getBorderColor()
                    )
                )
            }
        } else {
            // Circle takes precedence over a corner radius. RoundedCorners needs an Int, so a
            // radius of 7.9 becomes 7.
            if (options.isCircle()) {
                transformations.add(CircleCrop())
            } else if (options.getRoundRadius() > 0F) {
                //使用 centerCrop, 而不使用 centerInside
                transformations.add(CenterCrop())
                transformations.add(RoundedCorners(options.getRoundRadius().toInt()))
            }
        }
        if (options.isGrayMode()) {
            transformations.add(GrayTransformation())
        }
        // When no option asks for a transformation, the request is left unchanged.
        if (transformations.isNotEmpty()) {
            builder.transform(MultiTransformation(transformations))
        }
    }

    private fun setLoadingStrategy(
        builder: RequestBuilder<Drawable>,
        options: ImageLoaderOptions
    ) {
        // Each option enum is mapped one to one onto its Glide counterpart, so the options type
        // itself does not depend on Glide.
        builder.skipMemoryCache(options.getSkipMemoryCache())
        val priority = when (options.getLoadPriority()) {
            ImageLoadPriority.LOW -> Priority.LOW
            ImageLoadPriority.NORMAL -> Priority.NORMAL
            ImageLoadPriority.HIGH -> Priority.HIGH
            ImageLoadPriority.IMMEDIATE -> Priority.IMMEDIATE
        }
        builder.priority(priority)
        // A positive factor first loads a copy reduced by that factor, such as 0.1 for one tenth
        // of the size. It is shown until the full image arrives.
        if (options.getThumbnail() > 0F) {
            builder.thumbnail(options.getThumbnail())
        }
        // Animation is on by default in Glide and is turned off only when the options ask for
        // that.
        if (!options.isAnimLoad()) {
            builder.dontAnimate()
        }
        val diskCacheStrategy = when (options.getDiskCacheStrategy()) {
            ImageDiskCacheType.ALL -> DiskCacheStrategy.ALL
            ImageDiskCacheType.NONE -> DiskCacheStrategy.NONE
            ImageDiskCacheType.RESOURCE -> DiskCacheStrategy.RESOURCE
            ImageDiskCacheType.DATA -> DiskCacheStrategy.DATA
            ImageDiskCacheType.AUTOMATIC -> DiskCacheStrategy.AUTOMATIC
        }
        builder.diskCacheStrategy(diskCacheStrategy)
        // Only ARGB_8888 and RGB_565 map to preferred decode formats. Any other config falls back
        // to Glide's default.
        val format = when (options.getFormat()) {
            Bitmap.Config.ARGB_8888 -> DecodeFormat.PREFER_ARGB_8888
            Bitmap.Config.RGB_565 -> DecodeFormat.PREFER_RGB_565
            else -> DecodeFormat.DEFAULT
        }
        builder.format(format)
    }
}
