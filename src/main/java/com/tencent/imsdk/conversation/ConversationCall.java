/*
 * Turns a call signalling payload carried in an IM message into an ImMsgInfo event and hands it to
 * IMsgManager.callBackMsg. parseMsg parses the payload into a CallInfo and keeps only call types 1
 * to 4. parseCall then picks the event from the hang-up and busy flags first and from the action
 * type second. An incoming invitation becomes event 1, and the sender's nickname is cached through
 * AppUtils.cacheCallInfo. If the shared Constants.videoCalling flag is set, the invitation yields
 * event 6 instead, and if the message is more than 30 seconds old it yields nothing. Ending
 * actions are reported as type 5 with event 0.
 */
package com.tencent.imsdk.conversation;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.ImMsgInfo;
import com.callenia.baselibrary.manager.IMsgManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.LogUtil;
import com.tencent.imsdk.message.Message;
import com.tencent.qcloud.tuikit.tuichat.bean.CallInfo;
import com.tencent.qcloud.tuikit.tuichat.util.JsonIMUtil;

/**
 * 音视频通话消息
 */
public class ConversationCall {

    private static final String TAG = "音视频消息_";

    /**
     * 初始化消息基本信息
     */
    private static void initMsgInfo(final Message message, final int callType, final int eventType) {
        // msgType and callType both receive callType, so an ending passed in as 5 reports 5 in
        // both fields.
        ImMsgInfo msgInfo = new ImMsgInfo();
        msgInfo.setUserId(message.getSenderUserID());
        msgInfo.setMsgType(callType);

        msgInfo.setCallType(callType);
        msgInfo.setEventType(eventType);

        // 性别取反
        int gender = AppUtils.getMyGender();
        // Only 0 maps to "1"; every other gender value maps to "0".
        msgInfo.setGender(gender == 0 ? "1" : "0");
        // 来电时记录发送者昵称并缓存通话信息
        if (eventType == 1) {
            msgInfo.setSenderName(message.getNickName());
            AppUtils.cacheCallInfo(msgInfo);
        }
        IMsgManager.callBackMsg(msgInfo);
    }

    /**
     * 判断是否消息过久
     */
    private static boolean isCallOutTime(Message message, final CallInfo callInfo) {
        // 消息时间超过30秒就不处理
        long msgTime = message.getTimestamp();
        // Current time in whole seconds, to match the normalised message time below.
        long time = System.currentTimeMillis() / 1000;
        // 有些时间是秒，有些是毫秒
        if (String.valueOf(msgTime).length() != 10) {
            // Any length other than 10 digits is divided by 1000, so a 13-digit millisecond value
            // such as 1600000000123 becomes 1600000000.
            msgTime = msgTime / 1000;
        }
        // Example: a message stamped 1000 and checked at 1031 gives 31 and is dropped. At 1030 it
        // gives 30 and is kept, because the test below is strictly greater than.
        long diffTime = time - msgTime;
        LogUtil.logLogic(TAG + "语音电话消息：对方来电当前时间" + time + " 来电时间：" + msgTime + " 时间差：" + diffTime + " 超时时间：" + callInfo.getTimeOut());

        // The 30 limit is applied in seconds, as both times are in seconds above;
        // callInfo.getTimeOut() is logged but not used in the check.
        if (diffTime > 30) {
            LogUtil.logLogic(TAG + "语音电话消息：对方来电,消息时间超时了，不处理");
            return true;
        }
        return false;
    }

    /**
     * 是否是本人的消息
     */
    private static boolean isSelf(Message message) {
        // Compares the logged-in user's id with the message sender.
        return AppUtils.getUserIdStr().equals(message.getSenderUserID());
    }

    /**
     * 对方正在忙 或者通话中
     */
    private static void lineBUsy(final Message message, final int callType, final int eventType, final String callId) {
        // Builds the same fields as initMsgInfo. Both callers pass event 6, so the
        // nickname-and-cache branch for event 1 is not reached from them.
        ImMsgInfo msgInfo = new ImMsgInfo();
        msgInfo.setUserId(message.getSenderUserID());
        msgInfo.setMsgType(callType);
        msgInfo.setCallType(callType);
        msgInfo.setEventType(eventType);

        // 性别取反
        int gender = AppUtils.getMyGender();
        msgInfo.setGender(gender == 0 ? "1" : "0");
        if (eventType == 1) {
            msgInfo.setSenderName(message.getNickName());
            AppUtils.cacheCallInfo(msgInfo);
        }
        IMsgManager.callBackMsg(msgInfo);
    }

    /**
     * 语音 音视频通话消息
     */
    private static void parseCall(Message message, CallInfo callInfo, int callType) {
        int actionType = callInfo.getActionType();
        LogUtil.logLogic(TAG + "语音电话消息,actionType:" + actionType + " isSelf:");
        // The hang-up and busy flags are checked before actionType, so they override whatever
        // action the payload carries.
        if (callInfo.isHangUp()) {
            LogUtil.logLogic(TAG + "语音电话消息：挂断");
            initMsgInfo(message, 5, 0);
            return;
        } else if (callInfo.isBusy()) {
            // 忙线取消通话
            LogUtil.logLogic(TAG + "语音电话消息：忙线");
            String myId = AppUtils.getUserIdStr();
            LogUtil.logLogic(TAG + "语音电话消息：忙线myId：" + myId + " sender:" + message.getSenderUserID());
            // A busy message sent by this user reports event 6. One from anyone else reports type
            // 5 with event 0 just below; for a non-empty id the two checks exclude each other.
            if (!TextUtils.isEmpty(myId) && myId.equals(message.getSenderUserID())) {
                lineBUsy(message, callType, 6, callInfo.getInviteID());
            }

            // 不是自己发出的消息
            if (!isSelf(message)) {
                initMsgInfo(message, 5, 0);
            }
            return;
        }
        switch (actionType) {
            // 请求通话行为
            case 1:
                // 判断是否是对方来电还是我方去电
                if (message.getSenderUserID().equals(AppUtils.getUserIdStr())) {
                    LogUtil.logLogic(TAG + "语音电话消息：我方去电");
                } else {
                    LogUtil.logLogic(TAG + "语音电话消息：对方来电");
                    // 通话中不接收来电
                    if (Constants.videoCalling) {
                        LogUtil.logLogic(TAG + "语音电话消息：正在通话中");
                        lineBUsy(message, callType, 6, callInfo.getInviteID());
                    } else {
                        // 消息时间超过30秒就不处理
                        if (isCallOutTime(message, callInfo)) {
                            return;
                        }
                        initMsgInfo(message, callType, 1);
                    }
                }
                break;
            // 取消通话行为
            case 2:
                LogUtil.logLogic(TAG + "语音电话消息：取消2");
                // 只处理当前接通用户发来的取消消息
                if (!TextUtils.isEmpty(Constants.answerUserId) && Constants.answerUserId.equals(message.getSenderUserID())) {
                    initMsgInfo(message, 5, 0);
                }
                break;
            // 接听通话行为
            case 3:
                LogUtil.logLogic(TAG + "语音电话消息 接听");
                initMsgInfo(message, callType, 3);
                break;
            // 拒接通话行为
            case 4:
                LogUtil.logLogic(TAG + "语音电话消息 拒接");
                initMsgInfo(message, 5, 0);
                break;
            // 超时未接通行为
            case 5:
                LogUtil.logLogic(TAG + "语音电话消息 超时未接");
                initMsgInfo(message, 5, 0);
                break;
        }
    }

    /**
     * Public entry point; all parsing runs through startParseCall.
     */
    public static void parseMsg(Message message, String payload) {
        startParseCall(message, payload);
    }

    /**
     * 开始消息解析处理
     *
     * @param message 原消息
     * @param payload 自定义消息体内容
     */
    private static void startParseCall(Message message, String payload) {
        LogUtil.logLogic("新消息接收:" + 2);
        LogUtil.logLogic(TAG + payload);
        // If the payload does not parse into a CallInfo, handling ends here without any callback.
        CallInfo callInfo = JsonIMUtil.parseCallInfo(payload);
        if (callInfo == null) {
            return;
        }
        LogUtil.logLogic(TAG + payload);
        // 音视频类型 这里判断音频还是视频或者其它类型的消息
        int callType = callInfo.getCallType();
        // Video (2, 4) and voice (1, 3) go to the same parseCall and differ only in the log line.
        // Any other type is ignored.
        switch (callType) {
            case 2:
            case 4:
                LogUtil.logLogic(TAG + "视频电话消息");
                parseCall(message, callInfo, callType);
                break;
            case 1:
            case 3:
                LogUtil.logLogic(TAG + "语音电话消息");
                parseCall(message, callInfo, callType);
                break;
            default:

                break;
        }
    }
}
