/*
 * Produces a blurred, smaller copy of a Glide bitmap. The source is drawn scaled down into a
 * pooled bitmap, its pixels are blurred in an int array, and the array is written back. Each blur
 * pass slides a running sum along every row or column. equals, hashCode and the disk-cache key all
 * depend only on radius and sampling.
 */
package com.daltavia.image.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 高斯模糊: scales the image down by [sampling], then blurs it with three box-blur passes of
 * [radius] pixels (close to a gaussian).
 */
class BlurTransformation(context: Context, private val radius: Int, private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Sampling below 1 counts as 1, and each side is at least 1 pixel. A 1080×720 image with
        // sampling 4 becomes 270×180, while a 3 px wide one stays 1 px wide.
        val step = sampling.coerceAtLeast(1)
        val width = (toTransform.width / step).coerceAtLeast(1)
        val height = (toTransform.height / step).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            // Scaling the canvas shrinks the whole source into the small bitmap, and the filter
            // flag smooths the downscale.
            scale(1f / step, 1f / step)
            drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // Rows then columns, three rounds in all. Every pass rewrites the same array in place.
        repeat(3) {
            boxBlur(pixels, width, height, true)
            boxBlur(pixels, width, height, false)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /** One running-sum pass along rows ([horizontal]) or columns, each channel averaged over 2r+1 pixels. */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, horizontal: Boolean) {
        val length = if (horizontal) width else height
        val lines = if (horizontal) height else width
        // The radius cannot reach past the line: a 5 px line allows at most 4. A 1 px line gives
        // 0, and the pass is skipped.
        val r = radius.coerceIn(0, length - 1)
        if (r == 0) return
        // Each line is copied first because the pass overwrites pixels while the sliding sums
        // still need the original values.
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[if (horizontal) l * width + i else i * width + l]
            val sums = IntArray(4)
            // Indices past either end are clamped, so edge pixels repeat to fill the window.
            for (i in -r..r) add(sums, line[i.coerceIn(0, length - 1)], 1)
            // Worked example with r=1 over channel values 0,30,90. The sum starts at 0+0+30=30,
            // giving 10. Then 0+30+90 gives 40, and 30+90+90 gives 70.
            for (i in 0 until length) {
                val n = 2 * r + 1
                pixels[if (horizontal) l * width + i else i * width + l] =
                    (sums[0] / n shl 24) or (sums[1] / n shl 16) or (sums[2] / n shl 8) or (sums[3] / n)
                // Slide the window one step: drop the pixel leaving on the left and add the one
                // entering on the right.
                add(sums, line[(i - r).coerceIn(0, length - 1)], -1)
                add(sums, line[(i + r + 1).coerceIn(0, length - 1)], 1)
            }
        }
    }

    private fun add(sums: IntArray, color: Int, sign: Int) {
        // ushr keeps alpha in 0..255 even when the colour Int is negative. shr with a mask does
        // the same for the other channels.
        sums[0] += sign * (color ushr 24)
        sums[1] += sign * (color shr 16 and 0xFF)
        sums[2] += sign * (color shr 8 and 0xFF)
        sums[3] += sign * (color and 0xFF)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // CHARSET comes from Glide's Key. The string changes with radius and sampling, so
        // differently blurred results get separate disk entries.
        messageDigest.update("$ID$radius$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode() = ID.hashCode() + radius * 1000 + sampling * 10

    private companion object {
        const val ID = "com.daltavia.image.transform.BlurTransformation"
    }
}
