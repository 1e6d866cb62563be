/*
 * Turns received custom IM messages that carry call signalling into ImMsgInfo records. parseMsg
 * keeps only custom elements, reads their bytes as text, parses a CallInfo from them and hands
 * voice (call types 1 and 3) and video (2 and 4) calls to parseCall. parseCall picks an event from
 * the hang-up and busy flags or from the action type, and it reads the shared
 * Constants.videoCalling and Constants.answerUserId state to do so. Both record builders send
 * their result through IMsgManager.callBackMsg.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.ImMsgInfo;
import com.callenia.baselibrary.manager.IMsgManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CallInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

public class IMsgCallUtil{

    private static final String TAG = "音视频消息_";

    /**
     * Builds one record from the sender and the given types and forwards it through
     * IMsgManager.callBackMsg; callType is written to both the message type and the call type
     * fields.
     */
    private static void initMsgInfo(V2TIMMessage msg,int callType , int eventType){
        ImMsgInfo msgInfo = new ImMsgInfo();
        msgInfo.setUserId(msg.getSender());
        msgInfo.setMsgType(callType);
        msgInfo.setCallType(callType);
        msgInfo.setEventType(eventType);
        // Stores "1" when the own gender value is 0 and "0" for any other value.
        msgInfo.setGender(AppUtils.getMyGender() == 0 ? "1" : "0");
        // Only eventType 1, passed for a fresh incoming invite, also stores the caller's nickname
        // and caches the record via AppUtils.cacheCallInfo before forwarding it.
        if (eventType == 1){
            msgInfo.setSenderName(msg.getNickName());
            AppUtils.cacheCallInfo(msgInfo);
        }
        IMsgManager.callBackMsg(msgInfo);
    }

    /**
     * Treats a call message as stale when more than 30 seconds have passed since its timestamp,
     * with both times in seconds; the CallInfo timeout is only logged. A timestamp of 1000 read at
     * 1031 gives 31 and returns true, while 1030 gives exactly 30 and returns false.
     */
    private static boolean isCallOutTime(V2TIMMessage msg , CallInfo callInfo){
        long dateTime = msg.getTimestamp();
        long currentTime = System.currentTimeMillis() / 1000;
        long diffTime = currentTime - dateTime;
        LogUtil.logLogic( TAG + "语音电话消息：对方来电当前时间" + currentTime + " 来电时间：" + dateTime + " 时间差：" + diffTime + " 超时时间：" + callInfo.getTimeOut());
        if (diffTime > 30) {
            LogUtil.logLogic( TAG + "语音电话消息：对方来电,消息时间超时了，不处理");
            return true;
        }
        return false;
    }


    /**
     * Builds the record the same way as initMsgInfo; the busy paths call it with eventType 6.
     */
    private static void lineBUsy(V2TIMMessage msg,int callType , int eventType , String inviteID){
        ImMsgInfo msgInfo = new ImMsgInfo();
        msgInfo.setUserId(msg.getSender());
        msgInfo.setMsgType(callType);
        msgInfo.setCallType(callType);

        msgInfo.setEventType(eventType);
        msgInfo.setGender(AppUtils.getMyGender() == 0 ? "1" : "0");

        if (eventType == 1){
            msgInfo.setSenderName(msg.getNickName());
            AppUtils.cacheCallInfo(msgInfo);
        }
        IMsgManager.callBackMsg(msgInfo);
    }

    private static void parseCall(V2TIMMessage msg , CallInfo callInfo , int callType){
        int callActionType = callInfo.getActionType();
        LogUtil.logLogic( TAG + "语音电话消息,actionType:" + callActionType + " isSelf:" + msg.isSelf());
        // The hang-up and busy flags are checked before the action type, so a message carrying
        // either one never reaches the switch below.
        if (callInfo.isHangUp()){
            //挂断
            LogUtil.logLogic( TAG + "语音电话消息：挂断");
            initMsgInfo(msg , 5 , 0);
        }else if (callInfo.isBusy()){
            LogUtil.logLogic( TAG + "语音电话消息：忙线");
            String myId = AppUtils.getUserIdStr();
            LogUtil.logLogic( TAG + "语音电话消息：忙线myId：" + myId + " sender:" + msg.getSender());
            // The two busy checks are independent. A sender equal to the stored own user id yields
            // an eventType 6 record, and a message not sent by this client yields the 5/0 record,
            // so both can be sent.
            if (!TextUtils.isEmpty(myId) && myId.equals(msg.getSender())){
                lineBUsy(msg , callType , 6 ,callInfo.getInviteID());
            }
            if (!msg.isSelf()){
                initMsgInfo(msg , 5 , 0);
            }
        }else {
            // Action types other than 1 to 5 leave the switch without any record.
            switch (callActionType) {
                case 1://去电
                    if (msg.isSelf()) {
                        LogUtil.logLogic( TAG + "语音电话消息：我方去电");
                    } else {
                        LogUtil.logLogic( TAG + "语音电话消息：对方来电");
                        // While Constants.videoCalling is set, an incoming invite is answered with
                        // a busy record instead of ringing.
                        if (Constants.videoCalling){
                            LogUtil.logLogic( TAG + "语音电话消息：正在通话中");
                            lineBUsy(msg , callType , 6 , callInfo.getInviteID());
                        }else {
                            // A stale invite is dropped with no record, and a fresh one goes out
                            // with eventType 1.
                            if (!isCallOutTime(msg ,callInfo)){
                                initMsgInfo(msg , callType , 1);
                            }
                        }
                    }
                    break;
                case 4://拒接
                    LogUtil.logLogic( TAG + "语音电话消息 拒接");
                    //拒接
                    initMsgInfo(msg , 5 , 0);
                    break;
                case 3:
                    //接通
                    LogUtil.logLogic( TAG + "语音电话消息 接听");
                    initMsgInfo(msg,callType,3);
                    break;
                case 2://取消
                    LogUtil.logLogic( TAG + "语音电话消息：取消2");
                    //取消
                    if (!TextUtils.isEmpty(Constants.answerUserId) && Constants.answerUserId.equals(msg.getSender())){
                        initMsgInfo(msg , 5 , 0);
                    }
                    break;
                case 5:
                    LogUtil.logLogic( TAG + "语音电话消息 超时未接");
                    //超时
                    initMsgInfo(msg , 5 , 0);
                    break;
            }
        }
    }

    /**
     * Only custom elements are handled. A failed conversion, empty content or content that does
     * not parse into a CallInfo returns without sending anything.
     */
    public static void parseMsg(V2TIMMessage msg){
        LogUtil.logLogic("新消息接收:1 isSelf:" + msg.isSelf() + " isRead:" + msg.isRead());
        int elemType = msg.getElemType();//消息类型
        switch (elemType){
            case V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM://自定义消息
                LogUtil.logLogic("新消息接收:2");
                MessageInfo messageInfo = ChatMessageInfoUtil.convertTIMMessage2MessageInfo(msg);
                if (messageInfo == null){
                    return;
                }
                String content = IMsgCustomUtil.getCustomContent(messageInfo);
                if (content != null && !TextUtils.isEmpty(content)) {
                    LogUtil.logLogic( TAG + content);
                    CallInfo callInfo = JsonIMUtil.parseCallInfo(content);
                    if (callInfo==null){
                        return;
                    }
                    LogUtil.logLogic( TAG + content);
                    int callType = callInfo.getCallType();
                    // Call types outside 1 to 4 are dropped after parsing.
                    switch (callType) {
                        case 1:
                        case 3:
                            LogUtil.logLogic( TAG + "语音电话消息");
                            parseCall(msg, callInfo, callType);
                            break;
                        case 2:
                        case 4:
                            LogUtil.logLogic(TAG + "视频电话消息");
                            parseCall(msg, callInfo, callType);
                        default:
                            break;
                    }
                }
                break;
        }
    }
}
