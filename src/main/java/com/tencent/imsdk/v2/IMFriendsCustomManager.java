/*
 * Writes a custom friend profile field for a contact through RelationshipManager. It builds its
 * SDK callbacks lazily and keeps them in static fields, so every call reuses the same pair. The
 * callbacks have empty bodies, so the result of each write is ignored.
 */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.relationship.FriendInfoResult;
import com.tencent.imsdk.relationship.RelationshipManager;

import java.util.HashMap;
import java.util.List;

public class IMFriendsCustomManager {

    /**
     * Built once by initCallBack and then wrapped by imCallback, so the two fields are shared by
     * every call.
     */
    private static V2TIMValueCallback<List<FriendInfoResult>> v2Callback;
    private static IMCallback<List<FriendInfoResult>> imCallback;

    /**
     * Throws NullPointerException when touid is null, because touid.equals is called on it. The
     * map is always built, but setFriendInfo runs only when touid matches the fixed id below. For
     * any other id nothing is sent.
     */
    public static void updateFriendInfo(String touid, boolean hasSendMsg, boolean vipForbidFlag) {

        // This order is required: initIMCallback wraps whatever v2Callback holds at that moment,
        // so calling it first would wrap null permanently.
        initCallBack();
        initIMCallback();

        HashMap<String, Object> map = new HashMap<>();
        // The value is the string "true", not a Boolean.
        map.put("Tag_SNS_Custom_Reply", "true");

        if (touid.equals("1414760")) {
            RelationshipManager.getInstance().setFriendInfo(touid, map, imCallback);
        }
    }

    private static void initCallBack() {
        // A non-null field means the listener already exists, so it is never rebuilt.
        if (v2Callback != null) return;

        v2Callback = new V2TIMValueCallback<List<FriendInfoResult>>() {
            @Override
            public void onSuccess(List<FriendInfoResult> friendInfoResults) {
            }

            @Override
            public void onError(int code, String desc) {
            }
        };

    }

    private static void initIMCallback() {
        // Once imCallback has been built, later calls keep it, even if v2Callback is replaced
        // afterwards.
        if (null != imCallback) return;
        imCallback = new IMCallback<List<FriendInfoResult>>(v2Callback) {
            @Override
            public void success(List<FriendInfoResult> v2TIMFriendCheckResults) {
            }

            @Override
            public void fail(int code, String msg) {
            }

            @Override
            public void fail(int code, String reason, List<FriendInfoResult> v2TIMFriendInfoResults) {
            }

        };
    }
}
