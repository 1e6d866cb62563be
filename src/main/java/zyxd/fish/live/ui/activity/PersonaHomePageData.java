/*
 * Keeps a process-wide, in-memory cache of profile responses keyed by user id and delivers them to
 * page callbacks. The cache is an access-ordered LinkedHashMap capped at 20 entries, created
 * lazily under PROFILE_CACHE_LOCK and discarded only on loginOut. getPersonaHomeData answers
 * immediately from the cache when it can, then always requests fresh data. A fresh result is
 * cached and delivered only if its callback is still the most recently registered one.
 * cacheOnlineUserInfo seeds the cache with a thin profile built from a list entry and preloads its
 * images. Callbacks are held through SoftReference fields that onDestroy clears.
 */
package zyxd.fish.live.ui.activity;

import com.callenia.baselibrary.bean.DynamicInfo;
import com.callenia.baselibrary.bean.EditUserBaseInfo;
import com.callenia.baselibrary.bean.GuardInfo;
import com.callenia.baselibrary.bean.OnlineUserInfo;
import com.callenia.baselibrary.bean.PersonaRespond;
import com.callenia.baselibrary.callback.CallBackPersonaRes;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.ToastUtil;

public class PersonaHomePageData {
    private static final String TAG = "PersonaHomePageData_";
    private static final int MAX_PROFILE_CACHE_SIZE = 20;
    private static final Object PROFILE_CACHE_LOCK = new Object();

    /**
     * 创建带最大缓存的资料 LRU 缓存（按访问顺序排序）
     */
    private static LinkedHashMap<Long, PersonaRespond> createProfileCache() {
        // The third constructor argument true orders entries by access, so get moves an entry to
        // the tail. When a put makes the size 21, removeEldestEntry returns true and the least
        // recently accessed entry is dropped.
        return new LinkedHashMap<Long, PersonaRespond>(MAX_PROFILE_CACHE_SIZE, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Long, PersonaRespond> eldest) {
                return size() > MAX_PROFILE_CACHE_SIZE;
            }
        };
    }

    /**
     * Null until first use and again after loginOut. Every read and write happens inside
     * PROFILE_CACHE_LOCK, and each path re-creates it when null.
     */
    private static LinkedHashMap<Long, PersonaRespond> personaHomeMap;

    /**
     * 释放回调资源
     */
    public static void onDestroy() {
        // Clears the video-click flag and both callback references, but leaves cached profiles in
        // place.
        setClickVideo(false);
        if (null != homeCallbackRef) {
            homeCallbackRef.clear();
            homeCallbackRef = null;
        }
        if (null != resultCallbackRef) {
            resultCallbackRef.clear();
            resultCallbackRef = null;
        }
    }

    public static void releaseCallback(CallBackPersonaRes callback) {
        // Reads the volatile field once, so the identity check and the clear act on the same
        // reference.
        SoftReference<CallBackPersonaRes> currentRef = resultCallbackRef;
        // Does nothing unless the given callback is the one currently registered; a stale caller
        // cannot cancel a newer page's callback.
        if (callback == null || currentRef == null || currentRef.get() != callback) {
            return;
        }
        currentRef.clear();
        // Nulls the field only if no newer reference replaced it since the read above.
        if (resultCallbackRef == currentRef) {
            resultCallbackRef = null;
        }
    }

    public static void loginOut() {
        onDestroy();
        // Logging out is the only path that empties and drops the cache.
        synchronized (PROFILE_CACHE_LOCK) {
            if (null != personaHomeMap) {
                personaHomeMap.clear();
                personaHomeMap = null;
            }
        }
    }

    private static boolean isClickVideo;

    public static boolean isClickVideo() {
        return isClickVideo;
    }

    public static void setClickVideo(boolean v) {
        isClickVideo = v;
    }

    /**
     * Holds the most recent getPersonaHomeData callback. requestData compares against it by
     * identity to decide whether a response is still wanted.
     */
    private static volatile SoftReference<CallBackPersonaRes> resultCallbackRef;

    /**
     * 获取个人主页数据
     */
    public static void getPersonaHomeData(long userId, CallBackPersonaRes callback) {
        //刷新只关注最新的调用接口。
        if (null != resultCallbackRef) {
            resultCallbackRef.clear();
            resultCallbackRef = null;
        }
        // A null callback is still stored, which makes any earlier callback stale.
        resultCallbackRef = new SoftReference<>(callback);
        PersonaRespond personaRespond;
        synchronized (PROFILE_CACHE_LOCK) {
            if (null == personaHomeMap) {
                personaHomeMap = createProfileCache();
            }
            personaRespond = personaHomeMap.get(userId);
        }
        //有就拿结果
        if (null != callback && null != personaRespond) {
            // The callback can therefore fire twice: once now with the cached profile and again
            // when the fresh response arrives.
            callback.onCallBack(personaRespond);
        }
        //无论有无都需更新数据，无则需等待回调
        updatePersonaHomeData(userId, callback);
    }

    /**
     * 更新个人主页数据
     */
    private static void updatePersonaHomeData(long userId, CallBackPersonaRes callback) {
        requestData(userId, callback);
    }

    /**
     * 请求数据
     */
    private static void requestData(long userId, CallBackPersonaRes callback) {
        // Captures this call's callback, so a later call replacing resultCallbackRef makes this
        // response stale.
        SoftReference<CallBackPersonaRes> reference = new SoftReference<>(callback);
        RequestManager.requestPersonaHome(userId, new RequestBack() {

            @Override
            public void onFail(String msg, int code, int pos) {
                super.onFail(msg, code, pos);
                // On failure only a toast is shown; no callback is invoked.
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int pos) {
                super.onSuccess(data, msg, code, pos);
                if (null == data) {
                    // Null data, or data that is not a PersonaRespond, is ignored without a
                    // callback.
                    return;
                }
                if (data instanceof PersonaRespond) {
                    PersonaRespond personaRespond = (PersonaRespond) data;
                    synchronized (PROFILE_CACHE_LOCK) {
                        // Re-created here because loginOut may have dropped the map while the
                        // request was in flight.
                        if (null == personaHomeMap) {
                            personaHomeMap = createProfileCache();
                        }
                        // The cache is updated even when the callback turns out to be stale.
                        // Example: a call for user 1 followed by a call for user 2 still caches
                        // user 1's response, but does not deliver it.
                        personaHomeMap.put(userId, personaRespond);
                    }
                    CallBackPersonaRes realTimeCallback = reference.get();
                    SoftReference<CallBackPersonaRes> currentRef = resultCallbackRef;
                    CallBackPersonaRes currentCallback = currentRef == null ? null : currentRef.get();
                    //看callback是否需要回调最新数据，
                    // 1、判断当前callback是否还存在
                    // 2、判断当前callback是否与最新callback相等
                    if (null != realTimeCallback && currentCallback == realTimeCallback) {
                        realTimeCallback.onCallBack(personaRespond);
                    }
                }
            }
        });
    }


    public static void cacheOnlineUserInfo(OnlineUserInfo user) {
        if (null == user) {
            return;
        }
        long id = user.getUserId();
        synchronized (PROFILE_CACHE_LOCK) {
            if (null == personaHomeMap) {
                personaHomeMap = createProfileCache();
            } else if (personaHomeMap.containsKey(Long.valueOf(id))) {
                return;
            }
        }
        //去组装下 user
        String nickname = user.getNickname();
        int age = user.getAge();
        int gender = user.getGender();
        String city = user.getTag();
        String avatar = user.getAvatar();
        List<String> photoList = user.getPhotos();
        List<DynamicInfo> dynamicList = user.getDynamics();
        int onlineStatus = user.getOnlineStatus();
        int likeCount = user.getLikeCount();
        // Placeholder base and guard info. Most response fields are zero, empty or null, filled
        // only from the list entry's own fields.
        EditUserBaseInfo baseInfo = new EditUserBaseInfo("", 0, 0, "", "",
                "", "", "", "", "", "", "", 0,
                "", 0, "", "", "", "", "",
                "", "");
        boolean isVip = user.getVip();
        String backgroundImage = user.getBackgroundImage();
        String intro = user.getIntro();
        int fansCount = user.getFansCount();
        boolean isSvip = user.getVerified();
        boolean isOnline = user.getOnline();
        GuardInfo guardInfo = new GuardInfo(new ArrayList<>(), "", "", 0, "", "",
                0, false);
        boolean accost = user.getAccost();
        ArrayList<String> friendReplyList = new ArrayList<>();
        PersonaRespond personaRespond = new PersonaRespond(
                nickname, age, gender, 0, city, "",
                "", avatar, 0, 0, "",
                photoList, dynamicList, 0, 0L, 0,
                0, "", 0, onlineStatus,
                likeCount, 1, 0, 0, baseInfo,
                0, "", isVip, 0,
                false, backgroundImage, intro, fansCount, 0,
                0, isSvip, 0, "", 0,
                isOnline, "", false, "", guardInfo,
                0, 0, 0L, 0, -1,
                accost, false, 0L, 0, 0,
                0, 0L, 0L, false, "",
                0L, 0L, 0, 0, 0,
                false, false, 0, 0, "",
                "", "", "", false, friendReplyList,
                "", "", 0, 0, false, 0,
                "", "", user.getUserId(), "", "",
                null, false, null, 0, 0, "", null, "",
                "", null, Boolean.FALSE, Boolean.FALSE, false, false, null, false, null,
                false, false, 0, "", null, null, false, false, "", 0);
        //图片预加载
        if (photoList != null && photoList.size() > 0) {
            // Preloads each photo and each dynamic's content path so opening the profile shows
            // them quickly.
            for (String item : photoList) {
                GlideUtilNew.preload(AppUtil.getUrlPath(ZyBaseAgent.getApplication(), item));
            }
        }
        if (dynamicList != null && dynamicList.size() > 0) {
            for (DynamicInfo item : dynamicList) {
                String content = item.getContent();
                GlideUtilNew.preload(AppUtil.getUrlPath(ZyBaseAgent.getApplication(), content));
            }
        }
        // The lock was released while the profile was built, so the entry is checked again; one
        // stored meanwhile by a real response wins.
        synchronized (PROFILE_CACHE_LOCK) {
            if (null == personaHomeMap) {
                personaHomeMap = createProfileCache();
            }
            if (!personaHomeMap.containsKey(Long.valueOf(id))) {
                personaHomeMap.put(Long.valueOf(id), personaRespond);
            }
        }
    }


    /**
     * Separate slot for the home callback, replaced by setHomeCallback and cleared by onDestroy.
     */
    private static volatile SoftReference<CallbackInt> homeCallbackRef;

    public static CallbackInt getHomeCallback() {
        if (null != homeCallbackRef) {
            // Returns null when the callback was never set, was cleared, or was reclaimed by the
            // garbage collector.
            return homeCallbackRef.get();
        }
        return null;
    }

    public static void setHomeCallback(CallbackInt callback) {
        if (null != homeCallbackRef) {
            homeCallbackRef.clear();
            homeCallbackRef = null;
        }
        homeCallbackRef = new SoftReference<>(callback);
    }
}
