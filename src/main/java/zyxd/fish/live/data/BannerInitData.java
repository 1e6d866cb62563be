/*
 * Fetches the banner list, keeps it in a static field and answers per-location banner requests
 * from it on ZyBaseAgent.HANDLER. getBannerInfo is the entry point. It serves the list from
 * memory, or from the disk cache when offline, or it starts a network request; a successful
 * request stores, caches and preloads the list before answering. Banner images download through
 * one shared BannerDownloadHelper into the static imageMap, keyed by URL, and getImage and
 * getLoveStoryImage read from that map. loginOut clears both the list and the images, so the next
 * request fetches them again.
 */
package zyxd.fish.live.data;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.callenia.baselibrary.bean.banner;
import com.callenia.baselibrary.bean.bannerList;
import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.callback.CallbackListBanner;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.manager.BannerDownloadHelper;
import com.callenia.baselibrary.utils.BannerLocation;
import com.callenia.baselibrary.utils.CacheDataManager;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zyxd.fish.live.manager.FishInitManager;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.NetUtil;

public abstract class BannerInitData {

    /**
     * Shared cache from URL to Bitmap, filled by download callbacks. It uses raw types, so readers
     * cast each value to Bitmap.
     */
    public static Map imageMap = new HashMap();
    private static BannerDownloadHelper downloadHelper = new BannerDownloadHelper();

    public static void init(BannerLocation location, CallbackListBanner callback) {
        startInit(location, callback);
    }

    /**
     * Holds the last list that was fetched or loaded from cache. While it is null, getBannerInfo
     * must load data before it can answer.
     */
    private static bannerList bannerDataList;

    private static void startInit(BannerLocation location, CallbackListBanner callback) {
        RequestManager.getBannerList(new RequestBack() {

            @Override
            public void onSuccess(Object data, String msg, int code, int request) {
                super.onSuccess(data, msg, code, request);
                // A null or non-bannerList payload returns here, and callback is not called.
                if (data == null)
                    return;
                if (data instanceof bannerList) {
                    // The list is stored before parser runs because parser and callbackData read
                    // this static field, not a parameter.
                    bannerDataList = (bannerList) data;
                    new FishInitManager().downLoadAdvertiseHome(bannerDataList);
                    CacheDataManager.saveBanner(bannerDataList);
                    parser(location, callback);
                }

            }

            @Override
            public void onFail(String msg, int code, int request) {
                super.onFail(msg, code, request);
                // On failure the callback still fires with whatever list is already held, so a
                // failed first load delivers null.
                callbackData(location, callback);
            }

        });
    }

    private static void parser(BannerLocation location, CallbackListBanner callback) {
        preloadImage(bannerDataList.getF());
        callbackData(location, callback);
    }

    public static bannerList getCacheData() {
        bannerList data = CacheDataManager.getBanner();
        return data;
    }

    public static void getBannerInfo(BannerLocation location, CallbackListBanner callback) {
        // Under the UI9 layout the home-top banner is suppressed: the caller gets null at once and
        // no request is made.
        if (location == BannerLocation.HOME_TOP) {
            if (InitConfig.UI_TYPE == AppUiType.UI9) {
                if (callback != null) {
                    callback.onBack(null);
                }
                return;
            }
        }
        if (bannerDataList == null) {
            // With nothing in memory and no connection, the disk cache is tried first. If the
            // cache is empty too, the network request still runs, and its failure path answers
            // null.
            if (!NetUtil.isConnect()) {
                bannerDataList = getCacheData();
                if (bannerDataList != null) {
                    callbackData(location, callback);
                    return;
                }
            }

            init(location, callback);

        } else {
            callbackData(location, callback);
        }
    }

    private static void callbackData(BannerLocation location, CallbackListBanner callback) {
        // The INIT location only warms the data and delivers nothing. A null callback also just
        // ends the load.
        if (callback == null || location == BannerLocation.INIT) {
            loadCallback = null;
            return;
        }
        // Delivery is posted to ZyBaseAgent.HANDLER, so it runs on that handler's thread after
        // this method returns.
        ZyBaseAgent.HANDLER.post(() -> {
            if (callback == null)
                return;
            if (bannerDataList == null) {
                callback.onBack(null);
            } else {
                // Each location maps to one list getter. Locations without a case get no callback.
                switch (location) {
                    case MINE:
                        callback.onBack(bannerDataList.getI());
                        break;
                    case HOME_TOP:
                        callback.onBack(bannerDataList.getF());
                        break;
                    case HOME_DIALOG:
                        callback.onBack(bannerDataList.getE());
                        break;
                    case SPLASH:
                        callback.onBack(bannerDataList.getD());
                        break;
                    case CHAT_PAGE_AD:
                        callback.onBack(bannerDataList.getC());
                        break;
                    case CHAT_PAGE_TOP:
                        callback.onBack(bannerDataList.getB());
                        break;
                    case DYNAMIC:
                        callback.onBack(bannerDataList.getA());
                        preloadImage(bannerDataList.getA());
                        break;
                    case CHAT_PAGE_LEFT_BOTTOM_1:
                        callback.onBack(bannerDataList.getN());
                        break;
                    case CHAT_PAGE_LEFT_BOTTOM_2:
                        callback.onBack(bannerDataList.getO());
                        break;
                    default:
                        break;
                }
            }
            loadCallback = null;
        });
    }

    private static Callback loadCallback;

    /**
     * Queues a download for each image URL that is non-empty and not yet in imageMap.
     * Already-cached URLs are skipped, so calling this repeatedly on the same list only queues the
     * missing images.
     */
    private static void preloadImage(List data) {
        if (data == null || data.size() == 0)
            return;
        for (int a = 0; a < data.size(); a++) {
            banner info = (banner) data.get(a);
            String url = info.getImg();
            if (TextUtils.isEmpty(url))
                continue;
            if (imageMap.containsKey(url))
                continue;
            // The helper reports back the URL it downloaded. A null bitmap is not stored, so a
            // later call queues that URL again. loadCallback fires at most once and is then
            // cleared.
            downloadHelper.addTask(url, (bitmap, url1) -> {
                if (bitmap != null) {
                    imageMap.put(url1, bitmap);
                }
                if (loadCallback != null) {
                    loadCallback.callback();
                }
                loadCallback = null;
            });
        }
    }

    /**
     * 获取情感故事图片
     */
    public static Bitmap getLoveStoryImage(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        // A cache hit returns the bitmap at once. A miss queues a download and returns null, so
        // the caller must ask again later to get the image.
        if (imageMap.containsKey(url)) {
            LogUtil.logLogic("BannerInitData_", "下载成功：加载缓存：" + url);
            return (Bitmap) imageMap.get(url);
        }
        downloadHelper.addTask(url, (bitmap, url1) -> {
            if (bitmap != null) {
                imageMap.put(url, bitmap);
            }
        });
        return null;
    }

    public static Bitmap getImage(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        // Works the same way: a cached bitmap, or null plus a queued download. Each miss before
        // the first download finishes queues another task.
        if (imageMap.containsKey(url)) {
            LogUtil.logLogic("BannerInitData_", "下载成功：加载缓存:" + url);
            return (Bitmap) imageMap.get(url);
        }
        downloadHelper.addTask(url, (bitmap, url1) -> {
            if (bitmap != null) {
                imageMap.put(url, bitmap);
            }
        });
        return null;
    }

    public static void loginOut() {
        // Dropping the list makes the next getBannerInfo fetch again, and clearing imageMap forces
        // every image to download again.
        if (bannerDataList != null) {
            bannerDataList = null;
        }
        if (imageMap != null) {
            imageMap.clear();
        }
        loadCallback = null;
    }

}
