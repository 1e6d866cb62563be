/*
 * Draws a Glide-loaded bitmap inside a rounded rectangle and strokes the same outline in a border
 * colour, onto a pooled bitmap of the source's size. One Path is built and drawn twice: first
 * filled with the source through a clamped BitmapShader, then stroked, so the border lies over the
 * image's edge. The cache key and equals cover the radii, the width and the colour.
 */
package com.daltavia.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 圆角加边框: rounds the corners with [radii] (top-left, top-right, bottom-right, bottom-left) and
 * strokes a [borderWidth] pixel border of [borderColor] along the rounded edge.
 */
class RoundedBorderCornersTransformation(
    private val radii: FloatArray,
    private val borderWidth: Float,
    private val borderColor: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        // Each radius fills both the x and y slot of its corner, and missing entries become 0;
        // e.g. radii [12, 12] gives [12, 12, 12, 12, 0, 0, 0, 0], which leaves the bottom corners
        // square.
        val corners = FloatArray(8) { radii.getOrElse(it / 2) { 0f } }
        // Insetting the rectangle by half the stroke keeps the whole border inside the bitmap
        // instead of clipping its outer half.
        val inset = borderWidth / 2
        val path = Path().apply {
            addRoundRect(RectF(inset, inset, bitmap.width - inset, bitmap.height - inset), corners, Path.Direction.CW)
        }
        val canvas = Canvas(bitmap)
        canvas.drawPath(path, Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        })
        canvas.drawPath(path, Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = borderColor
        })
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID${radii.joinToString()}$borderWidth$borderColor".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) = other is RoundedBorderCornersTransformation &&
        other.radii.contentEquals(radii) && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode() = ID.hashCode() + radii.contentHashCode() * 31 + borderColor

    private companion object {
        const val ID = "com.daltavia.image.transform.RoundedBorderCornersTransformation"
    }
}
