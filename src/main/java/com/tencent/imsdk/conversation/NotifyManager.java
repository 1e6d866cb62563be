/*
 * Turns an incoming IM message into a ringtone, a dialog, an event or a system notification.
 * parser is the only entry point and it drops null, self-sent, stale and empty messages. Custom
 * command messages are handled first and end processing. Otherwise a foreground app only gets a
 * ringtone through newMsgRing, and a background app gets an ImMsgPushInfo built by one of the
 * startPush methods and handed to MyNotifyManager.callBackMsg, with msgType 1 for text, 2 for
 * calls and 3 for system notices. No mutable state is shared; every method is static.
 */
package com.tencent.imsdk.conversation;

import android.app.Activity;
import android.text.TextUtils;

import com.callenia.baselibrary.bean.GlobalPopupWindowMessage;
import com.callenia.baselibrary.bean.ImMsgPushInfo;
import com.callenia.baselibrary.bean.IntimacyWarmUpMessage;
import com.callenia.baselibrary.bean.ItemCardPopupWindow;
import com.callenia.baselibrary.dialog.RewardBagDialog;
import com.callenia.baselibrary.manager.MyNotifyManager;
import com.callenia.baselibrary.manager.PageManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.trtc.RingToneHelper;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.daltavia.frame.utils.ActivityUtils;
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import zyxd.fish.imnewlib.bean.IMNCallBean;
import zyxd.fish.imnewlib.bean.SystemCMDUploadClientLog;
import zyxd.fish.imnewlib.bean.SystemCMDUploadClientLogBody;
import zyxd.fish.imnewlib.util.IMNMsgParser;
import zyxd.fish.live.dialog.IntimacyUpDialog;
import zyxd.fish.live.event.LogReportEvent;
import zyxd.fish.live.manager.PropsDialogQueueManager;
import zyxd.fish.live.utils.JsonUtils;

/**
 * 推送相关业务 <br>
 *
 */
public class NotifyManager {

    /**
     * Only used in the log line written when a GlobalPopupWindow message fails to parse.
     */
    private static final String TAG = "消息推送解析：";

    /**
     * ringType is only forwarded to newMsgRing, where a value above zero is needed for any sound.
     */
    public static void parser(V2TIMMessage msg, int ringType) {

        if (msg == null)
            return;

        if (msg.isSelf()) {

            return;
        }

        // A 10-digit timestamp is treated as seconds, so the current time is divided to match:
        // timestamp 1,700,000,000 against now 1,700,000,012 gives 12, which is at least 10, so the
        // message is dropped. Any other length is compared in raw milliseconds against the same
        // threshold of 10.
        long timestamp = msg.getTimestamp();
        long time = System.currentTimeMillis();

        // 10位时间戳为秒级
        if (String.valueOf(timestamp).length() == 10) {
            time = time / 1000L;
        }

        if ((time - timestamp) >= 10) {
            return;
        }

        String content;

        // Holds the text for text elements and the decoded bytes for custom elements; every other
        // type yields an empty string.
        content = getContent(msg, msg.getElemType());
        boolean isCustom = msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;

        // Images and sounds carry no content string, yet they still continue so they can later
        // produce the placeholder texts.
        if (TextUtils.isEmpty(content) && msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE
                && msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {

            return;
        }


        // The custom checks below are plain substring tests run in order, so the first marker
        // found wins and ends processing even when parsing fails.
        if (isCustom && content.contains("SystemCMDUploadClientLog")) {
            try {
                SystemCMDUploadClientLogBody body = JsonUtils.INSTANCE.fromJson(content, SystemCMDUploadClientLog.class).getBody();
                if (body != null) {
                    EventBus.getDefault().post(new LogReportEvent(body.getDay()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Task red packet messages are dropped without any ring or notification.
        if (isCustom && content.contains("TaskRedPacket"))
            return;


        // The reward dialog needs a visible activity; when there is no top activity, the message
        // is consumed with nothing shown.
        if (isCustom && content.contains("GlobalPopupWindow")) {
            try {
                GlobalPopupWindowMessage bean = JsonUtils.INSTANCE.fromJson(content, GlobalPopupWindowMessage.class);
                ActivityUtils utils = ActivityUtils.INSTANCE;

                Activity mActivity = utils.getTopActivity();

                if (mActivity != null) {
                    new RewardBagDialog().showIMBagDialog(mActivity, bean.getBody(), null);
                }

            } catch (Exception e) {
                LogUtil.logLogic(TAG, "收到全局红包奖励的消息解析失败");
                e.printStackTrace();
            }
            return;
        }

        if (isCustom && content.contains("IntimacyWarmUp")) {//亲密暖场消息
            try {
                IntimacyWarmUpMessage ms = JsonUtils.INSTANCE.fromJson(content, IntimacyWarmUpMessage.class);
                IntimacyUpDialog.Companion.show(ms);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Item cards are queued rather than shown at once, so several can be displayed one after
        // another.
        if (isCustom && content.contains("ItemCardPopupWindow")){
            try{
                ItemCardPopupWindow ms = JsonUtils.INSTANCE.fromJson(content, ItemCardPopupWindow.class);
                PropsDialogQueueManager.INSTANCE.addProps(ms);
            }catch (Exception e){
                e.printStackTrace();
            }
            return;
        }

        // While the app is in front, no system notification is built; only the ringtone path runs.
        if (PageManager.isAppFront()) {

            newMsgRing(msg, ringType);

            return;
        }

        // A second self check compares the sender with the stored current user id, for messages
        // that isSelf did not flag.
        String fromId = msg.getSender();

        if (!TextUtils.isEmpty(fromId)) {
            String myId = AppUtils.getUserIdStr();
            if (fromId.equals(myId)) {
                return;
            }
        }

        String messageText = "";
        // Other element types reach the final branch only as custom messages, because a non-custom
        // type with empty content has already returned above.
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            messageText = msg.getTextElem().getText();
            parseTextMsg(msg, messageText);
            return;
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            messageText = "[图片]";
            startPushTextMsg(msg, messageText);
            return;
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            messageText = "[语音]";
            startPushTextMsg(msg, messageText);
            return;
        } else {
            parseCustomMsg(msg, content);
        }
    }

    /**
     * Each early return below suppresses the sound. The suppressing cases are the chat page being
     * open, the tips and intimacy senders, barrage notices from the service sender, notifications
     * switched off globally, and group messages while family do-not-disturb is on.
     */
    private static void newMsgRing(V2TIMMessage message, long ringType) {
        if (PageManager.isPageOnFront("ChatActivity")) {

            return;
        }

        if ("notify_tips".equals(message.getSender())) {

            return;
        }

        if ("notify_service".equals(message.getSender())) {
            String content = IMConversationManager.getContent(message);
            if (!TextUtils.isEmpty(content) && content.contains("BARRAGE_NOTICE")) {
                return;
            }
        }
        if (("intimacy_service".equals(message.getSender()))) {
            return;
        }
        if (!AppUtils.isOpenMsgNotify()) {

            return;
        }
        //判断是否开启了家族免打扰
        if (message.getGroupID() != null && !"".equals(message.getGroupID())) {
            if (GlobalSwitchHelper.INSTANCE.getFamilyDoNotDisturbSwitch()) {

                return;
            }
        }

        // With the little switch at 0, secretary messages stay silent. With the system switch at
        // 0, night-service custom messages stay silent only when their data contains SystemNotice;
        // other messages from that sender still ring.
        if (message.getUserID() != null) {
            if (message.getUserID().equals("system_secretary") && CacheData.INSTANCE.getLittleSwitch() == 0) {
                return;
            }
            if (message.getUserID().equals("nights_service") && CacheData.INSTANCE.getSystemSwitch() == 0) {
                if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    String dat = new String(message.getCustomElem().getData());
                    if (!new String(message.getCustomElem().getData()).contains("SystemNotice")) {

                    } else
                        return;
                }
            }
        }

        // The age check is repeated with the same seconds-or-milliseconds rule; here only an age
        // above 10 returns.
        long timestamp = message.getTimestamp();
        long time = System.currentTimeMillis();

        if (String.valueOf(timestamp).length() == 10) {
            time = System.currentTimeMillis() / 1000L;
        }

        if ((time - timestamp) > 10) {

            return;
        }

        // A secretary message whose offline push title contains the WeChat text plays its own
        // tone; every other message plays the generic message tone.
        if (ringType > 0) {

            if (message.getUserID() != null && message.getUserID().equals("system_secretary")) {
                V2TIMOfflinePushInfo offlinePushInfo = message.getOfflinePushInfo();
                if (offlinePushInfo != null && !TextUtils.isEmpty(offlinePushInfo.getTitle())) {
                    String title = offlinePushInfo.getTitle();
                    if (title.contains("微信")) {
                        RingToneHelper.Companion.getInstance().playWxAccount();
                        return;
                    }
                }
            }
            RingToneHelper.Companion.getInstance().playMessage("1");
            return;
        }
    }

    /**
     * Empty text produces no notification.
     */
    private static void parseTextMsg(V2TIMMessage msg, String msgContent) {
        if (!TextUtils.isEmpty(msgContent)) {

            startPushTextMsg(msg, msgContent);
        }
    }

    /**
     * Messages from the night service go through the system-notice path; every other sender goes
     * through the chat path.
     */
    private static void parseCustomMsg(V2TIMMessage msg, String content) {
        if (TextUtils.equals("nights_service", msg.getSender())) {
            parseSystemMsg(msg, content);
        } else {
            parseChatMsg(msg, content);
        }
    }

    /**
     * optString returns an empty string for a missing key, so a payload without username still
     * builds a sentence. Malformed JSON only prints the stack trace and sends nothing.
     */
    private static void parseFriendOnline(String content) {
        try {
            JSONObject json = new JSONObject(content);
            String friendID = json.optString("userId");
            String textPush = "你的亲密好友" + json.optString("username") + "上线了！";
            startPushFriendTextMsg(friendID, textPush, "亲密好友上线啦");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The substring checks run in order, so a payload containing both the friend-online text and
     * chatGift is treated as a friend coming online.
     */
    private static void parseChatMsg(V2TIMMessage msg, String content) {
        if (content.contains("亲密好友上线了")) { //亲密好友上线
            parseFriendOnline(content);
        } else if (content.contains("chatGift")) { //礼物
            String messageText = "[礼物]";
            startPushTextMsg(msg, messageText);
        } else {
            parseMsgCall(msg, content);
        }
    }

    /**
     * When the content is not a call, the offline push description is used as the text, and
     * nothing is sent if there is no push info. For a call, calledType 1 or 3 means voice and
     * anything else means video. eventType 0 becomes an invitation and 2 or 3 a missed call. For
     * example, calledType 3 with eventType 2 gives the missed voice call text. Any other eventType
     * leaves the text empty and sends nothing.
     */
    private static void parseMsgCall(V2TIMMessage msg, String content) {
        IMNCallBean bean = IMNMsgParser.callInfo(content);
        if (bean == null) {
            if (msg.getOfflinePushInfo() != null) {
                startPushTextMsg(msg, msg.getOfflinePushInfo().getDesc());
            }
        } else {
            String text = "";
            String callType = "视频";

            int type = bean.getCalledType();

            if (type == 1 || type == 3) {
                callType = "语音";
            }

            if (bean.getEventType() == 0) {
                text = "邀请你" + callType + "通话";
            }

            if (bean.getEventType() == 2) {
                text = "[未接" + callType + "通话]";
            }

            if (bean.getEventType() == 3) {
                text = "[未接" + callType + "通话]";
            }

            if (!TextUtils.isEmpty(text)) {
                startPushCallMsg(msg, text, type);
            }
        }
    }


    /**
     * The jump URL and user id come from the JSON payload, while the title and body come from the
     * offline push info. Without a push description the notice is skipped.
     */
    private static void parseSystemMsg(V2TIMMessage message, String content) {
        try {
            JSONObject json = new JSONObject(content);
            String jumpUrl = json.optString("jumpUrl");
            String senderId = json.optString("userId");
            String messageText = "";
            String systemTitle = "";

            V2TIMOfflinePushInfo offlinePushInfo = message.getOfflinePushInfo();
            if (offlinePushInfo != null) {
                systemTitle = offlinePushInfo.getTitle();
                messageText = offlinePushInfo.getDesc();
            }

            if (TextUtils.isEmpty(messageText)) {
                return;
            }

            startPushSystemTextMsg(messageText, senderId, jumpUrl, systemTitle);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Group messages carry the group id, and the user id falls back to the sender when the message
     * has none. The push title is set only when it is non-empty, so the notification keeps its own
     * default otherwise.
     */
    private static void startPushTextMsg(V2TIMMessage msg, String messageText) {
        ImMsgPushInfo info = new ImMsgPushInfo();
        String nickName = msg.getNickName();
        if (msg.getGroupID() != null && !msg.getGroupID().isEmpty()) {
            info.setGroupId(msg.getGroupID());
            info.setGroup(true);
        } else {
            info.setGroup(false);
        }

        if (msg.getUserID() != null && !msg.getUserID().isEmpty()) {
            info.setUserId(msg.getUserID());
        } else {
            info.setUserId(msg.getSender());
        }

        V2TIMOfflinePushInfo offlinePushInfo = msg.getOfflinePushInfo();
        if (offlinePushInfo != null) {
            String title = offlinePushInfo.getTitle();
            if (title != null && !title.isEmpty()) {
                info.setPushTitle(title);
            }
        }

        info.setMsgId(msg.getMsgID());
        info.setMsgType(1);
        info.setMsg(messageText);
        info.setSenderName(nickName);
        info.setMsgTimeStamp(msg.getTimestamp());
        info.setMyselfId(AppUtils.getUserId());
        MyNotifyManager.callBackMsg(info);
    }


    /**
     * Unlike the chat path, this one sets no message id or timestamp, because the notice is built
     * from parsed JSON rather than from a message.
     */
    private static void startPushFriendTextMsg(String friendID, String msg, String senderName) {
        ImMsgPushInfo info = new ImMsgPushInfo();
        info.setUserId(friendID);
        info.setMsgType(1);
        info.setMsg(msg);
        info.setSenderName(senderName);
        info.setMyselfId(AppUtils.getUserId());
        MyNotifyManager.callBackMsg(info);
    }


    /**
     * The notification text is the sender's nickname followed by the call text, and callType
     * carries the raw calledType value.
     */
    private static void startPushCallMsg(V2TIMMessage msg, String callMsg, int callType) {
        ImMsgPushInfo info = new ImMsgPushInfo();
        String nickName = msg.getNickName();
        info.setUserId(msg.getSender());
        info.setMsgType(2);
        info.setCallType(callType);
        info.setMsg(nickName + callMsg);
        info.setMsgTimeStamp(msg.getTimestamp());
        info.setMyselfId(AppUtils.getUserId());
        MyNotifyManager.callBackMsg(info);
    }

    /**
     * sendName receives the offline push title, so the system title is shown as the sender.
     */
    private static void startPushSystemTextMsg(String content, String senderId, String jumpUrl, String sendName) {
        ImMsgPushInfo info = new ImMsgPushInfo();
        info.setUserId(senderId);
        info.setMsgType(3);
        info.setUrl(jumpUrl);
        info.setMsg(content);
        info.setSenderName(sendName);
        info.setMyselfId(AppUtils.getUserId());
        MyNotifyManager.callBackMsg(info);
    }

    /**
     * The text element is read without a null check on msgInfo; only the custom path guards
     * against null.
     */
    public static String getContent(V2TIMMessage msgInfo, int elemType) {
        if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return msgInfo.getTextElem().getText();
        }
        return customContent(msgInfo, elemType);
    }


    /**
     * Custom bytes are decoded with the platform default charset. A null message, a non-custom
     * type, or null or empty data all give an empty string.
     */
    private static String customContent(V2TIMMessage msgInfo, int elemType) {
        if (msgInfo == null) {
            return "";
        }

        if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            byte[] data = msgInfo.getCustomElem().getData();
            if (data != null && data.length > 0) {
                return new String(data);
            }
        }
        return "";
    }
}
