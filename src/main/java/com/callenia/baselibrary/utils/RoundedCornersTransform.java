/*
 * A Glide transformation that center-crops to the target size, then rounds only the corners
 * switched on, all with one radius. The radius and four corner flags are its whole state. They
 * feed transform, the disk cache key, equals and hashCode, so Glide reuses a cached result only
 * for the same shape. Call setNeedCorner before the transform goes to a request, since changing
 * the flags later changes the key of an object Glide may already hold.
 */
package com.callenia.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: center crop, then round the chosen corners by a radius in px.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private final float radius;
    private boolean topLeft = true, topRight = true, bottomLeft = true, bottomRight = true;

    /**
     * The context is not kept; only the radius is stored.
     */
    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // roundedCorners takes its corners as top-left, top-right, bottom-right, bottom-left, so
        // the two bottom flags are swapped against setNeedCorner's order; a corner that is off
        // gets radius 0, which leaves it square.
        return TransformationUtils.roundedCorners(pool, cropped, topLeft ? radius : 0, topRight ? radius : 0,
                bottomRight ? radius : 0, bottomLeft ? radius : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For example, radius 12 with only the top corners on gives
        // "RoundedCornersTransform12.0truetruefalsefalse".
        String key = "RoundedCornersTransform" + radius + topLeft + topRight + bottomLeft + bottomRight;
        messageDigest.update(key.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) return false;
        RoundedCornersTransform t = (RoundedCornersTransform) o;
        return t.radius == radius && t.topLeft == topLeft && t.topRight == topRight
                && t.bottomLeft == bottomLeft && t.bottomRight == bottomRight;
    }

    @Override
    public int hashCode() {
        // For example, radius 12.5 with all corners on gives 200 + 15 = 215. Equal transforms
        // always hash the same, because the sum uses only the fields that equals compares.
        return (int) (radius * 16) + (topLeft ? 1 : 0) + (topRight ? 2 : 0) + (bottomLeft ? 4 : 0) + (bottomRight ? 8 : 0);
    }
}
