/*
 * Each show call returns early for a null view or when AppUtils.isPageFinish(activity) is true;
 * otherwise it starts a Glide GIF request bound to the activity. The loop count is set on the
 * GifDrawable in a listener once the drawable is ready, before Glide puts it into the view.
 * recycle undoes a show by stopping the animation and then clearing the view's request.
 */
package com.callenia.baselibrary.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Plays GIFs in an ImageView through Glide: a GIF resource (looping, or a given number of times)
 * or a GIF url; recycle stops and clears the view.
 */
public class GifUtil {

    public static void show(Activity activity, ImageView iv, int resId) {
        show(activity, iv, resId, GifDrawable.LOOP_FOREVER);
    }

    public static void show(Activity activity, ImageView iv, int resId, int loopCount) {
        if (iv == null || AppUtils.isPageFinish(activity)) return;
        Glide.with(activity).asGif().load(resId).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false keeps Glide's usual failure handling; nothing else happens on
                // error.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull GifDrawable resource, @NonNull Object model, Target<GifDrawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                // Returning false after setting the count lets Glide still place the drawable in
                // the view.
                resource.setLoopCount(loopCount);
                return false;
            }
        }).into(iv);
    }

    public static void show2(Activity activity, ImageView iv, String url) {
        if (iv == null || AppUtils.isPageFinish(activity)) return;
        Glide.with(activity).asGif().load(url).into(iv);
    }

    public static void recycle(ImageView iv) {
        if (iv == null) return;
        Drawable d = iv.getDrawable();
        // Only a GifDrawable is stopped; any other drawable is just cleared below.
        if (d instanceof GifDrawable) ((GifDrawable) d).stop();
        Glide.with(iv.getContext().getApplicationContext()).clear(iv);
    }
}
