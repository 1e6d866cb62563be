/*
 * Stores per-user app state in the shared Cache store, keeps in-memory copies of the storage
 * configuration and profile values, and filters repeated user and dynamic lists. Config values
 * arrive through cacheConfig, which fills both the static fields and Cache. The getters return the
 * static copy when it is non-empty and otherwise reload it from Cache. The picture and video path
 * builders put those base paths in front of the given path. The checkUserState methods and the
 * checkDynamicId pair each keep a static seen-id collection, so each later call passes on only
 * entries not seen since the matching clear method.
 */
package zyxd.fish.live.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.callenia.baselibrary.bean.DynamicInfo;
import com.callenia.baselibrary.bean.LoginResponse;
import com.callenia.baselibrary.bean.OnlineUserInfo;
import com.callenia.baselibrary.bean.OssRespond;
import com.callenia.baselibrary.bean.PersonaDynamicRespond;
import com.callenia.baselibrary.callback.CallbackUserResult;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Cache;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.manager.PicManager;

public class DataUtil {
    /**
     * In-memory copies of cached configuration and profile values; when a copy is null or empty,
     * the matching getter reloads it from Cache.
     */
    private static String tempSourceDomain;
    private static String tempBucketName;
    private static String tempOssEndPoint;
    private static long mUserId;
    private static int mGender;
    private static String mOssPath;
    private static int userCharmLevel;
    private static String basePathVideo;

    public static final String DEFAULT_SOURCE_DOMAIN = "https://cdn.example/";
    public static final String DEFAULT_BUCKET = "sample-bucket";
    public static final String DEFAULT_OSS_END_POINT= "oss-cn-shanghai.aliyuncs.com";

    /**
     * The key includes the current user id, so a flag set for one account does not apply to
     * another account on the same device.
     */
    public static void updateShowIntimacyState(Context context, String itemChatId) {
        Cache.getInstance().save(getIntimacyKey(context, itemChatId), true);
    }

    public static boolean isShowIntimacy(Context context, String itemChatId) {
        return Cache.getInstance().get(getIntimacyKey(context, itemChatId), false);
    }

    /**
     * The key depends only on the user id held by CacheData and the chat id; for example, user 7
     * and chat "abc" give "intimacy_7_abc".
     */
    private static String getIntimacyKey(Context context, String itemChatId) {
        return "intimacy_" + CacheData.INSTANCE.getMUserId() + "_" + itemChatId;
    }

    public static void payRecord(Context cx, String tag) {
        Cache.getInstance().save("payRecord", tag);
    }

    public static String getPayRecord(Context cx) {
        return Cache.getInstance().get("payRecord");
    }

    // Remembers each user id that has logged in; returns true if the id was already recorded
    public static boolean hasLogin(Context cx, long userId) {
        // The recorded ids live under the "showRechargeMoneyDialog" key as one comma-separated
        // string; a missing or empty entry starts the list with this id.
        String loginInfo = Cache.getInstance().get("showRechargeMoneyDialog");
        if (TextUtils.isEmpty(loginInfo)) {
            Cache.getInstance().save("showRechargeMoneyDialog", userId + "");
            return false;
        } else {
            // This checks whether the id is one of the comma-separated ids in the stored string.
            if (("," + loginInfo + ",").contains("," + userId + ",")) {
                return true;
            } else {
                // Example: with "5,12" stored and userId 1, the padded ",5,12," lacks ",1,", so
                // the string becomes "5,12,1" and false is returned; the padding stops 1 from
                // matching inside 12.
                String newLog = loginInfo + "," + userId;
                Cache.getInstance().save("showRechargeMoneyDialog", newLog);
            }
            return false;
        }
    }

    /**
     * Ids already passed to callers of checkUserState1; access is synchronized on the set because
     * filtering runs on a background thread.
     */
    private static HashSet<Long> userIdSet1 = new HashSet<>();
    /**
     * Image preloading starts on the calling thread, then filtering runs on a new thread, so the
     * callback is invoked on that thread. An empty list is passed straight back. The first
     * non-empty batch after a clear seeds the set and is returned whole; later batches return only
     * unseen ids. Example: with set {1,2}, input [2,3,3] yields [3], because the first 3 is added
     * before the second is checked.
     */
    public static void checkUserState1(final List<OnlineUserInfo> userList, final CallbackUserResult callback) {
        GlideUtilNew.preload(userList,1);
        new Thread(() -> {
            synchronized (userIdSet1) {
            if (userList.size() == 0) {
                if (callback != null) {
                    callback.onBack(userList);
                }
                return;
            }

            if (userIdSet1.size() == 0) {
                for (OnlineUserInfo onlineInfo : userList) {
                    userIdSet1.add(onlineInfo.getUserId());
                }
                if (callback != null) {
                    callback.onBack(userList);
                }
                return;
            }

            List<OnlineUserInfo> callList = new ArrayList<>();
            for (OnlineUserInfo onlineInfo : userList) {
                if (!userIdSet1.contains(onlineInfo.getUserId())) {
                    userIdSet1.add(onlineInfo.getUserId());
                    callList.add(onlineInfo);
                }
            }
            if (callback != null) {
                callback.onBack(callList);
            }
            }
        }).start();
    }

    /**
     * Locks the same set as the worker thread, so a clear cannot happen in the middle of a
     * filtering pass.
     */
    public static void clearUserSet1() {
        synchronized (userIdSet1) {
            userIdSet1.clear();
        }
    }

    /**
     * Dynamic ids already returned by checkDynamicId; the list grows until clearDynamicId, and
     * each contains check scans it from the start.
     */
    private static List<String> dynamicIdList = new ArrayList<>();

    /**
     * Null or empty input returns null. The first batch after a clear seeds the list and is
     * returned unchanged, even if it repeats an id within itself. After that, only dynamics with
     * unseen ids come back; for example, seen [a,b] and input [b,c] give [c].
     */
    public static List<PersonaDynamicRespond> checkDynamicId(List<PersonaDynamicRespond> dynamicList) {
        if (dynamicList == null || dynamicList.size() == 0) {
            return null;
        } else {
            if (dynamicIdList == null) {
                dynamicIdList = new ArrayList<>();
            }

            if (dynamicIdList.size() == 0) {
                for (PersonaDynamicRespond info : dynamicList) {
                    dynamicIdList.add(info.getDynamicId());
                }

                return dynamicList;
            }

            List<PersonaDynamicRespond> list = new ArrayList<>();
            for (PersonaDynamicRespond info : dynamicList) {
                String dynamicId = info.getDynamicId();
                if (!dynamicIdList.contains(dynamicId)) {
                    dynamicIdList.add(dynamicId);
                    list.add(info);
                }
            }
            return list;
        }
    }

    public static void clearDynamicId() {
        if (dynamicIdList != null) {
            dynamicIdList.clear();
        }
    }

    /**
     * Kept apart from dynamicIdList, so clearing one filter leaves the other's history as it was.
     */
    private static List<String> dynamicIdList2 = new ArrayList<>();

    public static void clearDynamicId2() {
        if (dynamicIdList2 != null) {
            dynamicIdList2.clear();
        }
    }

    /**
     * Filters like checkDynamicId, except that null or empty input returns a new empty list rather
     * than null, so callers can iterate the result directly.
     */
    public static List<PersonaDynamicRespond> checkDynamicId2(List<PersonaDynamicRespond> dynamicList) {
        if (dynamicList == null || dynamicList.size() == 0) {
            return new ArrayList<>();
        } else {
            if (dynamicIdList2 == null) {
                dynamicIdList2 = new ArrayList<>();
            }

            if (dynamicIdList2.size() == 0) {
                for (PersonaDynamicRespond info : dynamicList) {
                    dynamicIdList2.add(info.getDynamicId());
                }

                return dynamicList;
            }

            List<PersonaDynamicRespond> list = new ArrayList<>();
            for (PersonaDynamicRespond info : dynamicList) {
                String dynamicId = info.getDynamicId();
                if (!dynamicIdList2.contains(dynamicId)) {
                    dynamicIdList2.add(dynamicId);
                    list.add(info);
                }
            }

            return list;
        }
    }

    /**
     * Ids already returned by checkUserState2; userInCity also reads this set.
     */
    private static HashSet<Long> userIdSet2 = new HashSet<>();

    /**
     * Filters like checkUserState1 but uses its own set and preload mode 2; the callback likewise
     * runs on the new thread.
     */
    public static void checkUserState2(
        final List<OnlineUserInfo> userList,
        final CallbackUserResult callback
    ) {
        GlideUtilNew.preload(userList,2);
        new Thread(() -> {
            if (userList.size() == 0) {
                if (callback != null) {
                    callback.onBack(userList);
                }
                return;
            }

            if (userIdSet2.size() == 0) {
                for (OnlineUserInfo onlineInfo : userList) {
                    userIdSet2.add(onlineInfo.getUserId());
                }
                if (callback != null) {
                    callback.onBack(userList);
                }
                return;
            }

            List<OnlineUserInfo> callList = new ArrayList<>();
            for (OnlineUserInfo onlineInfo : userList) {
                if (!userIdSet2.contains(onlineInfo.getUserId())) {
                    userIdSet2.add(onlineInfo.getUserId());
                    callList.add(onlineInfo);
                }
            }
            if (callback != null) {
                callback.onBack(callList);
            }
        }).start();
    }

    /**
     * True only when checkUserState2 has recorded the id and clearUserSet2 has not run since.
     */
    public static boolean userInCity(long userId){
        if(userIdSet2!=null&&userIdSet2.size()>0&&userIdSet2.contains(userId)){return true; }else {return false;}
    }

    public static void clearUserSet2() {
        userIdSet2.clear();
    }

    private static HashSet<Long> userIdSet3 = new HashSet<>();

    /**
     * Works like checkUserState2, but in later batches each new user also gets up to three images
     * preloaded through preLoadDynamic before being added. Users in the first batch after a clear
     * get only the list-level preload.
     */
    public static void checkUserState3(
        final List<OnlineUserInfo> userList,
        final CallbackUserResult callback
    ) {
        GlideUtilNew.preload(userList,3);
        new Thread(() -> {
            if (userList.size() == 0) {
                if (callback != null) {
                    callback.onBack(userList);
                }
                return;
            }

            if (userIdSet3.size() == 0) {
                for (OnlineUserInfo onlineInfo : userList) {
                    userIdSet3.add(onlineInfo.getUserId());
                }
                if (callback != null) {
                    callback.onBack(userList);
                }
                return;
            }

            List<OnlineUserInfo> callList = new ArrayList<>();
            for (OnlineUserInfo onlineInfo : userList) {
                if (!userIdSet3.contains(onlineInfo.getUserId())) {
                    preLoadDynamic(onlineInfo);

                    userIdSet3.add(onlineInfo.getUserId());
                    callList.add(onlineInfo);
                }
            }
            if (callback != null) {
                callback.onBack(callList);
            }
        }).start();
    }

    public static void clearUserSet3() {
        userIdSet3.clear();
    }

    public static void cacheWxPayState(Context context, int state) {
        Cache.getInstance().saveInt("wxPayState", state);
    }

    public static int checkWxPayState(Context context) {
        // Returns -2 when no state has been cached.
        return Cache.getInstance().getInt("wxPayState", -2);
    }

    public static void cacheCheckInOriginalData(Context context, String orialData) {
        Cache.getInstance().save("checkInOriginalData", orialData);
    }

    public static String getCheckInOriginalData(Context context) {
        return Cache.getInstance().get("checkInOriginalData");
    }

    public static void cacheNickName(Context context, String nickName) {
        Cache.getInstance().save("myNickName", nickName);
    }

    public static String getNickName(Context context) {
        return Cache.getInstance().get("myNickName");
    }

    /**
     * The cached OSS path is the base; if it is empty, the source domain is used instead. The url
     * is appended directly, with no separator added.
     */
    public static String getPicPath(Context context, String url) {
        String basePath = getOssPath(context);
        if (TextUtils.isEmpty(basePath)) {
            basePath = getSourceDomain(KBaseAgent.Companion.getApplication().getApplicationContext());
            return basePath + url;
        }
        return basePath + url;
    }

    /**
     * Builds base + "personal_img/" + id + "_" + url; for example, id 42 and "a.jpg" end in
     * "personal_img/42_a.jpg". The base falls back the same way as in the two-argument form.
     */
    public static String getPicPath(Context context, String url, long id) {
        String basePath = getOssPath(context);
        if (TextUtils.isEmpty(basePath)) {
            basePath = getSourceDomain(ZyBaseAgent.getApplication());
            return basePath + "personal_img/" + id + "_" + url;
        }
        return basePath + "personal_img/" + id + "_" + url;
    }

    /**
     * Writes only to Cache, so getOssPath keeps returning a non-empty mOssPath it already holds.
     */
    public static void cacheOssPath(String ossPath) {
        Cache.getInstance().save("mOssPath", ossPath);
    }

    /**
     * Loads from Cache only while the in-memory copy is empty, then serves that copy on every
     * later call.
     */
    public static String getOssPath(Context context) {
        if(TextUtils.isEmpty(mOssPath)) {
            mOssPath = Cache.getInstance().get("mOssPath");
        }

        return mOssPath;
    }

    /**
     * With a null context nothing is stored; getOrderTimeOut returns 0 both for a null context and
     * when nothing was cached.
     */
    public static void cacheOrderTimeOut(Context context, int time) {
        if (context != null) {
            Cache.getInstance().saveInt("OrderTimeOut", time);
        }
    }

    public static int getOrderTimeOut(Context context) {
        if (context != null) {
            return Cache.getInstance().getInt("OrderTimeOut", 0);
        }
        return 0;
    }

    public static void cacheGrabbingOrderTimeOut(Context context, int time) {
        if (context != null) {
            Cache.getInstance().saveInt("GrabbingOrderTimeOut", time);
        }
    }

    public static int getGrabbingOrderTimeOut(Context context) {
        if (context != null) {
            return Cache.getInstance().getInt("GrabbingOrderTimeOut", 0);
        }
        return 0;
    }

    /**
     * Stored only for a non-null context; hasCompleteRewardTask reports false for a null context
     * or when nothing was stored.
     */
    public static void cacheHasTaskComplete(Context context, boolean isComplete) {
        if (context != null) {
            Cache.getInstance().save("HasTaskRewardComplete", isComplete);
        }
    }

    public static boolean hasCompleteRewardTask(Context context) {
        if (context != null) {
            return Cache.getInstance().get("HasTaskRewardComplete", false);
        }
        return false;
    }

    // Bucket name cached from the server configuration
    public static String getBucketName(Context context) {
        // An in-memory value is returned at once. A null context with no application yields "" and
        // leaves the field alone; otherwise the value is reloaded from Cache and kept. If that
        // value is empty, later calls load it again.
        if(!TextUtils.isEmpty(tempBucketName)){
            return tempBucketName;
        }

        if(context == null){
            if(ZyBaseAgent.getApplication()==null){
                return "";
            }
        }

        tempBucketName = Cache.getInstance().get("BUCKET_NAME_KEY");
        return tempBucketName;
    }

    // OSS endpoint cached from the server configuration
    public static String getOssEndPoint(Context context) {
        // Same lookup as getBucketName, for the endpoint that cacheConfig stores.
        if(!TextUtils.isEmpty(tempOssEndPoint)){
            return tempOssEndPoint;
        }

        if(context == null){
            if(ZyBaseAgent.getApplication()==null){
                return "";
            }
        }

        tempOssEndPoint = Cache.getInstance().get("OSS_ENDPOINT_KEY");
        return tempOssEndPoint;
    }

    public static String getSourceDomain(Context context) {
        // Same lookup for the source domain; getPicPath and getVideoPagePath fall back to it when
        // no OSS path is cached.
        if(!TextUtils.isEmpty(tempSourceDomain)){
            return tempSourceDomain;
        }

        if(context == null){
            if(ZyBaseAgent.getApplication()==null){
                return "";
            }
        }

        tempSourceDomain = Cache.getInstance().get("SOURCE_DO_MAIN_KEY");
        return tempSourceDomain;
    }

    /**
     * Copies region, bucket and endpoint from a login response into both the static fields and
     * Cache; an empty field keeps the previous value. The region also becomes the OSS path and is
     * handed to CacheData3. Exceptions are printed and swallowed, so any fields written before the
     * exception stay updated.
     */
    public static void cacheConfig(LoginResponse response) {
        if (response == null) {
            return;
        }
        try {
            String sourceDomain = response.getRegion();
            if (!AppUtils.isEmpty(sourceDomain)) {
                tempSourceDomain = sourceDomain;
                DataUtil.cacheOssPath(sourceDomain);
                Cache.getInstance().save("SOURCE_DO_MAIN_KEY", sourceDomain);
                CacheData3.INSTANCE.setSourceDoMain(tempSourceDomain);
            }
            String bucketName = response.getBucket();
            if (!AppUtils.isEmpty(bucketName)) {
                tempBucketName = bucketName;
                Cache.getInstance().save("BUCKET_NAME_KEY", tempBucketName);
            }
            String ossEndPoint = response.getEndpoint();
            if (!AppUtils.isEmpty(ossEndPoint)) {
                tempOssEndPoint = ossEndPoint;
                Cache.getInstance().save("OSS_ENDPOINT_KEY", ossEndPoint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same update from an OssRespond: its access key id, policy and signature fields go to source
     * domain, bucket and endpoint. It also returns early when the context is null and no
     * application exists.
     */
    public static void cacheConfig(Context context, OssRespond ossRespond) {
        if (ossRespond == null) {
            return;
        }
        if(context==null){
            if(ZyBaseAgent.getApplication()==null){
                return;
            }
        }
        try {
            String sourceDomain = ossRespond.getAccessKeyId();
            if (!AppUtils.isEmpty(sourceDomain)) {
                tempSourceDomain = sourceDomain;
                DataUtil.cacheOssPath(sourceDomain);
                Cache.getInstance().save("SOURCE_DO_MAIN_KEY", sourceDomain);
                CacheData3.INSTANCE.setSourceDoMain(tempSourceDomain);
            }
            String bucketName = ossRespond.getPolicy();
            if (!AppUtils.isEmpty(bucketName)) {
                tempBucketName = bucketName;
                Cache.getInstance().save("BUCKET_NAME_KEY", tempBucketName);
            }
            String ossEndPoint = ossRespond.getSignature();
            if (!AppUtils.isEmpty(ossEndPoint)) {
                tempOssEndPoint = ossEndPoint;
                Cache.getInstance().save("OSS_ENDPOINT_KEY", ossEndPoint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the in-memory id as well as Cache, so getUserId with a null context still returns it.
     */
    public static void cacheUserId(long userId) {
        mUserId = userId;
        Cache.getInstance().saveLong("fish_user_id", userId);
    }

    /**
     * A non-null context rereads Cache on every call. A stored 0 falls back to the "user_id" entry
     * in the "kotlin_demo_file" preferences, which also yields 0 when absent. A null context
     * returns the last in-memory value.
     */
    public static long getUserId(Context context) {
        if (context != null) {
            mUserId = Cache.getInstance().getLong("fish_user_id", 0);
            if (mUserId == 0) {
                mUserId = getUserIdTwo(context);
            }
        }

        return mUserId;
    }

    private static long getUserIdTwo(Context context) {
        SharedPreferences mCache = context.getSharedPreferences(
            "kotlin_demo_file", Context.MODE_PRIVATE
        );
        return mCache.getLong("user_id", 0);
    }

    /**
     * Hands the icon to PicManager, then persists it under "fish_icon_url"; getIcon returns it
     * only for a non-null context.
     */
    public static void cacheIcon(String icon) {
        PicManager.INSTANCE.updateIcon(icon);
        Cache.getInstance().save("fish_icon_url", icon);
    }

    public static String getIcon(Context context) {
        if (context != null) {
            return Cache.getInstance().get("fish_icon_url");
        }
        return "";
    }

    public static void cacheGender(int gender) {
        mGender = gender;
        Cache.getInstance().saveInt("fish_user_gender", gender);
    }

    /**
     * A non-null context refreshes the value from Cache, with 0 as the default; a null context
     * returns the last in-memory value.
     */
    public static int getGender(Context context) {
        if (context != null) {
            mGender = Cache.getInstance().getInt("fish_user_gender", 0);
        }
        return mGender;
    }

    /**
     * The in-memory level updates even for a null context, but only a non-null context persists
     * it. A later getUserCharmLevel with a context replaces the in-memory value with the stored
     * one.
     */
    public static void cacheUserCharmLevel(Context context, int charmLevel) {
        userCharmLevel = charmLevel;
        if (context != null) {
            Cache.getInstance().saveInt("fish_user_charmLev", charmLevel);
        }
    }

    public static int getUserCharmLevel(Context context) {
        if (context != null) {
            userCharmLevel = Cache.getInstance().getInt("fish_user_charmLev", 0);
        }
        return userCharmLevel;
    }

    /**
     * Three-state copy of CacheData.isCloseRecommend: -1 means not yet read, 1 means closed, 0
     * means open.
     */
    public static int closeRecommendState = -1;

    public static boolean isCloseRecommend() {
        if (closeRecommendState == -1) {
            if (CacheData.INSTANCE.isCloseRecommend()) {
                closeRecommendState = 1;
            } else {
                closeRecommendState = 0;
            }
        }

        return closeRecommendState == 1;
    }

    /**
     * Sets the state back to -1, so the next isCloseRecommend call reads CacheData again.
     */
    public static void setCloseRecommendState() {
        closeRecommendState = -1;
    }

    /**
     * Shuffles the given list in place and returns that same list; null or empty input returns
     * null.
     */
    public static List<OnlineUserInfo> randomUserData(List<OnlineUserInfo> list) {
        if (list == null || list.size() == 0) {
            return null;
        } else {
            Collections.shuffle(list);
        }

        return list;
    }

    // Preloads up to three images of a user: logo, dynamics, then photos
    private static void preLoadDynamic(OnlineUserInfo userInfo) {
        // Insertion order keeps the logo first. Identical urls collapse into one key, so fewer
        // than three images may be preloaded. Values hold a type number, but only the keys are
        // used below.
        Map<String, Integer> preMap = new LinkedHashMap<>(3);

        // The logo is read from getLocationDesc and stored with type 3.
        String userLogo = userInfo.getLocationDesc();
        if (!AppUtils.isEmpty(userLogo)) {
            String extraLogo = AppUtil.getUrlPath(
                ZyBaseAgent.getApplication(), userLogo
            );
            preMap.put(extraLogo, 3);
        }

        List<DynamicInfo> dynamics = userInfo.getDynamics();
        if (dynamics != null && dynamics.size() > 0) {
            // Dynamics fill the free slots up to three; for example, a logo plus five dynamics
            // keeps the logo and the first two dynamics.
            for (DynamicInfo dynInfo : dynamics) {
                if (preMap.size() >= 3) {
                    break;
                }

                String dynamicUrl = dynInfo.getContent();
                String dynamicLogo = AppUtil.getUrlPath(
                    ZyBaseAgent.getApplication(), dynamicUrl
                );
                preMap.put(dynamicLogo, dynInfo.getType());
            }
        }

        // Photos are added with type 2, and only while fewer than three entries exist.
        if (preMap.size() < 4) {
            List<String> photos = userInfo.getPhotos();
            if (photos != null && photos.size() > 0) {
                for (String photo : photos) {
                    if (preMap.size() >= 3) {
                        break;
                    }

                    String photoLogo = AppUtil.getUrlPath(
                        ZyBaseAgent.getApplication(), photo
                    );
                    preMap.put(photoLogo, 2);
                }
            }
        }

        if (preMap.size() <= 0) {
            return;
        }

        // Empty url strings are skipped.
        for (String newPath : preMap.keySet()) {
            if (!TextUtils.isEmpty(newPath) && newPath != null) {
                GlideUtilNew.preload(newPath);
            }
        }
    }

    // 读取视频地址
    public static String getVideoPagePath(String path) {
        // basePathVideo is resolved once, trying the cached OSS path first and then the source
        // domain, and the result is reused by every later call.
        if (TextUtils.isEmpty(basePathVideo)) {
            basePathVideo = getOssPath(KBaseAgent.Companion.getApplication());
        }

        if (TextUtils.isEmpty(basePathVideo)) {
            basePathVideo = getSourceDomain(KBaseAgent.Companion.getApplication());
        }

        return basePathVideo + path;
    }
}
