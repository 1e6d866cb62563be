/*
 * Turns raw custom-message JSON into CallInfoBean objects, and returns null when the text is not a
 * usable audio/video call message. parseCallState chooses between two formats: text containing
 * "cmd" goes to the nested parser, and anything else goes to the flat parser. parseAcceptInfo
 * reads the flat format for accepting a call, with looser checks. The class keeps no state, and
 * every JSON failure is printed and turned into null.
 */
package zyxd.fish.live.imlib.call;

import android.text.TextUtils;

import com.callenia.baselibrary.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zyxd.fish.live.imlib.base.MessageCustom;

public abstract class CallAgentManager {

    /**
     * 解析收到可能是音视频的数据
     *
     * @return CallInfoBean是对象就是视频数据，为空就不是
     */
    public static CallInfoBean parseCallState(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        // This is a plain substring test on the raw text, so "cmd" anywhere, even inside a value,
        // selects the nested parser.
        if (msg.contains("cmd")) {
            return parseByNewVer(msg);
        } else {
            return parseByOldVer(msg);
        }
    }


    /**
     * Flat format: businessID must equal av_call. A positive call_end means a hang-up whose talk
     * time is call_end. Otherwise the message is an invite whose receiver comes from str_room_id.
     */
    private static CallInfoBean parseByOldVer(String msg) {
        try {
            LogUtil.logLogic("CallAgentManager", "RECEIVER_MSG_parseByOldVer:" + msg);
            JSONObject jsonObject = new JSONObject(msg);
            String businessId = jsonObject.optString("businessID");
            String roomIdNew = jsonObject.optString("roomIdNew");
            LogUtil.e("初始化流程", "businessID:" + businessId);
            if (!TextUtils.equals(businessId, MessageCustom.BUSINESS_ID_AV_CALL)) {
                LogUtil.e("初始化流程", "businessID:1");
                return null;
            }
            // optInt gives 0 when call_end is missing, so a missing value and zero both fall
            // through to the invite checks.
            int call_end = jsonObject.optInt("call_end");
            if (call_end > 0) {
                CallInfoBean callInfoBean = new CallInfoBean();
                callInfoBean.setCmd("hangup");
                callInfoBean.setTalkTime(call_end);
                callInfoBean.setRoomIdNew(roomIdNew);
                return callInfoBean;
            }
            // action is checked only when the text mentions it. A message without it passes, and
            // one with any value other than 1 is dropped.
            if (msg.contains("action")) {
                int action = jsonObject.optInt("action");
                if (action != 1) {
                    LogUtil.e("初始化流程", "businessID:2");
                    return null;
                }
            }
            int call_type = jsonObject.optInt("call_type");
            String str_room_id = jsonObject.optString("str_room_id");
            if (TextUtils.isEmpty(str_room_id)) {
                LogUtil.e("初始化流程", "businessID:3");
                return null;
            }
            // For example, "456_789" splits into two parts and yields receiver "789". Both "789"
            // and "4_5_6" give a part count other than 2 and return null.
            String[] split = str_room_id.split("_");
            if (split.length != 2) {//格式不符
                LogUtil.e("初始化流程", "businessID:4");
                return null;
            }
            String receiverId = split[1];
            LogUtil.e("初始化流程", "businessID:5:" + receiverId);
            CallInfoBean callInfoBean = new CallInfoBean();
            callInfoBean.setCallType(call_type);
            callInfoBean.setReceiverId(receiverId);
            callInfoBean.setCmd("videoCall");
            callInfoBean.setRoomIdNew(roomIdNew);
            return callInfoBean;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Nested format: the data field holds a second JSON object as a string, which is parsed again
     * for cmd, startCallTime, str_room_id and userIDs. businessID is copied here but not checked.
     */
    private static CallInfoBean parseByNewVer(String msg) {
        try {
            JSONObject all = new JSONObject(msg);
            String businessID = all.optString("businessID");
            int discountType = all.optInt("discountType");
            int callType = all.optInt("call_type");
            long callEnd = all.optLong("call_end");
            int extraType = all.optInt("extraType");
            String roomIdNew = all.optString("roomIdNew");
            String data = all.optString("data");
            // A missing data field gives an empty string, which JSONObject rejects, so the catch
            // returns null.
            JSONObject dataObj = new JSONObject(data);
            String cmd = dataObj.optString("cmd");
            long startCallTime = dataObj.optLong("startCallTime");
            String str_room_id = dataObj.optString("str_room_id");

            CallInfoBean callInfoBean = new CallInfoBean();
            JSONArray userIDs = dataObj.optJSONArray("userIDs");
            // The receiver is set only when there is exactly one user ID. With none or several, it
            // stays null.
            if (userIDs != null && userIDs.length() == 1) {
                Object o = userIDs.get(0);
                if (o != null) {
                    String receiverId = o.toString();
                    callInfoBean.setReceiverId(receiverId);
                }
            }
            callInfoBean.setExtraType(extraType);
            callInfoBean.setDiscountType(discountType);
            callInfoBean.setTalkTime(callEnd);
            callInfoBean.setBusinessID(businessID);
            callInfoBean.setCallType(callType);
            callInfoBean.setCmd(cmd);
            callInfoBean.setRoomIdNew(roomIdNew);
            callInfoBean.setStartCallTime(startCallTime);
            callInfoBean.setRoomIdStr(str_room_id);
            return callInfoBean;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 解析接听视频请求的信息
     */
    public static CallInfoBean parseAcceptInfo(String msg) {
        try {
            LogUtil.logLogic("CallAgentManager", "RECEIVER_MSG_parseByOldVer:" + msg);
            JSONObject jsonObject = new JSONObject(msg);
            String businessId = jsonObject.optString("businessID");
            String roomIdNew = jsonObject.optString("roomIdNew");
            LogUtil.e("初始化流程", "businessID:" + businessId);
            if (!TextUtils.equals(businessId, MessageCustom.BUSINESS_ID_AV_CALL)) {
                LogUtil.e("初始化流程", "businessID:1");
                return null;
            }
            int call_type = jsonObject.optInt("call_type");
            // An absent key falls back to 2, the bean's default.
            int extraType = jsonObject.optInt("extraType", 2);
            // Unlike the invite path, no action or str_room_id check is made here, and no receiver
            // is set. cmd is always videoCall.
            CallInfoBean callInfoBean = new CallInfoBean();
            callInfoBean.setCallType(call_type);
            callInfoBean.setExtraType(extraType);
            callInfoBean.setCmd("videoCall");
            callInfoBean.setRoomIdNew(roomIdNew);
            return callInfoBean;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


}
