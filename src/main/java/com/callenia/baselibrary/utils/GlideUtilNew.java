/*
 * Every view-based loader skips a null view and builds its request with Glide.with(iv), so the
 * request follows that view's lifecycle. Loaders that take a placeholder go through with(), which
 * uses the same resource while loading and on error. Loaders without a view (picture size,
 * preload, tip icons) use KBaseAgent's context instead. Tip icons are shared through
 * GlideUtilNewManager.TIPS: downloadTipsIcon writes it and getTipsBg reads it, both under a lock
 * on that map.
 */
package com.callenia.baselibrary.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.callenia.baselibrary.bean.OnlineUserInfo;
import com.callenia.baselibrary.callback.CallBackObj;

import java.util.List;

/**
 * The app's image loading through Glide: plain, circle (avatars), rounded corners (in dp, on the
 * corners GlideEnum names), preloading, and the small tip icons drawn inside texts.
 */
public class GlideUtilNew {

    /** Called with the url and the size of the loaded picture. */
    public interface PictureSizeCallback {
        void onBack(String url, int width, int height);
    }

    /**
     * A placeholder of 0 means none, so the plain request is returned; any other value is shown
     * while loading and also when loading fails.
     */
    private static RequestBuilder<Drawable> with(ImageView iv, Object url, int placeholder) {
        RequestBuilder<Drawable> rb = Glide.with(iv).load(url);
        return placeholder != 0 ? rb.placeholder(placeholder).error(placeholder) : rb;
    }

    public static void load(ImageView iv, Object url) {
        load(iv, url, 0);
    }

    public static void load(ImageView iv, Object url, int placeholder) {
        if (iv != null) with(iv, url, placeholder).into(iv);
    }

    public static void loadNoBg(ImageView iv, Object url) {
        if (iv != null) Glide.with(iv).load(url).dontAnimate().into(iv);
    }

    public static void loadIcon(ImageView iv, Object url) {
        if (iv != null) Glide.with(iv).load(url).centerCrop().into(iv);
    }

    public static void loadCircle(ImageView iv, Object url) {
        loadCircle(iv, url, 0);
    }

    public static void loadCircle(ImageView iv, Object url, int placeholder) {
        if (iv != null) with(iv, url, placeholder).circleCrop().into(iv);
    }

    public static void loadCircleIcon(ImageView iv, Object url) {
        loadCircle(iv, url, 0);
    }

    public static void loadRound(ImageView iv, Object url, GlideEnum corners, int radiusDp) {
        loadRound(iv, url, corners, radiusDp, 0);
    }

    public static void loadRound(ImageView iv, Object url, GlideEnum corners, int radiusDp, int placeholder) {
        if (iv == null) return;
        // The radius is given in dp and multiplied by the density: 8 dp at density 3 gives 24 px
        // for each rounded corner.
        float r = radiusDp * iv.getResources().getDisplayMetrics().density;
        float tl = r, tr = r, br = r, bl = r;
        // A null corner choice counts as ALL; each case zeroes the corners it leaves square, for
        // example TOP zeroes bottom-right and bottom-left.
        switch (corners == null ? GlideEnum.ALL : corners) {
            case TOP:
                br = bl = 0;
                break;
            case LEFT:
                tr = br = 0;
                break;
            case EXCLUDE_TOP_LEFT:
                tl = 0;
                break;
            case EXCLUDE_TOP_RIGHT:
                tr = 0;
                break;
            default:
                break;
        }
        // CenterCrop runs first, so the corners are rounded on the cropped image that fills the
        // view; GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left in
        // that order.
        with(iv, url, placeholder).transform(new CenterCrop(), new GranularRoundedCorners(tl, tr, br, bl)).into(iv);
    }

    public static void loadRoundIcon(ImageView iv, Object url, GlideEnum corners, int radiusDp) {
        loadRound(iv, url, corners, radiusDp, 0);
    }

    /** Loads the picture off screen to learn its size. */
    public static void loadPicture(String url, PictureSizeCallback callback) {
        // A CustomTarget with no size asks Glide for the original size, so the callback gets the
        // picture's intrinsic width and height; it runs only when loading succeeds.
        Glide.with(KBaseAgent.Companion.getContext()).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (callback != null) callback.onBack(url, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void preload(String url) {
        // Null or empty urls are skipped; preload fills Glide's caches without needing a view.
        if (url != null && !url.isEmpty()) Glide.with(KBaseAgent.Companion.getContext()).load(url).preload();
    }

    /** Preloads the avatars of a batch of users (group 1, 2, 3: the batches of the caller). */
    public static void preload(List<OnlineUserInfo> users, int group) {
        if (users == null) return;
        for (OnlineUserInfo user : users) {
            // Null users are skipped; each avatar goes through the single-url preload, including
            // its empty check.
            if (user != null) preload(user.getAvatar());
        }
    }

    /** A tip icon already downloaded for this url, or null. */
    public static Drawable getTipsBg(String url, int size) {
        // This locks the same map that downloadTipsIcon writes to, so a read never overlaps a put;
        // the result stays null until that url's download has finished.
        synchronized (GlideUtilNewManager.TIPS) {
            return GlideUtilNewManager.TIPS.get(url);
        }
    }

    /** Downloads a tip icon at size x size px, keeps it, then calls back with the drawable. */
    public static void downloadTipsIcon(String url, int size, CallBackObj callback) {
        Glide.with(KBaseAgent.Companion.getContext()).load(url).into(new CustomTarget<Drawable>(size, size) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Bounds of size x size are set before the drawable is stored, so later readers of
                // TIPS get it ready to draw at that size.
                resource.setBounds(0, 0, size, size);
                synchronized (GlideUtilNewManager.TIPS) {
                    GlideUtilNewManager.TIPS.put(url, resource);
                }
                if (callback != null) callback.onBack(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void clearCache(Application application) {
        Glide.get(application).clearMemory();
        // Memory is cleared on the calling thread, which Glide requires to be the main thread; the
        // disk cache is cleared on a new thread because Glide does not allow that on the main
        // thread.
        new Thread(() -> Glide.get(application).clearDiskCache()).start();
    }
}
