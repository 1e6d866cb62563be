/*
 * Glide loaders that all go through the application context, so their requests are not tied to an
 * activity or fragment lifecycle. One loads a circle-cropped image with a fixed placeholder. Two
 * others run CenterCropRoundCornerTransform, a CenterCrop subclass that center-crops to the target
 * size and then paints the result through a rounded-rectangle mask. The mask radius is 4 dp
 * converted to pixels by AppUtils.dip2px.
 */
package com.callenia.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.baselibrary.R;

import java.security.MessageDigest;

public class GlideUtils {
    private GlideUtils() {

    }

    /**
     * Only the context is checked; a null URL or view is passed straight to Glide.
     */
    public static void loadCircleImg(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }

        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_girl_round_icon)
                .error(R.drawable.default_girl_round_icon)
                .into(imageView);
    }

    /**
     * There are no null checks here, so context must be non-null. dontAnimate shows the image
     * without a transition, and disallowHardwareConfig keeps the bitmap readable by software.
     */
    public static void loadImg(Context context, int localResId, ImageView imageView) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(AppUtils.dip2px(4f)));
        requestOptions.priority(Priority.HIGH);

        Glide.with(context.getApplicationContext())
                .load(Integer.valueOf(localResId))
                .apply(requestOptions)
                .dontAnimate()
                .error(R.drawable.default_girl_round_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_girl_round_icon)
                .disallowHardwareConfig()
                .into(imageView);
    }

    /**
     * The gender default is set on the view directly before the request starts, so it shows even
     * if Glide delays the placeholder; gender 1 selects the girl icon.
     */
    public static void loadImg(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null || TextUtils.isEmpty(url)) {
            return;
        }

        if (AppUtils.getMyGender() == 1) {
            imageView.setImageResource(R.drawable.default_girl_round_icon);
        } else {
            imageView.setImageResource(R.drawable.default_circle_avatar);
        }

        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_girl_round_icon)
                .error(R.drawable.default_girl_round_icon)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCropRoundCornerTransform(AppUtils.dip2px(4f)));

        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(requestOptions)
                .dontAnimate()
                .disallowHardwareConfig()
                .into(imageView);
    }

    /**
     * 先居中裁剪, 再绘制圆角
     */
    public static class CenterCropRoundCornerTransform extends CenterCrop {
        private float radius = 0f;

        public CenterCropRoundCornerTransform(int radius) {
            this.radius = radius;
        }

        /**
         * Works in two stages: first a center crop to exactly outWidth by outHeight, then the
         * rounded mask. For example, a 400x300 source going into a 100x100 target is first scaled
         * and cropped to 100x100, and the corners are cut from that.
         */
        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            return roundCrop(pool, bitmap);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
        }

        /**
         * Name plus the rounded radius, for example radius 8.4 gives the class name followed by 8.
         */
        public String getId() {
            return getClass().getName() + Math.round(radius);
        }

        /**
         * Draws into a same-sized ARGB_4444 bitmap, reused from the pool or else newly created. A
         * CLAMP BitmapShader paints the source pixels only inside the rounded rectangle, which
         * leaves the corners transparent, and anti-aliasing smooths the curved edges.
         */
        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);

            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }
    }
}
