package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK's V2TIMManager. There is no IM server: users, messages,
 * conversations and groups are kept in memory on this device, and the registered listeners and
 * callbacks are called as the SDK would call them: later, on the main thread.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    static final int V2TIM_STATUS_LOGOUT = 3;

    /** The SDK's "not logged in" code. */
    static final int ERR_NOT_LOGGED_IN = 6014;
    /** The SDK's "invalid parameters" code. */
    static final int ERR_INVALID_PARAMETERS = 6017;
    /** The SDK's "interface not supported" code: what needs the IM server. */
    static final int ERR_NOT_AVAILABLE = 7013;
    /** The SDK's "file message failed: server network error" code: a file that did not reach the file server. */
    static final int ERR_FILE_UPLOAD = 4002;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String loginUser;
    /** The IM's file server (the backend stand-in's file store): where a message's file is put, and where it is then served. */
    static String fileUploadAt, fileServedAt;
    final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    /** Each user's profile as that user set it (setSelfInfo), by user ID. */
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.INSTANCE;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return V2TIMSignalingManager.INSTANCE;
    }

    /** Where the IM's file server takes files (an HTTP PUT of the file's key) and serves them (GET of the same key). */
    public static void setFileServer(String uploadAt, String servedAt) {
        fileUploadAt = uploadAt;
        fileServedAt = servedAt;
    }

    /** Runs on the main thread after the current call returns, as the SDK answers. */
    static void run(Runnable r) {
        MAIN.post(r);
    }

    static void later(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    /** Runs the work for the logged-in user, or reports that nobody is logged in. */
    static void whenLoggedIn(Object callback, Runnable work) {
        run(() -> {
            if (INSTANCE.loginUser != null) work.run();
            else fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
        });
    }

    @SuppressWarnings("rawtypes")
    static void fail(Object callback, int code, String desc) {
        if (callback instanceof V2TIMCallback) ((V2TIMCallback) callback).onError(code, desc);
        else if (callback instanceof V2TIMValueCallback) ((V2TIMValueCallback) callback).onError(code, desc);
        else if (callback instanceof V2TIMCompleteCallback) ((V2TIMCompleteCallback) callback).onComplete(code, desc, null);
    }

    static void ok(V2TIMCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    static <T> void ok(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) callback.onSuccess(value);
    }

    /** Logs the user in on this device; there is no server to check the signature against. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        run(() -> {
            if (userID == null || userID.isEmpty()) {
                fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
                return;
            }
            loginUser = userID;
            ok(callback);
            V2TIMConversationManager.INSTANCE.synced();
            V2TIMMessageManager.INSTANCE.deliverPending();
            V2TIMSignalingManager.INSTANCE.deliverOpen();
        });
    }

    public void logout(V2TIMCallback callback) {
        run(() -> {
            loginUser = null;
            ok(callback);
        });
    }

    /** Sets one's own profile: the nickname and face that are set replace the kept ones. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        whenLoggedIn(callback, () -> {
            setUserInfoAs(loginUser, info.nickName, info.faceUrl);
            ok(callback);
        });
    }

    /** The app's server setting a user's nickname and face, as through the IM's REST API (account import, profile set). */
    public synchronized void setUserInfoAs(String userID, String nickName, String faceUrl) {
        V2TIMUserFullInfo p = profile(userID);
        if (nickName != null) p.nickName = nickName;
        if (faceUrl != null) p.faceUrl = faceUrl;
    }

    /** The user's kept profile (the ID only for a user who set none). */
    synchronized V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) profiles.put(userID, p = new V2TIMUserFullInfo(userID));
        return p;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /** Seconds since the epoch, from this device's clock. */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) simpleMsgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        V2TIMGroupManager.INSTANCE.join(groupID, callback);
    }

    /** The kept profiles: ID, nickname and face. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        whenLoggedIn(callback, () -> {
            List<V2TIMUserFullInfo> list = new ArrayList<>();
            for (String id : userIDList) list.add(profile(id));
            ok(callback, list);
        });
    }
}
