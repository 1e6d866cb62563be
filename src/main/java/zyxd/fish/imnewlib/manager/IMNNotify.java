/*
 * Turns an incoming IM message into either a ring tone or a notification payload. parser drops
 * null and self-sent messages. With the app in front, it only asks newMsgRing whether to play a
 * sound. In the background it drops messages ten seconds old or more and those whose sender is the
 * current user, then routes by element type: text goes out as it is, image and voice types get
 * fixed labels, and anything else is read as custom content. Custom content becomes a system push,
 * friend-online notice, gift label or call line, and each route ends in a start-push helper that
 * sends an ImMsgPushInfo to MyNotifyManager.callBackMsg.
 */
package zyxd.fish.imnewlib.manager;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.ImMsgPushInfo;
import com.callenia.baselibrary.manager.MyNotifyManager;
import com.callenia.baselibrary.manager.PageManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.trtc.RingToneHelper;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper;

import org.json.JSONException;
import org.json.JSONObject;

import zyxd.fish.imnewlib.bean.IMNCallBean;
import zyxd.fish.imnewlib.util.IMNMsgParser;

@Deprecated
public class IMNNotify {
    private static final String TAG = "消息推送解析：";

    public static void parser(V2TIMMessage msgCall) {
        if (msgCall==null){
            return;
        }
        if (msgCall.isSelf()){
            return ;
        }
        String sender = msgCall.getSender();
        long timestamp = msgCall.getTimestamp();
        if (PageManager.isAppFront()) {
            newMsgRing(msgCall);
            return;
        }
        String msg = "";
        long currentTime = System.currentTimeMillis();
        // A 10-digit timestamp is in seconds, so the current millis are cut to seconds before
        // comparing; a timestamp of 1,700,000,000 against 1,700,000,005,123 ms gives
        // 1,700,000,005, an age of 5, which passes.
        if (String.valueOf(timestamp).length() == 10) {  //10位
            currentTime = currentTime / 1000;
        }
        // A message exactly 10 old is dropped here, whereas newMsgRing still rings for one that
        // age.
        if (currentTime - timestamp >= 10) {
            // 大于10s的消息不做后台通知
            return;
        }
        if (!TextUtils.isEmpty(sender) && sender.equals(AppUtils.getUserIdStr())) {
            return;
        }
        int elemType = msgCall.getElemType();
        // Type 1 is read through its text element; types 3 and 4 carry no text, so a fixed image
        // or voice label becomes the notification text.
        if (elemType == 1) {
            String text = msgCall.getTextElem().getText();
            parseTextMsg(msgCall, text);
            return;
        } else if (elemType == 3) {
            msg = "[图片]";
            startPushTextMsg(msgCall, msg);
            return;
        } else if (elemType == 4) {
            msg = "[语音]";
            startPushTextMsg(msgCall, msg);
            return;
        }
        // Each other element type goes through IMNMsgParser.getContent, and empty content means
        // nothing is pushed.
        String content = IMNMsgParser.getContent(msgCall);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        parseCustomMsg(msgCall, content);
    }

    /**
     * Plays the tone while the app is in front, but never on the chat screen or for "notify_tips",
     * and only with message notifications on; a group message is muted by family do-not-disturb,
     * "system_secretary" by a little-switch value of 0, and a "nights_service" custom message
     * containing "SystemNotice" by a system-switch value of 0; the tone then plays only for
     * messages at most 10 seconds old, using the seconds rule from parser.
     */
    private static void newMsgRing(V2TIMMessage msgCall) {
        if (PageManager.isPageOnFront("ChatActivity")) {
            return;
        }
        if (("notify_tips").equals(msgCall.getUserID())) {
            return;
        }
        if (AppUtils.isOpenMsgNotify()) {
            if (msgCall.getGroupID() != null && !"".equals(msgCall.getGroupID())) {
                if (GlobalSwitchHelper.INSTANCE.getFamilyDoNotDisturbSwitch()) {
                    return;
                }
            }
            if (msgCall.getUserID() != null) {
                if (msgCall.getUserID().equals("system_secretary") && CacheData.INSTANCE.getLittleSwitch() == 0) {
                    return;
                }
                if (msgCall.getUserID().equals("nights_service")) {
                    if (CacheData.INSTANCE.getSystemSwitch() == 0) {
                        if (msgCall.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                            new String(msgCall.getCustomElem().getData());
                            if (new String(msgCall.getCustomElem().getData()).contains("SystemNotice")) {
                                return;
                            }
                        }
                    }
                }
            }
            long timestamp = msgCall.getTimestamp();
            long currentTime = System.currentTimeMillis();
            if (String.valueOf(timestamp).length() == 10) {  //10位
                currentTime = currentTime / 1000;
            }
            if (currentTime - timestamp <= 10) {
                RingToneHelper.Companion.getInstance().playMessage("4");
            }
        }
    }

    private static void parseTextMsg(V2TIMMessage msgCall, String content) {

        if (!TextUtils.isEmpty(content)) {
            startPushTextMsg(msgCall, content);
        }
    }

    private static void parseCustomMsg(V2TIMMessage msgCall, String content) {
        // Custom content from "nights_service" mentioning "background_push" is read as a system push
        // with its own title and jump URL; anything else goes through chat parsing.
        if (content.contains("background_push") && "nights_service".equals(msgCall.getSender())) {
            parseSystemMsg(content);
            return;
        }
        parseChatMsg(msgCall,content);//聊天界面
    }

    private static void parseFriendOnline(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            // optString yields an empty string for a missing key, so parsable JSON without these
            // keys still pushes with an empty id or name; only invalid JSON is logged and dropped.
            String username = jsonObject.optString("username");
            String userId = jsonObject.optString("userId");
            startPushFriendTextMsg(userId, "你的亲密好友" + username + "上线了！", "亲密好友上线啦");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void parseChatMsg(V2TIMMessage msgCall, String content) {
        String msg = "";
        // Checks run in order, so friend-online text wins over a gift marker, and only content
        // matching neither is tried as a call.
        if (content.contains("亲密好友上线了")) {
            parseFriendOnline(content);
            return;
        }
        if (content.contains("chatGift")) {
            msg = "[礼物]";
            startPushTextMsg(msgCall,msg);
            return;
        }
        parseMsgCall(msgCall,content);
    }

    private static void parseMsgCall(V2TIMMessage msgCall,String content) {
        IMNCallBean callBean = IMNMsgParser.callInfo(content);
        if (callBean == null) {
            return;
        }
        // calledType 1 or 3 picks the voice label and any other value video; event 0 gives an
        // invitation line, events 2 and 3 the same missed-call line, and other events leave
        // pushContent empty so nothing is sent; calledType 2 with event 2 yields the missed video
        // call line.
        int calledType = callBean.getCalledType();
        String pushContent = "";
        StringBuilder callType = new StringBuilder();
        if (calledType == 1 || calledType == 3) {
            callType.append("语音");
        } else {
            callType.append("视频");
        }
        if (callBean.getEventType() == 0) {
            pushContent = new StringBuilder().append("邀请你").append(callType).append("通话").toString();
        }
        if (callBean.getEventType() == 2) {
            pushContent = new StringBuilder().append("[未接").append(callType).append("通话]").toString();
        }
        if (callBean.getEventType() == 3) {
            pushContent = new StringBuilder().append("[未接").append(callType).append("通话]").toString();
        }
        if (!TextUtils.isEmpty(pushContent)) {
            startPushCallMsg(msgCall,pushContent, calledType);
        }
    }

    /**
     * Reads content, jumpUrl, userId and title from the JSON, with title becoming the sender name;
     * a missing content key yields an empty string, which startPushSystemTextMsg then drops.
     */
    private static void parseSystemMsg(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String pushContent = jsonObject.optString("content");
            String jumpUrl = jsonObject.optString("jumpUrl");
            String userId = jsonObject.optString("userId");
            String title = jsonObject.optString("title");
            startPushSystemTextMsg(pushContent, userId, jumpUrl, title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The four start-push helpers share one shape: fill an ImMsgPushInfo, then send it only if its
     * text is non-empty; they differ in the type code set (1 for text and friend notices, 2 for
     * calls, 3 for system pushes) and in which fields are filled.
     */
    private static void startPushTextMsg(V2TIMMessage msgCall, String content) {
        ImMsgPushInfo imMsgPushInfo = new ImMsgPushInfo();
        String nickname = msgCall.getNickName();
        imMsgPushInfo.setUserId(msgCall.getSender());
        imMsgPushInfo.setMsgType(1);
        imMsgPushInfo.setMsg(content);
        imMsgPushInfo.setSenderName(nickname);
        imMsgPushInfo.setMsgTimeStamp(msgCall.getTimestamp());
        imMsgPushInfo.setMyselfId(AppUtils.getUserId());
        if (TextUtils.isEmpty(content)) {
            return;
        }
        MyNotifyManager.callBackMsg(imMsgPushInfo);
    }

    private static void startPushFriendTextMsg(String friendId, String pushContent, String senderName) {
        ImMsgPushInfo imMsgPushInfo = new ImMsgPushInfo();
        imMsgPushInfo.setUserId(friendId);
        imMsgPushInfo.setMsgType(1);
        imMsgPushInfo.setMsg(pushContent);
        imMsgPushInfo.setSenderName(senderName);
        imMsgPushInfo.setMyselfId(AppUtils.getUserId());
        if (TextUtils.isEmpty(pushContent)) {
            return;
        }
        MyNotifyManager.callBackMsg(imMsgPushInfo);
    }

    private static void startPushCallMsg(V2TIMMessage msgCall, String content, int type) {
        ImMsgPushInfo imMsgPushInfo = new ImMsgPushInfo();
        String nickname = msgCall.getNickName();
        imMsgPushInfo.setUserId(msgCall.getSender());
        imMsgPushInfo.setMsgType(2);
        imMsgPushInfo.setCallType(type);
        // The sender's nickname is prefixed to the call text, but the empty check below looks only
        // at content, which parseMsgCall already ensures is non-empty.
        imMsgPushInfo.setMsg(nickname + content);
        imMsgPushInfo.setMsgTimeStamp(msgCall.getTimestamp());
        imMsgPushInfo.setMyselfId(AppUtils.getUserId());
        if (TextUtils.isEmpty(content)) {
            return;
        }
        MyNotifyManager.callBackMsg(imMsgPushInfo);
    }

    private static void startPushSystemTextMsg(String content, String userId, String url, String title) {
        ImMsgPushInfo imMsgPushInfo = new ImMsgPushInfo();
        imMsgPushInfo.setUserId(userId);
        imMsgPushInfo.setMsgType(3);
        imMsgPushInfo.setUrl(url);
        imMsgPushInfo.setMsg(content);
        imMsgPushInfo.setSenderName(title);
        imMsgPushInfo.setMyselfId(AppUtils.getUserId());
        if (TextUtils.isEmpty(content)) {
            return;
        }
        MyNotifyManager.callBackMsg(imMsgPushInfo);
    }
}
