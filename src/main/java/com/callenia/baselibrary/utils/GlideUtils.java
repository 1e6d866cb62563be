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

import com.bumptech.glide.b_2;
import com.bumptech.glide.f.h;
import com.bumptech.glide.g_2;
import com.bumptech.glide.i;
import com.bumptech.glide.load.a.a.e_2;
import com.bumptech.glide.load.a.j;
import com.bumptech.glide.load.c.a.ab;
import com.bumptech.glide.load.c.a.k;
import com.callenia.baselibrary.R;

import java.security.MessageDigest;

public class GlideUtils {
    private GlideUtils() {

    }

    public static void loadCircleImg(Context context, String url, ImageView imageView) {
        // Only the context is checked; a null view or empty URL is passed through to Glide.
        if (context == null) {
            return;
        }

        // Circle-crop through the application context, so the load is not tied to any activity's
        // lifecycle and keeps going after the screen closes.
        h options = h.b(new k());
        b_2.b(context.getApplicationContext())
                .a(url)
                .a(options)
                .a(j.a)
                .a(R.drawable.default_girl_round_icon)
                .b(R.drawable.default_girl_round_icon)
                .a(imageView);
    }

    public static void loadImg(Context context, int localResId, ImageView imageView) {
        // 4 dp radius converted to pixels, e.g. 12 px at density 3.
        h requestOptions = h.b(new CenterCropRoundCornerTransform(AppUtils.dip2px(4f)));
        requestOptions.a(g_2.HIGH);

        // The context is not null-checked here, unlike the URL overload.
        b_2.b(context.getApplicationContext())
                .a(Integer.valueOf(localResId))
                .a(requestOptions)
                .a()
                .b(R.drawable.default_girl_round_icon)
                .a(j.a)
                .a(R.drawable.default_girl_round_icon)
                .h()
                .a(imageView);
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null || TextUtils.isEmpty(url)) {
            return;
        }

        // Gender placeholder is shown at once, but the request below always uses the girl icon as
        // its placeholder and error image, which replaces it while loading.
        if (AppUtils.getMyGender() == 1) {
            imageView.setImageResource(R.drawable.default_girl_round_icon);
        } else {
            imageView.setImageResource(R.drawable.default_circle_avatar);
        }

        h requestOptions = new h()
                .e()
                .a(R.drawable.default_girl_round_icon)
                .b(R.drawable.default_girl_round_icon)
                .a(g_2.HIGH)
                .a(j.a)
                .a(new CenterCropRoundCornerTransform(AppUtils.dip2px(4f)));

        b_2.b(context.getApplicationContext())
                .a(url)
                .a(requestOptions)
                .a()
                .h()
                .a(imageView);
    }

    /**
     * 先居中裁剪, 再绘制圆角
     */
    public static class CenterCropRoundCornerTransform extends com.bumptech.glide.load.c.a.i {
        private float radius = 0f;

        public CenterCropRoundCornerTransform(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(e_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The bitmap is centre-cropped to the target size first, so the rounded corners land
            // on the final visible edges.
            Bitmap bitmap = ab.a(pool, toTransform, outWidth, outHeight);
            return roundCrop(pool, bitmap);
        }

        /**
         * Writes nothing to the digest, so this transform adds nothing to Glide's cache key and
         * the radius has no effect on which cached result is reused.
         */
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
        }

        public String getId() {
            return getClass().getName() + Math.round(radius);
        }

        private Bitmap roundCrop(e_2 pool, Bitmap source) {
            if (source == null) return null;

            // ARGB_4444 keeps an alpha channel, which the transparent corners need, at half the
            // memory of ARGB_8888 but with coarser colour.
            Bitmap result = pool.a(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);

            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP paints the source pixels straight into the rounded rect; the result has the
            // same size as the source, so nothing is repeated.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }
    }
}
