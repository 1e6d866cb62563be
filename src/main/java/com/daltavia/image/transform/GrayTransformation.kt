/*
 * Produces a grayscale copy of a Glide-loaded bitmap by drawing it through a zero-saturation
 * colour matrix onto a pooled bitmap. It has no parameters, so every instance is equal to every
 * other and they all share one cache key.
 */
package com.daltavia.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 黑白图: draws the image with no colour saturation.
 */
class GrayTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The result keeps the source's size and does not use outWidth or outHeight; ARGB_8888
        // keeps the source's alpha, which the saturation matrix leaves unchanged.
        val bitmap = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        Canvas(bitmap).drawBitmap(toTransform, 0f, 0f, paint)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?) = other is GrayTransformation

    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "com.daltavia.image.transform.GrayTransformation"
    }
}
