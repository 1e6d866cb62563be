/*
 * Static helpers that start Glide loads into ImageViews: circular avatars with a gender-dependent
 * default picture, plain images from a URL or resource id with an optional size override and
 * placeholder/error drawable, and rounded-rectangle images with all corners or chosen corners
 * rounded. The URL loaders and the resource-id loadIv first pass through checkNull, which rejects
 * unusable input and otherwise cancels the view's previous Glide request. Each then builds
 * RequestOptions that allow the memory cache and use DiskCacheStrategy.ALL. Some of these option
 * objects are created lazily into static fields and reused on later calls. Cache clearing runs the
 * disk part on a new thread and the memory part through a posted handler task.
 */
package com.callenia.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.callenia.baselibrary.R;

public class GlideUtil {
    /**
     * Created on the first resource-id loadIv call and reused afterwards; it holds only cache
     * settings, so sharing it across views carries no per-view state.
     */
    private static RequestOptions ivOptions = null;
    private static RequestOptions roundOptions = null;
    private static DrawableTransitionOptions transitionOptions = null;
    /**
     * Circle-crop options shared by loadRound and loadRoundByResId; whichever of them runs first
     * creates it, and both build identical settings, so the call order does not change the result.
     */
    private static BaseRequestOptions<?> requestOptions = null;
    private static CircleCrop circleCrop = null;
    private static CenterCrop centerCrop = null;
    private static Target<Drawable> target = null;

    /**
     * Uses the circleCrop field as its transform, so circleCrop must already be set; initRound
     * guarantees this by filling circleCrop before calling here.
     */
    private static RequestOptions getRoundOptions() {
        return new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(circleCrop);
    }

    /**
     * Transforms apply in argument order, so the corners are cut from the already center-cropped
     * bitmap; with corners 8 the final frame gets an 8 px corner radius.
     */
    private static RequestOptions getRoundRectangleOptions(int corners) {
        RoundedCorners transformation = new RoundedCorners(corners);
        return new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), transformation);
    }

    /**
     * Fills each circle-related static field at most once; the circleCrop step has to run before
     * getRoundOptions, which reads that field.
     */
    private static void initRound() {
        if (circleCrop == null) {
            circleCrop = new CircleCrop();
        }

        if (roundOptions == null) {
            roundOptions = getRoundOptions();
        }

        if (transitionOptions == null) {
            // cross-fade transition
            transitionOptions = DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().build());
        }
    }

    /**
     * Options supplied by the caller take precedence: when non-null they are returned as they are
     * and cornersRadius is ignored; otherwise fresh center-crop plus rounded-corner options are
     * built for that radius.
     */
    private static RequestOptions initRoundRectangle(int cornersRadius, RequestOptions centerCropRoundCornerTransform) {
        if (centerCrop == null) {
            centerCrop = new CenterCrop();
        }

        return (centerCropRoundCornerTransform == null) ?
                getRoundRectangleOptions(cornersRadius) : centerCropRoundCornerTransform;
    }

    /**
     * Builds a Target that logs each lifecycle callback together with the URL; getRequest returns
     * null and setRequest stores nothing, so the target keeps no reference to its request.
     */
    private static Target<Drawable> initTarget(final ImageView imageView, final String url) {
        return new Target<Drawable>() {
            @Override
            public Request getRequest() {
                LogUtil.d("图片加载 getRequest: " + url);
                return null;
            }

            @Override
            public void getSize(SizeReadyCallback callback) {
                LogUtil.d("图片加载 getSize: " + url);
            }

            @Override
            public void onDestroy() {
                LogUtil.d("图片加载 onDestroy: " + url);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                LogUtil.d("图片加载 onLoadCleared: " + url);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                LogUtil.d("图片加载 onLoadFailed: " + url);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                LogUtil.d("图片加载 onLoadStarted: " + url);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                LogUtil.d("图片加载 onResourceReady: " + url);
                // A successful load is set as the view's background rather than its image, and a
                // null view is tolerated by skipping that step.
                if (imageView != null) {
                    imageView.setBackground(resource);
                }
            }

            @Override
            public void onStart() {
                LogUtil.d("图片加载 onStart: " + url);
            }

            @Override
            public void onStop() {
                LogUtil.d("图片加载 onStop: " + url);
            }

            @Override
            public void removeCallback(SizeReadyCallback callback) {
                LogUtil.d("图片加载 removeCallback: " + url);
            }

            @Override
            public void setRequest(Request request) {
                LogUtil.d("图片加载 setRequest: " + url);
            }
        };
    }

    /**
     * Clears any in-flight request for the view, shows the gender default at once, and stops there
     * when the URL is empty, so the default stays visible; otherwise it loads the URL
     * circle-cropped with that same default as placeholder and error. Gender 1 selects the girl
     * icon, and any other value selects the generic circle avatar.
     */
    public static void loadRound(Activity activity, final ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        // No load is started for an activity that is finishing, so no new request gets tied to a
        // lifecycle that is ending.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Clearing before the default is shown keeps a late result from an earlier request from
        // replacing the default.
        Glide.with(activity).clear(imageView);
        imageView.setImageResource((AppUtils.getMyGender() == 1) ? R.drawable.default_girl_round_icon
                : R.drawable.default_circle_avatar);

        // checkNull clears the view once more; a true result means the URL is empty, and the
        // default image set above is what remains shown.
        if (checkNull(activity, imageView, url)) {
            return;
        }

        if (requestOptions == null) {
            requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        if (AppUtils.getMyGender() == 1) {
            Glide.with(activity)
                    .load(url)
                    .placeholder(R.drawable.default_girl_round_icon)
                    .error(R.drawable.default_girl_round_icon)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            Glide.with(activity)
                    .load(url)
                    .placeholder(R.drawable.default_circle_avatar)
                    .error(R.drawable.default_circle_avatar)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * 圆形图片加载, 辨性别
     */
    public static void loadRoundIv(Context context, final ImageView imageView, String url) {
        // The passed context is not used; the activity comes from ZyBaseAgent, and if that yields
        // null, loadRound returns without doing anything.
        loadRound(ZyBaseAgent.getActivity(), imageView, url);
    }

    /**
     * 圆形图片加载, 辨性别
     */
    public static void loadRoundIv(Activity activity, final ImageView imageView, String url, int placeHolderResId) {
        loadRound(activity, imageView, url);
    }

    /**
     * 圆形图片加载, 辨性别
     */
    public static void loadRoundIv(Activity activity, final ImageView imageView, String url, int width, int height) {
        loadRound(activity, imageView, url);
    }

    /**
     * 圆形图片加载, 辨性别
     */
    public static void loadRoundIv(Activity activity, final ImageView imageView, String url, int width, int height, int placeHolderResId) {
        loadRound(activity, imageView, url);
    }

    /**
     * Unlike loadRound, this neither clears the view nor shows a default first and does not use
     * checkNull; the gender default still serves as placeholder and error drawable.
     */
    public static void loadRoundByResId(Context context, final ImageView imageView, int resourceId) {
        if (context == null || imageView == null) {
            return;
        }

        if (requestOptions == null) {
            requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        if (AppUtils.getMyGender() == 1) {
            Glide.with(context)
                    .load(Integer.valueOf(resourceId))
                    .placeholder(R.drawable.default_girl_round_icon)
                    .error(R.drawable.default_girl_round_icon)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(Integer.valueOf(resourceId))
                    .placeholder(R.drawable.default_circle_avatar)
                    .error(R.drawable.default_circle_avatar)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * Returns true when the load should be skipped. Only for usable input does it clear the view's
     * previous Glide request, so a recycled view never shows a late result from an older URL. An
     * exception from clear is printed and swallowed, and the method still returns false.
     */
    private static boolean checkNull(Context context, ImageView ivIcon, String url) {
        boolean isNull = context == null || ivIcon == null || TextUtils.isEmpty(url);
        if (!isNull) {
            try {
                Glide.with(context).clear(ivIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isNull;
    }

    /**
     * A resource id of 0 counts as missing, because Android never assigns 0 to a real resource.
     */
    private static boolean checkNull(Context context, ImageView ivIcon, int resId) {
        boolean isNull = context == null || ivIcon == null || resId == 0;
        if (!isNull) {
            try {
                Glide.with(context).clear(ivIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isNull;
    }

    /**
     * Defaults are no size override (0, 0) and default_error as both placeholder and error
     * drawable.
     */
    public static void loadIv(Context context, final ImageView ivIcon, String url) {
        loadIv(context, ivIcon, url, 0, 0, R.drawable.default_error);
    }

    public static void loadIv(Context context, final ImageView ivIcon, String url, int resError) {
        loadIv(context, ivIcon, url, 0, 0, resError);
    }

    public static void loadIv(Context context, final ImageView ivIcon, int resId) {
        loadIv(context, ivIcon, resId, 0, 0, R.drawable.default_error);
    }

    /**
     * Branches are checked in order. resError -1 means no placeholder or error drawable.
     * Otherwise, a positive width and height apply an override, again without a placeholder.
     * Otherwise resError serves as both placeholder and error. For example, loadIv(ctx, iv, id)
     * passes 0, 0 and default_error, so it falls through to the third branch.
     */
    public static void loadIv(Context context, final ImageView ivIcon, int resId, int width, int height, int resError) {
        if (checkNull(context, ivIcon, resId)) {
            return;
        }

        if (ivOptions == null) {
            ivOptions = new RequestOptions()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        // Exceptions are printed and swallowed, so a failed start leaves whatever the view already
        // showed.
        try {
            LogUtil.d("加载图片：" + resId);
            if (resError == -1) {
                Glide.with(context)
                        .load(Integer.valueOf(resId))
                        .apply(ivOptions)
                        .into(ivIcon);
            } else if (width > 0 && height > 0) {
                Glide.with(context)
                        .load(Integer.valueOf(resId))
                        .apply(ivOptions)
                        .override(width, height)
                        .into(ivIcon);
            } else {
                Glide.with(context)
                        .load(Integer.valueOf(resId))
                        .placeholder(resError)
                        .error(resError)
                        .apply(ivOptions)
                        .into(ivIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same three branches as the resource-id variant, but the options are built fresh on every
     * call with HIGH priority. Every branch disallows hardware bitmaps, because their pixels
     * cannot be read or drawn on a software canvas.
     */
    public static void loadIv(Context context, final ImageView ivIcon, String url, int width, int height, int resError) {
        if (checkNull(context, ivIcon, url)) {
            return;
        }

        LogUtil.logLogic("加载图片啊：" + url);

        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        try {
            LogUtil.d("加载图片：" + url);
            if (resError == -1) {
                Glide.with(context)
                        .load(url)
                        .disallowHardwareConfig()
                        .apply(options)
                        .into(ivIcon);
            } else if (width > 0 && height > 0) {
                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .disallowHardwareConfig()
                        .override(width, height)
                        .into(ivIcon);
            } else {
                Glide.with(context)
                        .load(url)
                        .disallowHardwareConfig()
                        .placeholder(resError)
                        .error(resError)
                        .apply(options)
                        .into(ivIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults are an 8 px corner radius, no size override and no caller options.
     */
    public static void loadRoundRectangle(Context context, final ImageView ivIcon, String url) {
        loadRoundRectangle(context, ivIcon, url, null, 0, 0, 8);
    }

    public static void loadRoundRectangle(Context context, final ImageView ivIcon, String url, int corners) {
        loadRoundRectangle(context, ivIcon, url, null, 0, 0, corners);
    }

    /**
     * FIT_XY makes the placeholder fill the view while loading. In the unsized branch the listener
     * switches the view to CENTER_CROP once the image arrives, while the sized branch keeps
     * FIT_XY. Both listener methods return false, so Glide still sets the result or the error
     * drawable itself.
     */
    public static void loadRoundRectangle(Context context, final ImageView ivIcon, String url, RequestOptions options, int width, int height, int corners) {
        if (checkNull(context, ivIcon, url)) {
            return;
        }

        try {
            LogUtil.d("加载图片：" + url);
            ivIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            if (width > 0 && height > 0) {
                Glide.with(context)
                        .load(url)
                        .placeholder(R.drawable.default_error)
                        .error(R.drawable.default_error)
                        .override(width, height)
                        .apply(initRoundRectangle(corners, options))
                        .into(ivIcon);
            } else {
                Glide.with(context)
                        .load(url)
                        .placeholder(R.drawable.default_error)
                        .error(R.drawable.default_error)
                        .apply(initRoundRectangle(corners, options))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                return false;
                            }
                        })
                        .into(ivIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates with width and height 0, so no size override is applied.
     */
    public static void loadRoundRectangle(Context context, final ImageView ivIcon, String url, int corners, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        loadRoundRectangle(context, ivIcon, url, corners, 0, 0, topLeft, topRight, bottomLeft, bottomRight);
    }

    /**
     * RoundedCornersTransform receives the context and radius, and setNeedCorner chooses which of
     * the four corners get rounded. No placeholder or error drawable is set on this path, and a
     * new options object is built on every call.
     */
    public static void loadRoundRectangle(Context context, final ImageView ivIcon, String url, int corners, int width, int height, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        if (checkNull(context, ivIcon, url)) {
            return;
        }

        try {
            LogUtil.d("加载图片：" + url);
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, corners);
            roundedCornersTransform.setNeedCorner(topLeft, topRight, bottomLeft, bottomRight);
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(roundedCornersTransform);

            if (width > 0 && height > 0) {
                Glide.with(context)
                        .load(url)
                        .override(width, height)
                        .apply(options)
                        .into(ivIcon);
            } else {
                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(ivIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Placeholder, transforms and caching all come from the caller's options, since nothing else
     * is added to the request.
     */
    public static void loadRoundRectangle(Context context, final ImageView ivIcon, String url, RequestOptions options) {
        if (checkNull(context, ivIcon, url)) {
            return;
        }

        try {
            LogUtil.d("加载图片：" + url);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(ivIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadBlurTransformation(Context context, final ImageView ivIcon, String url) {
    }

    /**
     * GIF display is handed to GifUtil; any exception it throws is printed and swallowed.
     */
    public static void showGift(Activity activity, final ImageView imageView, int resId) {
        try {
            GifUtil.show(activity, imageView, resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clear(Context context) {
    }


    /**
     * Glide requires clearDiskCache off the main thread and clearMemory on the main thread, so
     * disk clearing runs on a new thread while memory clearing is posted to ZyBaseAgent.HANDLER,
     * whose thread must therefore be the main thread. The two tasks run independently with no
     * ordering between them.
     */
    public static void clearTwo(final Context context) {
        if (context == null) {
            return;
        }

        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("清理图片缓存1");
                    Glide glide = Glide.get(context);
                    // disk cache is cleared off the main thread
                    com.bumptech.glide.util.Util.assertBackgroundThread();
                    glide.clearDiskCache();
                }
            }).start();
            ZyBaseAgent.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("清理图片缓存2");
                    Glide.get(context).clearMemory();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
