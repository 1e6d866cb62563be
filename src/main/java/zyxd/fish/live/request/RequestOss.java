/*
 * Fetches the OSS upload configuration with FindPresenter.getOssCfg and caches it through
 * DataUtil.cacheConfig. request lets one fetch run at a time and treats a fetch older than 60
 * seconds as stale. The newest non-null callback is kept statically and gets the result, and so
 * does the callback of the call that started the fetch when it is a different object. The
 * endpoint, bucket and domain getters try the cache first, then fall back to the cached user id
 * and a fetch. Their callbacks always receive a string, empty on failure, and a failure also shows
 * a toast.
 */
package zyxd.fish.live.request;

import android.app.Activity;
import android.content.Context;

import com.callenia.baselibrary.bean.OssRespond;
import com.callenia.baselibrary.bean.Test;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import zyxd.fish.live.callback.CallbackString;
import zyxd.fish.live.callback.RequestCallback;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.mvp.presenter.FindPresenter;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DataUtil;

public abstract class RequestOss {
    /**
     * Static state shared by every caller of request and all three getters.
     */
    private static boolean requestIng = false;
    private static long startLoadTime = 0l;
    private static RequestCallback mCallback;

    private static boolean loadOutTime() {
        return (System.currentTimeMillis() - startLoadTime) >= 60000;
    }

    public static void request(Context context, long myUserId, RequestCallback reCallback) {
        // The callback is stored before the busy check. Example: A starts a fetch, so mCallback is
        // A; B arrives while it runs, so mCallback becomes B and B returns. On the response, B is
        // called through mCallback and A through the starter's callback, because A != B.
        if (reCallback != null) {
            mCallback = reCallback;
        }
        // startLoadTime starts at 0, so the first request always proceeds. After 60000 ms without
        // an answer, a new call starts a fresh fetch.
        if (loadOutTime()) {
            requestIng = false;
        }
        if (requestIng) {
            return;
        }
        // With a null context the application context is used, and it is also what the response is
        // cached with.
        Context ctx = context == null ? ZyBaseAgent.getApplication() : context;
        requestIng = true;
        startLoadTime = System.currentTimeMillis();
        startRequest(ctx, myUserId, reCallback);
    }

    private static void startRequest(Context context, long userId, RequestCallback callback) {
        FindPresenter presenter = new FindPresenter();
        presenter.getOssCfg(new Test(userId), new RequestBack() {
            @Override
            public void onFail(String msg, int code, int subCode) {
                super.onFail(msg, code, subCode);
                // The stored callback and the starter's callback can be the same object, which
                // then gets the result once.
                if (mCallback != null) mCallback.onFail(msg, code, subCode);
                if (callback != null && callback != mCallback) callback.onFail(msg, code, subCode);
                // Cleared so that a later request with a null callback does not notify an old
                // caller.
                mCallback = null;
                requestIng = false;
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int subCode) {
                super.onSuccess(data, msg, code, subCode);
                // The cast expects the data to be an OssRespond. The config is cached here before
                // any callback runs.
                DataUtil.cacheConfig(context, (OssRespond) data);
                if (mCallback != null) mCallback.onSuccess(data, msg, code, subCode);
                if (callback != null && callback != mCallback) callback.onSuccess(data, msg, code, subCode);
                mCallback = null;
                requestIng = false;
            }
        });
    }

    /**
     * The callback is called directly, so it must be non-null. Every path ends in exactly one
     * callback, with the endpoint or "".
     */
    public static void getOssEndPoint(Activity context, long myUserId, CallbackString callback) {
        String url = DataUtil.getOssEndPoint(context);
        if (!AppUtils.isEmpty(url)) {
            callback.onCallback(url);
            return;
        }
        long userID = myUserId;
        // A user id of 0 falls back to the id cached in CacheData.
        if (userID == 0) userID = CacheData.INSTANCE.getMUserId();
        if (context == null) {
            callback.onCallback("");
            return;
        }
        // Without any user id no fetch is possible, so the user is shown the toast and gets an
        // empty string.
        if (userID == 0) {
            showError(context);
            callback.onCallback("");
            return;
        }
        Activity ctx = context;
        // If another fetch is already running within the 60-second window, this callback replaces
        // the stored one and gets that fetch's result.
        request(context, userID, new RequestCallback() {
            @Override
            public void onFail(String msg, int code, int subCode) {
                showError(ctx);
                callback.onCallback("");
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int subCode) {
                OssRespond obj = (OssRespond) data;
                DataUtil.cacheConfig(ctx, obj);
                // The endpoint is read back from the freshly cached config, not taken from the
                // response object.
                String url1 = DataUtil.getOssEndPoint(ctx);
                callback.onCallback(url1);
            }
        });
    }

    /**
     * Same flow as getOssEndPoint, reading the bucket name from the cache.
     */
    public static void getBucketName(Activity context, long myUserId, CallbackString callback) {
        String bucket = DataUtil.getBucketName(context);
        if (!AppUtils.isEmpty(bucket)) {
            callback.onCallback(bucket);
            return;
        }
        long userID = myUserId;
        if (userID == 0) userID = CacheData.INSTANCE.getMUserId();
        if (context == null) {
            callback.onCallback("");
            return;
        }
        if (userID == 0) {
            showError(context);
            callback.onCallback("");
            return;
        }
        Activity ctx = context;
        request(context, userID, new RequestCallback() {
            @Override
            public void onFail(String msg, int code, int subCode) {
                showError(ctx);
                callback.onCallback("");
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int subCode) {
                OssRespond obj = (OssRespond) data;
                DataUtil.cacheConfig(ctx, obj);
                String bucket = DataUtil.getBucketName(ctx);
                callback.onCallback(bucket);
            }
        });
    }

    /**
     * Same flow as getOssEndPoint, reading the source domain from the cache.
     */
    public static void getSourceDomain(Activity context, long myUserId, CallbackString callback) {
        String domain = DataUtil.getSourceDomain(context);
        if (!AppUtils.isEmpty(domain)) {
            callback.onCallback(domain);
            return;
        }
        long userID = myUserId;
        if (userID == 0) userID = CacheData.INSTANCE.getMUserId();
        if (context == null) {
            callback.onCallback("");
            return;
        }
        if (userID == 0) {
            showError(context);
            callback.onCallback("");
            return;
        }
        Activity ctx = context;
        request(context, userID, new RequestCallback() {
            @Override
            public void onFail(String msg, int code, int subCode) {
                showError(ctx);
                callback.onCallback("");
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int subCode) {
                OssRespond obj = (OssRespond) data;
                DataUtil.cacheConfig(ctx, obj);
                String domain = DataUtil.getSourceDomain(ctx);
                callback.onCallback(domain);
            }
        });
    }

    /**
     * Shared failure toast telling the user the image upload failed and to try again later.
     */
    private static void showError(Activity context) {
        AppUtil.showToast(context, "图片上传异常，请稍后重新再试！");
    }
}
