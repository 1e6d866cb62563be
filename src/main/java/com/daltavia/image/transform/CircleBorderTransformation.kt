/*
 * Turns a Glide-loaded bitmap into a circle with a coloured ring. Glide's circle crop makes the
 * circular image, and a stroked circle is then drawn onto that same bitmap. The cache key, equals
 * and hashCode include the border settings, so transformations with different borders are cached
 * apart.
 */
package com.daltavia.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * 圆形加边框: crops the image to a circle and strokes a [borderWidth] pixel ring of [borderColor]
 * inside its edge.
 */
class CircleBorderTransformation(private val borderWidth: Float, private val borderColor: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Glide's circleCrop returns a square bitmap whose side is the smaller of outWidth and
        // outHeight, so half its width is both the centre and the outer radius.
        val bitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = borderColor
        }
        val half = bitmap.width / 2f
        // The radius is pulled in by half the stroke so the ring's outer edge meets the bitmap
        // edge; e.g. 100 px wide with border 4 gives centre 50 and radius 48, so the ring spans 46
        // to 50 from the centre.
        Canvas(bitmap).drawCircle(half, bitmap.height / 2f, half - borderWidth / 2, paint)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$borderWidth$borderColor".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) =
        other is CircleBorderTransformation && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode() = ID.hashCode() + borderWidth.hashCode() * 31 + borderColor

    private companion object {
        const val ID = "com.daltavia.image.transform.CircleBorderTransformation"
    }
}
