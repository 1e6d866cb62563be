/*
 * Loads the home top tab index for a logged-in user who has reached the home page. Offline, it
 * reads the cached index and hands it to the callback. Online, startInit requests the index from
 * the server; a successful reply is saved to the cache and passed to the callback, then banner
 * setup and preloadHomeData run. Failed requests call startInit again with the same callback,
 * counted by retryCount.
 */
package zyxd.fish.live.data;

import com.callenia.baselibrary.bean.HomeTabObject;
import com.callenia.baselibrary.bean.HomeTabObjectList;
import com.callenia.baselibrary.utils.BannerLocation;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.CacheDataManager;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import java.util.List;

import zyxd.fish.live.callback.CallbackHomeTab;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.NetUtil;

public class HomeTopIndexData {

    /**
     * Last index received or read from cache, shared by the request callbacks and preloadHomeData.
     */
    HomeTabObjectList homeTabObjectList;
    /**
     * Failures since the last delayed retry; see onFail.
     */
    int retryCount = 0;

    public void init(CallbackHomeTab callback) {
        // Each guard returns without a word, so the callback is never called when the user id is
        // 0, the user is logged out or the home page has not been entered.
        if (CacheData.INSTANCE.getMUserId() == 0) {
            return;
        }
        if (!CacheData.INSTANCE.isLogin()) {
            return;
        }
        if (!CacheData3.INSTANCE.isLogonHome()) {//尚未进入首页时不初始化
            return;
        }
        boolean isConnect = NetUtil.isConnect();
        if (!isConnect) {
            homeTabObjectList = CacheDataManager.getHomeTopIndex();
            // With no network and no cache, nothing is delivered.
            if (homeTabObjectList == null) {
                return;
            }
            if (callback != null) {
                callback.onCallback(homeTabObjectList);
            }
            return;
        }
        startInit(callback);
    }

    final void startInit(CallbackHomeTab callback) {
        long userId = CacheData.INSTANCE.getMUserId();
        // A retry comes back through here, so a user id of 0 or less also ends the retry chain.
        if (userId <= 0) {
            return;
        }
        RequestManager.requestTabIndex(userId, null, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int errType) {
                super.onFail(msg, code, errType);
                homeTabObjectList = CacheDataManager.getHomeTopIndex();
                if (homeTabObjectList != null) {
                    ZyBaseAgent.HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            //无操作
                        }
                    });
                }
                // The first few failures retry at once; after more than 3 retries each further
                // attempt waits 3 seconds and resets the counter. Retries keep the caller's
                // callback, so a later success still delivers the index.
                if (retryCount > 3) {
                    ZyBaseAgent.HANDLER.postDelayed(() -> {
                        retryCount = 0;
                        startInit(callback);
                    }, 3000L);
                } else {
                    // e.g. from 0, the first four failures retry at once and raise the count to 4;
                    // the fifth failure takes the delayed path.
                    retryCount++;
                    startInit(callback);
                }
            }

            @Override
            public void onSuccess(Object obj, String msg, int code, int errType) {
                super.onSuccess(obj, msg, code, errType);
                // A null reply, or one that is not a HomeTabObjectList, is dropped with no retry
                // and no callback.
                if (obj == null) {
                    return;
                }
                if (obj instanceof HomeTabObjectList) {
                    HomeTopIndexData.this.homeTabObjectList = (HomeTabObjectList) obj;
                    CacheDataManager.saveHomeTopIndex(homeTabObjectList);
                    if (callback != null) {
                        callback.onCallback(homeTabObjectList);
                    }
                    BannerInitData.init(BannerLocation.INIT, null);
                    preloadHomeData();
                }
            }
        });
    }

    final void preloadHomeData() {
        // Falls back to the cached index when none is held in memory.
        if (homeTabObjectList == null) {
            homeTabObjectList = CacheDataManager.getHomeTopIndex();
        }
        if (homeTabObjectList == null) {
            return;
        }
        List<HomeTabObject> mTabList = homeTabObjectList.getTabs();
        if (mTabList == null || mTabList.size() == 0) {
            return;
        }
        for (HomeTabObject mTabObject : mTabList) {
            if (mTabObject.getTabId() != 1) {
                continue;
            }
            mTabObject.getTabId();
            return;
        }
    }
}
