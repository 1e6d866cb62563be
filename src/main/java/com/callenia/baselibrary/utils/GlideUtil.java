package com.callenia.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.f.a.j;
import com.bumptech.glide.f.a_2;
import com.bumptech.glide.f.d_2;
import com.bumptech.glide.f.h;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.a.q;
import com.bumptech.glide.load.c.a.i;
import com.bumptech.glide.load.c.a.k;
import com.bumptech.glide.load.c.a.z;
import com.bumptech.glide.load.c.c.c_2;
import com.callenia.baselibrary.R;

public class GlideUtil {
    private static h ivOptions = null;
    private static h roundOptions = null;
    private static c_2 transitionOptions = null;
    private static a_2<?> requestOptions = null;
    private static k circleCrop = null;
    private static i centerCrop = null;
    private static j<Drawable> target = null;

    private static h getRoundOptions() {
        return new h()
                .a(false)
                .a(com.bumptech.glide.load.a.j.a)
                .a(circleCrop);
    }

    private static h getRoundRectangleOptions(int corners) {
        z transformation = new z(corners);
        return new h()
                .a(false)
                .a(com.bumptech.glide.load.a.j.a)
                .a(new i(), transformation);
    }

    private static void initRound() {
        if (circleCrop == null) {
            circleCrop = new k();
        }

        if (roundOptions == null) {
            roundOptions = getRoundOptions();
        }

        if (transitionOptions == null) {
            // cross-fade transition
            com.bumptech.glide.k transition = new c_2();
            transition.a = com.bumptech.glide.h.j.a(new com.bumptech.glide.f.b.a_2.a_3().a(), "Argument must not be null");
            transitionOptions = (c_2) transition;
        }
    }

    /**
     * A caller-supplied options object wins and the radius is then ignored; otherwise fresh
     * options are built on every call.
     */
    private static h initRoundRectangle(int cornersRadius, h centerCropRoundCornerTransform) {
        if (centerCrop == null) {
            centerCrop = new i();
        }

        return (centerCropRoundCornerTransform == null) ?
                getRoundRectangleOptions(cornersRadius) : centerCropRoundCornerTransform;
    }

    /**
     * The target only logs each lifecycle step and sets a ready image as the view background, not
     * its source. getRequest returns null, so Glide cannot track or cancel a request through it.
     */
    private static j<Drawable> initTarget(final ImageView imageView, final String url) {
        return new j<Drawable>() {
            @Override
            public d_2 getRequest() {
                LogUtil.d("图片加载 getRequest: " + url);
                return null;
            }

            @Override
            public void getSize(com.bumptech.glide.f.a.i callback) {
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
            public void onResourceReady(Drawable resource, com.bumptech.glide.f.b.d_2<? super Drawable> transition) {
                LogUtil.d("图片加载 onResourceReady: " + url);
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
            public void removeCallback(com.bumptech.glide.f.a.i callback) {
                LogUtil.d("图片加载 removeCallback: " + url);
            }

            @Override
            public void setRequest(d_2 request) {
                LogUtil.d("图片加载 setRequest: " + url);
            }
        };
    }

    public static void loadRound(Activity activity, final ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The gender placeholder is set before the URL check, so an empty URL still leaves the
        // view showing the default avatar rather than an older image.
        imageView.setImageResource((AppUtils.getMyGender() == 1) ? R.drawable.default_girl_round_icon
                : R.drawable.default_circle_avatar);

        // An empty URL returns here with only the placeholder shown; a valid one first has its
        // pending load on this view cancelled inside checkNull.
        if (checkNull(activity, imageView, url)) {
            return;
        }

        // Built once and shared by every later round load; the first caller's settings stick for
        // the life of the process.
        if (requestOptions == null) {
            requestOptions = h.b(new k())
                .a(false)
                .a(com.bumptech.glide.load.a.j.a);
        }

        // Gender value 1 picks the girl placeholder for both the loading and error states; any
        // other value, including unknown, gets the circle avatar.
        if (AppUtils.getMyGender() == 1) {
            b_2.a(activity)
                    .a(url)
                    .a(R.drawable.default_girl_round_icon)
                    .b(R.drawable.default_girl_round_icon)
                    .a(requestOptions)
                    .a(imageView);
        } else {
            b_2.a(activity)
                    .a(url)
                    .a(R.drawable.default_circle_avatar)
                    .b(R.drawable.default_circle_avatar)
                    .a(requestOptions)
                    .a(imageView);
        }
    }

    /**
     * 圆形图片加载, 辨性别
     */
    public static void loadRoundIv(Context context, final ImageView imageView, String url) {
        // The passed context is ignored; the current activity from ZyBaseAgent is used, so a
        // finishing or absent activity makes this a no-op.
        loadRound(ZyBaseAgent.getActivity(), imageView, url);
    }

    /**
     * 圆形图片加载, 辨性别
     */
    public static void loadRoundIv(Activity activity, final ImageView imageView, String url, int placeHolderResId) {
        // The placeholder argument has no effect; the placeholder always follows the gender rule
        // in loadRound.
        loadRound(activity, imageView, url);
    }

    /**
     * 圆形图片加载, 辨性别
     */
    public static void loadRoundIv(Activity activity, final ImageView imageView, String url, int width, int height) {
        // Width and height are ignored; the image is loaded at the view's own size.
        loadRound(activity, imageView, url);
    }

    /**
     * 圆形图片加载, 辨性别
     */
    public static void loadRoundIv(Activity activity, final ImageView imageView, String url, int width, int height, int placeHolderResId) {
        loadRound(activity, imageView, url);
    }

    public static void loadRoundByResId(Context context, final ImageView imageView, int resourceId) {
        if (context == null || imageView == null) {
            return;
        }

        if (requestOptions == null) {
            requestOptions = h.b(new k())
                .a(false)
                .a(com.bumptech.glide.load.a.j.a);
        }

        if (AppUtils.getMyGender() == 1) {
            b_2.b(context)
                    .a(Integer.valueOf(resourceId))
                    .a(R.drawable.default_girl_round_icon)
                    .b(R.drawable.default_girl_round_icon)
                    .a(requestOptions)
                    .a(imageView);
        } else {
            b_2.b(context)
                    .a(Integer.valueOf(resourceId))
                    .a(R.drawable.default_circle_avatar)
                    .b(R.drawable.default_circle_avatar)
                    .a(requestOptions)
                    .a(imageView);
        }
    }

    /**
     * Returns true when the load should be skipped. Only on false is any earlier request on the
     * view cancelled, so a skipped call leaves an older load running.
     */
    private static boolean checkNull(Context context, ImageView ivIcon, String url) {
        boolean isNull = context == null || ivIcon == null || TextUtils.isEmpty(url);
        if (!isNull) {
            try {
                b_2.b(context).a(ivIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isNull;
    }

    private static boolean checkNull(Context context, ImageView ivIcon, int resId) {
        // Resource id 0 counts as missing, since Android never assigns 0 to a resource.
        boolean isNull = context == null || ivIcon == null || resId == 0;
        if (!isNull) {
            try {
                b_2.b(context).a(ivIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isNull;
    }

    public static void loadIv(Context context, final ImageView ivIcon, String url) {
        // Width and height of 0 mean no override, so the view's measured size is used.
        loadIv(context, ivIcon, url, 0, 0, R.drawable.default_error);
    }

    public static void loadIv(Context context, final ImageView ivIcon, String url, int resError) {
        loadIv(context, ivIcon, url, 0, 0, resError);
    }

    public static void loadIv(Context context, final ImageView ivIcon, int resId) {
        loadIv(context, ivIcon, resId, 0, 0, R.drawable.default_error);
    }

    public static void loadIv(Context context, final ImageView ivIcon, int resId, int width, int height, int resError) {
        if (checkNull(context, ivIcon, resId)) {
            return;
        }

        if (ivOptions == null) {
            ivOptions = new h()
                    .a(false)
                    .a(com.bumptech.glide.load.a.j.a);
        }

        try {
            LogUtil.d("加载图片：" + resId);
            // resError of -1 means no placeholder or error image at all; it takes precedence over
            // any width and height passed.
            if (resError == -1) {
                b_2.b(context)
                        .a(Integer.valueOf(resId))
                        .a(ivOptions)
                        .a(ivIcon);
            } else if (width > 0 && height > 0) {
                b_2.b(context)
                        .a(Integer.valueOf(resId))
                        .a(ivOptions)
                        .b(width, height)
                        .a(ivIcon);
            } else {
                b_2.b(context)
                        .a(Integer.valueOf(resId))
                        .a(resError)
                        .b(resError)
                        .a(ivOptions)
                        .a(ivIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadIv(Context context, final ImageView ivIcon, String url, int width, int height, int resError) {
        if (checkNull(context, ivIcon, url)) {
            return;
        }

        LogUtil.logLogic("加载图片啊：" + url);

        // Options are rebuilt on each call rather than cached, unlike the resource-id overload
        // above.
        h options = new h()
                .a(false)
                .a(g_2.HIGH)
                .a(com.bumptech.glide.load.a.j.a);

        try {
            LogUtil.d("加载图片：" + url);
            if (resError == -1) {
                b_2.b(context)
                        .a(url)
                        .h()
                        .a(options)
                        .a(ivIcon);
            } else if (width > 0 && height > 0) {
                b_2.b(context)
                        .a(url)
                        .a(options)
                        .h()
                        .b(width, height)
                        .a(ivIcon);
            } else {
                b_2.b(context)
                        .a(url)
                        .h()
                        .a(resError)
                        .b(resError)
                        .a(options)
                        .a(ivIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRoundRectangle(Context context, final ImageView ivIcon, String url) {
        // Default corner radius is 8, passed on as given to the rounding transform.
        loadRoundRectangle(context, ivIcon, url, null, 0, 0, 8);
    }

    public static void loadRoundRectangle(Context context, final ImageView ivIcon, String url, int corners) {
        loadRoundRectangle(context, ivIcon, url, null, 0, 0, corners);
    }

    public static void loadRoundRectangle(Context context, final ImageView ivIcon, String url, h options, int width, int height, int corners) {
        if (checkNull(context, ivIcon, url)) {
            return;
        }

        try {
            LogUtil.d("加载图片：" + url);
            // FIT_XY shows the placeholder stretched to the view; once the image arrives the
            // listener below switches to CENTER_CROP. The sized branch has no listener and stays
            // FIT_XY.
            ivIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            if (width > 0 && height > 0) {
                b_2.b(context)
                        .a(url)
                        .a(R.drawable.default_error)
                        .b(R.drawable.default_error)
                        .b(width, height)
                        .a(initRoundRectangle(corners, options))
                        .a(ivIcon);
            } else {
                b_2.b(context)
                        .a(url)
                        .a(R.drawable.default_error)
                        .b(R.drawable.default_error)
                        .a(initRoundRectangle(corners, options))
                        .a(new com.bumptech.glide.f.g_2<Drawable>() {
                            @Override
                            public boolean onLoadFailed(q e, Object model, j<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide still show the error drawable.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, j<Drawable> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
                                ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                // Returning false lets Glide set the drawable on the view itself
                                // after the scale type change.
                                return false;
                            }
                        })
                        .a(ivIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRoundRectangle(Context context, final ImageView ivIcon, String url, int corners, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        loadRoundRectangle(context, ivIcon, url, corners, 0, 0, topLeft, topRight, bottomLeft, bottomRight);
    }

    public static void loadRoundRectangle(Context context, final ImageView ivIcon, String url, int corners, int width, int height, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        if (checkNull(context, ivIcon, url)) {
            return;
        }

        try {
            LogUtil.d("加载图片：" + url);
            // The corner flags pick which corners are rounded; the unflagged ones stay square.
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, corners);
            roundedCornersTransform.setNeedCorner(topLeft, topRight, bottomLeft, bottomRight);
            h options = new h()
                    .a(false)
                    .a(com.bumptech.glide.load.a.j.a)
                    .a(roundedCornersTransform);

            if (width > 0 && height > 0) {
                b_2.b(context)
                        .a(url)
                        .b(width, height)
                        .a(options)
                        .a(ivIcon);
            } else {
                b_2.b(context)
                        .a(url)
                        .a(options)
                        .a(ivIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Options are applied as given, with no placeholder or error image added here.
     */
    public static void loadRoundRectangle(Context context, final ImageView ivIcon, String url, h options) {
        if (checkNull(context, ivIcon, url)) {
            return;
        }

        try {
            LogUtil.d("加载图片：" + url);
            b_2.b(context)
                    .a(url)
                    .a(options)
                    .a(ivIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadBlurTransformation(Context context, final ImageView ivIcon, String url) {
    }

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
     * The disk cache must be cleared off the main thread and the memory cache on it, so the work
     * is split between a new thread and the main handler. The two run in no fixed order.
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
                    b_2 glide = b_2.a(context);
                    // disk cache is cleared off the main thread
                    com.bumptech.glide.h.k.b();
                    glide.a.a.a().a();
                }
            }).start();
            ZyBaseAgent.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("清理图片缓存2");
                    b_2.a(context).a();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
