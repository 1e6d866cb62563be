/*
 * Turns the last message of a conversation into a local notice, an ImMsgInfo handed to
 * MyNotifyManager.callBackMsg. parseMsg skips messages sent by this user and picks the last
 * non-null element. Text, image and sound become plain notices of type 1. Custom data goes through
 * parseCustomMsg, which separates system pushes (type 3), close-friend online notices, gifts and
 * call signalling. Call signalling only raises notices for incoming invitations (type 2), cancels
 * and timeouts. startPushCallMsg stores the inviter's id and nickname in two static fields, and
 * startOutTimeMsg reads them later, so a timeout notice names the last caller notified.
 */
package com.tencent.imsdk.conversation;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.ImMsgInfo;
import com.callenia.baselibrary.manager.MyNotifyManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.LogUtil;
import com.tencent.imsdk.message.CustomElement;
import com.tencent.imsdk.message.ImageElement;
import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.message.MessageBaseElement;
import com.tencent.imsdk.message.SoundElement;
import com.tencent.imsdk.message.TextElement;
import com.tencent.qcloud.tuikit.tuichat.bean.CallInfo;
import com.tencent.qcloud.tuikit.tuichat.util.JsonIMUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息通知解析处理
 */
public class ConversationNotify {

    /**
     * Written only by startPushCallMsg and read by startOutTimeMsg. Both stay null until the first
     * invitation notice.
     */
    private static String notifyUserId;
    private static String notifyUserName;


    /**
     * 是否是本人的消息
     */
    private static boolean isSelf(Message message) {
        return AppUtils.getUserIdStr().equals(message.getSenderUserID());
    }

    /**
     * 语音 音视频通话消息
     */
    private static void parseCall(Message message, CallInfo callInfo, int callType) {
        // Unlike the call event path, a hang-up or busy payload raises no notice here.
        int actionType = callInfo.getActionType();
        LogUtil.logLogic("语音电话消息,actionType:" + actionType + " isSelf:");
        if (callInfo.isHangUp()) {
            LogUtil.logLogic("语音电话消息：挂断");
            return;
        }
        if (callInfo.isBusy()) {
            // 忙线取消通话
            LogUtil.logLogic("语音电话消息：忙线");
            return;
        }
        switch (actionType) {
            // 请求通话行为
            case 1:
                // 判断是否是对方来电还是我方去电
                if (isSelf(message)) {
                    LogUtil.logLogic("语音电话消息：我方去电");
                } else {
                    LogUtil.logLogic("语音电话消息：对方来电");
                    // parseMsgCall passes only types 1 to 4, so this else branch covers video
                    // types 2 and 4.
                    if (callType == 1 || callType == 3) {
                        startPushCallMsg(message, "邀请你语音通话", callType);
                    } else {
                        startPushCallMsg(message, "邀请你视频通话", callType);
                    }
                }
                break;
            // 取消通话行为
            case 2:
                LogUtil.logLogic("语音电话消息：取消1");
                if (callType == 1 || callType == 3) {
                    // A cancel is shown as a plain text notice under the sender's nickname.
                    startPushTextMsg(message, "[未接语音通话]");
                } else {
                    startPushTextMsg(message, "[未接视频通话]");
                }
                break;
            // 接听通话行为
            case 3:
                LogUtil.logLogic("语音电话消息 接听");
                break;
            // 拒接通话行为
            case 4:
                LogUtil.logLogic("语音电话消息 拒接");
                break;
            // 超时未接通行为
            case 5:
                LogUtil.logLogic("语音电话消息 超时未接");
                if (callType == 1 || callType == 3) {
                    // The timeout notice takes its user and name from the stored invitation
                    // fields, not from this message.
                    startOutTimeMsg("[未接语音通话]");
                } else {
                    startOutTimeMsg("[未接视频通话]");
                }
                break;
        }
    }

    /**
     * 解析聊天消息
     */
    private static void parseChatMsg(Message message, String payload) {
        // 判断是否是亲密好友信息
        if (payload.contains("亲密好友上线了")) {
            // These are substring tests on the raw payload, checked in order. A payload containing
            // both the friend-online text and "chatGift" therefore yields the friend notice.
            parseFriendOnline(payload);
        } else if (payload.contains("chatGift")) {
            LogUtil.logLogic("新消息接收 礼物");
            startPushTextMsg(message, "[礼物]");
        } else {
            // Any other custom payload is tried as call signalling; if parseCallInfo returns null,
            // nothing is sent.
            parseMsgCall(message, payload);
        }
    }

    /**
     * 解析自定义消息
     */
    private static void parseCustomMsg(Message message, String payload) {
        LogUtil.logLogic("新消息接收，自定义：" + payload);
        // "background_push" anywhere in a payload from "nights_service" marks a system message and
        // bypasses chat and call parsing.
        if (payload.contains("background_push") && "nights_service".equals(message.getSenderUserID())) {
            parseSystemMsg(payload);
        } else {
            parseChatMsg(message, payload);
        }
    }

    /**
     * 亲密好友上线
     */
    private static void parseFriendOnline(String payload) {
        try {
            // optString returns an empty string for a missing key, so a missing username just
            // drops the name from the text. Malformed JSON is printed and no notice is sent.
            JSONObject jsonObject = new JSONObject(payload);
            String userId = jsonObject.optString("userId");
            String content = "你的亲密好友" + jsonObject.optString("username") + "上线了！";
            startPushFriendTextMsg(userId, content, "亲密好友上线啦");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析消息
     */
    public static void parseMsg(IMConversation conversation) {
        if (conversation == null) {
            return;
        }

        Message message = conversation.getLastMessage();
        if (message == null) {
            return;
        }
        // An empty or null sender id is not treated as self, so such a message still notifies.
        String userId = message.getSenderUserID();
        // 如果是自己发的消息，不进行提醒
        if (!TextUtils.isEmpty(userId) && userId.equals(AppUtils.getUserIdStr())) {
            return;
        }

        // 获取消息
        List<MessageBaseElement> messageBaseElements = message.getMessageBaseElements();
        if (null != messageBaseElements && messageBaseElements.size() > 0) {
            // 取最后一个非空元素
            MessageBaseElement element = null;
            // If every entry is null, element stays null, no instanceof branch matches, and
            // nothing is sent.
            for (MessageBaseElement item : messageBaseElements) {
                if (item != null) {
                    element = item;
                }
            }
            if (element instanceof TextElement) {
                parseTextMsg(message, ((TextElement) element).getTextContent());
            } else if (element instanceof ImageElement) {
                startPushTextMsg(message, "[图片]");
            } else if (element instanceof SoundElement) {
                startPushTextMsg(message, "[语音]");
            } else if (element instanceof CustomElement) {
                byte[] data = ((CustomElement) element).getData();
                if (data != null && data.length > 0) {
                    // Decodes with the platform default charset, which is UTF-8 on Android. Null
                    // or empty data sends nothing.
                    String payload = new String(data);
                    parseCustomMsg(message, payload);
                }
            }
        }
    }

    /**
     * 通话消息
     */
    private static void parseMsgCall(Message message, String payload) {
        CallInfo callInfo = JsonIMUtil.parseCallInfo(payload);
        if (callInfo == null) {
            return;
        }
        // 音视频类型 这里判断音频还是视频或者其它类型的消息
        int callType = callInfo.getCallType();
        // As in the call event path, only types 1 to 4 reach parseCall.
        switch (callType) {
            case 2:
            case 4:
                LogUtil.logLogic("视频电话消息");
                parseCall(message, callInfo, callType);
                break;
            case 1:
            case 3:
                LogUtil.logLogic("语音电话消息");
                parseCall(message, callInfo, callType);
                break;
            default:
                break;
        }
    }

    /**
     * 解析系统消息
     */
    private static void parseSystemMsg(String payload) {
        try {
            // Missing fields become empty strings. A parse failure is printed and sends nothing.
            JSONObject jsonObject = new JSONObject(payload);
            String content = jsonObject.optString("content");
            String jumpUrl = jsonObject.optString("jumpUrl");
            String userId = jsonObject.optString("userId");
            String title = jsonObject.optString("title");
            startPushSystemTextMsg(content, userId, jumpUrl, title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析文本消息
     *
     * @param content 内容
     */
    private static void parseTextMsg(Message message, String content) {
        // Empty or null text produces no notice.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        startPushTextMsg(message, content);
    }

    /**
     * A type 1 notice with no timestamp, addressed with the stored invitation fields.
     */
    private static void startOutTimeMsg(String msgContent) {
        ImMsgInfo msgInfo = new ImMsgInfo();
        msgInfo.setMsgType(1);
        msgInfo.setUserId(notifyUserId);
        msgInfo.setMsg(msgContent);
        msgInfo.setSenderName(notifyUserName);

        LogUtil.logLogic("消息推送：" + notifyUserId + " " + notifyUserName + " " + msgContent + " ");
        MyNotifyManager.callBackMsg(msgInfo);
    }

    /**
     * 开始信息推送，缺省SDK自定义消息推送更新
     *
     * @param message  原来消息
     * @param msg      消息内容
     * @param callType 通话类型
     */
    private static void startPushCallMsg(Message message, String msg, int callType) {
        ImMsgInfo msgInfo = new ImMsgInfo();
        String name = message.getNickName();
        String userId = message.getSenderUserID();

        // Kept so that a later timeout message can name this caller.
        notifyUserId = userId;
        notifyUserName = name;

        msgInfo.setUserId(userId);
        msgInfo.setMsgType(2);

        msgInfo.setCallType(callType);
        // The text is the nickname followed directly by the invitation phrase.
        msgInfo.setMsg(name + msg);
        // The raw SDK timestamp is passed as is, with no seconds or milliseconds normalisation.
        msgInfo.setMsgTimeStamp(message.getTimestamp());

        LogUtil.logLogic("消息推送：" + userId + " " + name + " " + msg + " ");
        MyNotifyManager.callBackMsg(msgInfo);
    }

    /**
     * 开始信息推送，缺省SDK自定义消息推送更新
     *
     * @param userId 用户ID
     * @param msg    消息内容
     * @param name   消息标题
     */
    private static void startPushFriendTextMsg(String userId, String msg, String name) {
        // The fixed title is used as the sender name, and no timestamp is set.
        ImMsgInfo msgInfo = new ImMsgInfo();
        msgInfo.setUserId(userId);
        msgInfo.setMsgType(1);
        msgInfo.setMsg(msg);
        msgInfo.setSenderName(name);

        LogUtil.logLogic("消息推送：" + userId + " " + name + " " + msg + " ");
        MyNotifyManager.callBackMsg(msgInfo);
    }

    /**
     * 开始信息推送，缺省SDK自定义消息推送更新
     *
     * @param msg   消息内容
     * @param title 消息标题
     */
    private static void startPushSystemTextMsg(String msg, String userId, String jumpUrl, String title) {
        // Type 3 is the only notice that carries a jump URL; the title is used as the sender name.
        ImMsgInfo msgInfo = new ImMsgInfo();
        msgInfo.setUserId(userId);
        msgInfo.setMsgType(3);
        msgInfo.setUrl(jumpUrl);
        msgInfo.setMsg(msg);
        msgInfo.setSenderName(title);

        LogUtil.logLogic("消息推送：" + userId + "  " + msg + " " + jumpUrl);
        MyNotifyManager.callBackMsg(msgInfo);
    }

    /**
     * 开始信息推送，缺省SDK自定义消息推送更新
     *
     * @param message 原来消息
     * @param msg     消息内容
     */
    private static void startPushTextMsg(Message message, String msg) {
        // The shared type 1 notice for text, image, sound, gift and cancel messages, carrying the
        // sender's nickname and the message timestamp.
        ImMsgInfo msgInfo = new ImMsgInfo();
        String name = message.getNickName();
        String userId = message.getSenderUserID();
        msgInfo.setUserId(userId);
        msgInfo.setMsgType(1);
        msgInfo.setMsg(msg);
        msgInfo.setSenderName(name);
        msgInfo.setMsgTimeStamp(message.getTimestamp());

        LogUtil.logLogic("消息推送：" + userId + " " + name + " " + msg + " ");
        MyNotifyManager.callBackMsg(msgInfo);
    }

}
