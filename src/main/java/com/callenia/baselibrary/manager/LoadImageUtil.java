/*
 * Bitmap helper backed by Glide. load fetches an image by path with memory and disk caching and
 * hands back the bitmap together with its path. get looks a path up in a static banner map.
 */
package com.callenia.baselibrary.manager;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.callenia.baselibrary.callback.CallbackBitmap;
import com.callenia.baselibrary.utils.KBaseAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class LoadImageUtil {
    //banner 缓存数据
    private static HashMap cacheBannerDataList = new HashMap();
    private static HashMap cacheIconDataList = new HashMap();

    private static final ExecutorService ICON_LOAD_EXECUTOR =
            Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "LoadImageUtil-icon")); //布局Icon加载

    private static List loadIconList = Collections.synchronizedList(new ArrayList());

    //获取bitmap
    public static Bitmap get(String path) {
        Bitmap bitmap = null;
        // Returns null when the map has no entry for the path.
        if (cacheBannerDataList.containsKey(path)) {
            bitmap = (Bitmap) cacheBannerDataList.get(path);
        }
        return bitmap;
    }

    /**
     * DiskCacheStrategy.ALL stores both the fetched data and the decoded result. The callback
     * fires only on success and echoes the path, so a callback shared by several requests can tell
     * them apart. Nothing is reported when a load fails.
     */
    public static void load(String path, CallbackBitmap callbackBitmap) {
        //bitmap加载
        Glide.with(KBaseAgent.Companion.getContext())
                .asBitmap()
                .load(path)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (callbackBitmap != null)
                            callbackBitmap.onBack(resource, path);
                    }
                });
    }

}
