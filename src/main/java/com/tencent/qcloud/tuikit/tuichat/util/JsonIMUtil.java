/*
 * Parses a call-signalling JSON string into a CallInfo. It returns null when the text lacks the
 * "call_type" and "actionType" substrings, when it has no non-empty "data" field, or when parsing
 * fails. Fields such as inviter, actionType, timeout, inviteID, businessID and the invitee list
 * are read from the outer object. Version, the businessID string and call_type are read from the
 * JSON held as a string in "data". A line-busy message also caches its "data" through
 * CacheDataUtils as a side effect, even if the method later returns null.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.text.TextUtils;

import com.callenia.baselibrary.utils.CacheDataUtils;
import com.callenia.baselibrary.utils.LogUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.CallInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonIMUtil {

    public static CallInfo parseCallInfo(String json) {
        try {
            // This is a plain substring test on the whole text, so the keys may appear anywhere,
            // including inside the nested data string.
            if (json.contains("call_type") && json.contains("actionType")) {
                CallInfo m = new CallInfo();
                JSONObject params = new JSONObject(json);
                // The cached value wraps the data string in a new object, so data "x" is stored as
                // {"data":"x"}.
                if (json.contains("lineBusy") || json.contains("line_busy")) {
                    m.setBusy(true);
                    String busy=params.optString("data");
                    LogUtil.logLogic("音视频消息_忙线信息："+busy);
                    JSONObject b=new JSONObject();
                    b.put("data",busy);
                    CacheDataUtils.INSTANCE.setLineBusyData(b.toString());
                }

                // Any "hangup" substring sets the hang-up flag, and the inner call_end check below
                // can also set it.
                if(json.contains("hangup")) {
                    m.setHangUp(true);
                }

                // The opt getters return false, "" or 0 for missing keys instead of throwing.
                boolean onlineUserOnly = params.optBoolean("onlineUserOnly");
                String inviter = params.optString("inviter");
                int actionType = params.optInt("actionType");
                int timeOut = params.optInt("timeout");
                String inviteID = params.optString("inviteID");
                int businessID = params.optInt("businessID");

                JSONArray inviteeListJsonArray = params.optJSONArray("inviteeList");
                List<String> inviteeList = null;
                // When the array is missing or empty, the invitee list is left unset on the
                // CallInfo.
                if(inviteeListJsonArray != null && inviteeListJsonArray.length() > 0) {
                    inviteeList = new ArrayList<>();
                    for (int i = 0; i < inviteeListJsonArray.length(); i++) {
                        inviteeList.add(inviteeListJsonArray.optString(i));
                    }
                    m.setInviteeList(inviteeList);
                }

                String dataStr = params.optString("data");
                if(!TextUtils.isEmpty(dataStr)) {
                    // params now points at the inner object, so later reads use the nested JSON. A
                    // data string that is not valid JSON throws, and the method then returns null.
                    params = new JSONObject(dataStr);
                    int version = params.optInt("version");
                    String businessIDStr = params.optString("businessID");
                    int callType = params.optInt("call_type");
                    // Only a positive call_end counts; 0 or a missing key leaves the flag as it
                    // was.
                    if(params.optInt("call_end") > 0) {
                        m.setHangUp(true);
                    }
                    // The fields are set only in this branch, so they are assigned only when data
                    // is non-empty.
                    m.setOnlineUserOnly(onlineUserOnly);
                    m.setInviter(inviter);
                    m.setActionType(actionType);
                    m.setTimeOut(timeOut);
                    m.setInviteID(inviteID);
                    m.setBusinessIDInt(businessID);
                    m.setVersion(version);
                    m.setBusinessIDStr(businessIDStr);
                    m.setCallType(callType);
                    return m;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
