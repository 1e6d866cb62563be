/*
 * Builds rounded-corner view backgrounds and loads images into ImageViews with rounded corners
 * through Glide. Each background helper creates a new GradientDrawable, sets its radius, fill,
 * stroke and sometimes alpha, then installs it with setBackground. The two setCornerBg overloads
 * fall back to "#FF4141" and a radius of 43 when given empty colors or a zero radius. The first
 * image loader reuses a bitmap cached by LoadImageUtil, or draws from its callback once the bitmap
 * is fetched. The second loads the URL directly with a transform that rounds only chosen corners.
 * The class keeps no fields of its own.
 */
package zyxd.fish.live.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.baselibrary.manager.LoadImageUtil;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.RoundedCornersTransform;

/**
 * 自定义圆角
 */
public class CornerViewUtil {

    /**
     * 设置圆角背景
     *
     * @param v
     * @param radius 圆角大小
     */
    public static void setRadius(View v, int radius) {
        GradientDrawable gd = new GradientDrawable();
        // One radius in pixels for all four corners.
        gd.setCornerRadius(radius);
        v.setBackground(gd);
    }

    /**
     * 设置特定圆角
     *
     * @param view
     * @param forms 要是用左上 右上 右下 左下圆形角度,必须填写8中参数
     */
    public static void setRadius(View view, float forms[]) {
        GradientDrawable gd = new GradientDrawable();
        // forms一定是8个参数
        gd.setCornerRadii(forms);
        gd.setColor(Color.WHITE);
        gd.setStroke(1, Color.WHITE);
        view.setBackground(gd);
    }

    /**
     * 设置圆角背景
     *
     * @param view
     * @param bgColor
     * @param strokeColor
     * @param r
     */
    public static void setCornerBg(View view, String bgColor, String strokeColor, int r) {
        GradientDrawable gd = new GradientDrawable();
        // A zero radius becomes 43 px, so r=0 gives 43 and r=12 gives 12.
        gd.setCornerRadius(r == 0 ? 43 : r);
        bgColor = TextUtils.isEmpty(bgColor) ? "#FF4141" : bgColor;
        strokeColor = TextUtils.isEmpty(strokeColor) ? "#FF4141" : strokeColor;
        // Empty colors were replaced above, so parseColor can fail only on a non-empty string it
        // cannot read.
        gd.setColor(Color.parseColor(bgColor));
        // Stroke is 1 dp converted to pixels, while the five-argument overload uses 1 raw pixel.
        gd.setStroke(AppUtils.dip2px(1), Color.parseColor(strokeColor));
        view.setBackground(gd);
    }

    /**
     * 设置背景色、描边、圆角、透明度
     *
     * @param view
     * @param bgColor     背景色
     * @param strokeColor 描边
     * @param r           圆角
     * @param a           透明度
     */
    public static void setCornerBg(View view, String bgColor, String strokeColor, int r, int a) {
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(r == 0 ? 43 : r);
        bgColor = TextUtils.isEmpty(bgColor) ? "#FF4141" : bgColor;
        strokeColor = TextUtils.isEmpty(strokeColor) ? "#FF4141" : strokeColor;
        // Alpha runs from 0 (transparent) to 255 (opaque) and applies to the whole drawable,
        // stroke included.
        gd.setAlpha(a);
        gd.setColor(Color.parseColor(bgColor));
        gd.setStroke(1, Color.parseColor(strokeColor));
        view.setBackground(gd);
    }

    public static void loadCustomCorner(ImageView imageView, String url, int corner) {
        if (imageView == null) return;
        // Built before the URL is used, from this call's corner value.
        final RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(corner));
        // A cached bitmap is drawn at once; otherwise the view is filled later from the load
        // callback.
        Bitmap bitmap = LoadImageUtil.get(url);
        if (bitmap == null) {
            LoadImageUtil.load(url, (bt, packageName) -> {
                // Uses the app-wide context from KBaseAgent, not the view's own.
                Glide.with(KBaseAgent.Companion.getContext())
                        .load(bt)
                        .skipMemoryCache(false)
                        .apply(options)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            });
        } else {
            Glide.with(KBaseAgent.Companion.getContext())
                    .load(bitmap)
                    .skipMemoryCache(false)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    public static void loadCustomCorner(Context context, ImageView imageView, String imgUrl, int radius, String from, boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // A null context or view ends the call before any load starts.
        if (context == null) return;
        if (imageView == null) return;
        // Radius is given in dp and converted to pixels here; the four flags then pick which
        // corners are rounded.
        RoundedCornersTransform transformations = new RoundedCornersTransform(context, AppUtils.dip2px(radius));
        transformations.setNeedCorner(leftTop, rightTop, leftBottom, rightBottom);
        try {
            // Clearing cancels any earlier request on this view, so a reused view does not show a
            // late-arriving old image.
            Glide.with(context)
                    .clear(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        try {
            // asBitmap yields a still image, thumbnail(0.2f) shows a 20%-size preview first, and
            // dontAnimate skips the fade-in.
            Glide.with(context)
                    .asBitmap() // 指定将动画转换为静态图片
                    .load(imgUrl)
                    .thumbnail(0.2f)
                    .dontAnimate()
                    .transform(transformations)
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置圆角背景
     *
     * @param v
     * @param c     背景色
     * @param sc    描边
     * @param size  描边大小
     * @param redis 圆角大小
     */
    public static void setRadius(View v, String c, String sc, int size, float redis) {
        GradientDrawable gd = new GradientDrawable();
        // No defaults here: c and sc must both be readable color strings.
        gd.setCornerRadius(redis);
        gd.setColor(Color.parseColor(c));
        gd.setStroke(size, Color.parseColor(sc));
        v.setBackground(gd);
    }

    /**
     * 设置背景色、描边、圆角、透明度
     *
     * @param v
     * @param c     背景色
     * @param sc    描边
     * @param size  描边大小
     * @param redis 圆角
     * @param a     透明度
     */
    public static void setRadius(View v, String c, String sc, int size, float redis, int a) {
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(redis);
        gd.setColor(Color.parseColor(c));
        gd.setAlpha(a);
        gd.setStroke(size, Color.parseColor(sc));
        v.setBackground(gd);
    }
}
