/*
 * Turns received IM messages into notification requests handed to MyNotifyManager.callBackMsg.
 * parseMsg dispatches on element type: text is pushed with its own text, images and voice with
 * fixed placeholders, video is only logged, and custom elements go to parseCustomMsg. Substring
 * checks sort custom payloads into system pushes, close-friend online notices, gift placeholders
 * or call signalling. Call signalling is parsed into a CallInfo whose action chooses between an
 * incoming-call push, a missed-call text or a log line. The push builders differ in the message
 * type they set: 1 for chat and friend notices, 2 for calls and 3 for system pushes.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.ImMsgInfo;
import com.callenia.baselibrary.manager.MyNotifyManager;
import com.callenia.baselibrary.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.qcloud.tuikit.tuichat.bean.CallInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class IMsgNotify {


    /**
     * Follows the same branching as the call handling in IMsgCallUtil but only notifies. Hang-up,
     * busy, reject and answer are just logged, an invite from the other side becomes a call push,
     * and a timeout or cancel becomes a missed-call text.
     */
    private static void parseCall(V2TIMMessage msg , CallInfo callInfo , int callType){
        int callActionType = callInfo.getActionType();
        LogUtil.logLogic( "语音电话消息,actionType:" + callActionType + " isSelf:" + msg.isSelf());
        if (callInfo.isHangUp()){
            //挂断
            LogUtil.logLogic( "语音电话消息：挂断");
        }else if (callInfo.isBusy()){
            LogUtil.logLogic( "语音电话消息：忙线");
        }else {
            switch (callActionType) {
                case 1://去电
                    if (msg.isSelf()) {
                        LogUtil.logLogic( "语音电话消息：我方去电");
                    } else {
                        LogUtil.logLogic( "语音电话消息：对方来电");
                        // Call types 1 and 3 get the voice invitation phrase, and the other types
                        // that reach this method (2 and 4) get the video phrase.
                        if (callType == 1 || callType == 3) {
                            startPushCallMsg(msg, "邀请你语音通话", callType);
                        } else {
                            startPushCallMsg(msg, "邀请你视频通话", callType);
                        }
                    }
                    break;
                case 5:
                    LogUtil.logLogic( "语音电话消息 超时未接");
                    pushMissedCall(msg, callType);
                    break;
                case 4://拒接
                    LogUtil.logLogic( "语音电话消息 拒接");
                    break;
                case 3:
                    //接通
                    LogUtil.logLogic( "语音电话消息 接听");
                    break;
                case 2://取消
                    LogUtil.logLogic( "语音电话消息：取消1");
                    pushMissedCall(msg, callType);
                    break;
            }
        }
    }

    // A timed-out or cancelled call from the other side is pushed as a missed call.
    private static void pushMissedCall(V2TIMMessage msg, int callType) {
        if (msg.isSelf()) {
            return;
        }
        if (callType == 1 || callType == 3) {
            startPushTextMsg(msg, "[未接语音通话]");
        } else {
            startPushTextMsg(msg, "[未接视频通话]");
        }
    }



    /**
     * The checks run in order, so content holding both the close-friend-online phrase and
     * "chatGift" becomes a friend notice; content matching neither is tried as call signalling.
     */
    private static void parseChatMsg(V2TIMMessage msg , String content){
        if (content.contains("亲密好友上线了")){
            parseFriendOnline(content);
        }else if (content.contains("chatGift")){
            LogUtil.logLogic("新消息接收 礼物");
            startPushTextMsg(msg, "[礼物]");
        }else {
            parseMsgCall(msg , content);
        }
    }

    private static void parseCustomMsg(V2TIMMessage msg){
        MessageInfo messageInfo = ChatMessageInfoUtil.convertTIMMessage2MessageInfo(msg);
        if (messageInfo == null){
            LogUtil.logLogic("新消息接收，自定义：messageInfo==null");
            return;
        }
        String content = IMsgCustomUtil.getCustomContent(messageInfo);
        if (content==null || TextUtils.isEmpty(content)){
            LogUtil.logLogic("新消息接收，自定义：content==null");
            return;
        }
        LogUtil.logLogic("新消息接收，自定义：" + content);
        // A system push needs both the "background_push" marker and the exact sender
        // "nights_service"; the marker from any other sender falls through to chat parsing.
        if (content.contains("background_push") && "nights_service".equals(msg.getSender())){
            parseSystemMsg(content);
            return;
        }
        parseChatMsg(msg , content);
    }


    /**
     * Reads "userId" and "username", builds the notice text around the name and pushes it under
     * that user id; optString turns missing keys into empty strings, and malformed JSON is printed
     * and skipped.
     */
    private static void parseFriendOnline(String content){
        JSONObject json;
        try {
            json = new JSONObject(content);
            String online = json.optString("userId");
            String name = json.optString("username");
            startPushFriendTextMsg(online , "你的亲密好友"+name+"上线了！" , "亲密好友上线啦");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void parseMsg(V2TIMMessage msg){
        int elemType = msg.getElemType();//消息类型
        switch (elemType){
            case V2TIMElem.V2TIM_ELEM_TYPE_TEXT://文本消息
                LogUtil.logLogic("新消息接收 文字");
                parseTextMsg(msg);
                break;
            case V2TIMElem.V2TIM_ELEM_TYPE_IMAGE://图片
                LogUtil.logLogic("新消息接收 图片");
                startPushTextMsg(msg, "[图片]");
                break;
            case V2TIMElem.V2TIM_ELEM_TYPE_VIDEO://视频
                // Video messages produce no notification.
                LogUtil.logLogic("新消息接收 视频");
                break;
            case V2TIMElem.V2TIM_ELEM_TYPE_SOUND://语音消息
                LogUtil.logLogic("新消息接收 语音");
                startPushTextMsg(msg, "[语音]");
                break;
            case V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM://自定义消息
                LogUtil.logLogic("新消息接收 自定义");
                parseCustomMsg(msg);
                break;
            default:break;
        }
    }



    /**
     * Parses call signalling from the text and passes only call types 1 to 4 to parseCall;
     * unparseable content or any other type ends here.
     */
    public static void parseMsgCall(V2TIMMessage msg , String content){
        LogUtil.logLogic("新消息接收:1 isSelf:" + msg.isSelf() + " isRead:" + msg.isRead());
        CallInfo callInfo = JsonIMUtil.parseCallInfo(content);
        if (callInfo==null){
            return;
        }
        int callType = callInfo.getCallType();
        switch (callType) {
            case 1:
            case 3:
                LogUtil.logLogic( "语音电话消息");
                parseCall(msg, callInfo, callType);
                break;
            case 2:
            case 4:
                LogUtil.logLogic( "视频电话消息");
                parseCall(msg, callInfo, callType);
            default:
                break;
        }
    }

    /**
     * Maps "jumpUrl", "title", "userId" and "content" into a system push, with the title used as
     * the sender name; missing keys become empty strings, and invalid JSON is printed and skipped.
     */
    private static void parseSystemMsg(String content){
        JSONObject json;
        try {
            json = new JSONObject(content);
            String url = json.optString("jumpUrl");
            String title = json.optString("title");
            String id = json.optString("userId");
            String msg = json.optString("content");
            startPushSystemTextMsg(msg, id, url, title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void parseTextMsg(V2TIMMessage msg) {
        V2TIMTextElem textElem = msg.getTextElem();
        // A message without a text element sends nothing.
        if (textElem != null){
            String text = textElem.getText();
            startPushTextMsg(msg , text);
        }
    }

    /**
     * Takes the user id and display name from the SDK message's sender and nickname, and pairs
     * them with the given text or placeholder.
     */
    private static void startPushTextMsg(V2TIMMessage msg , String content){
        ImMsgInfo msgInfo = new ImMsgInfo();
        String nickName = msg.getNickName();
        String sender = msg.getSender();
        msgInfo.setUserId(sender);
        msgInfo.setMsgType(1);
        msgInfo.setMsg(content);
        msgInfo.setSenderName(nickName);
        LogUtil.logLogic("消息推送：" + sender + " " + nickName + " " + content + " ");
        MyNotifyManager.callBackMsg(msgInfo);
    }

    /**
     * Unlike the other builders it takes the user id directly, and it stores the third argument as
     * the sender name.
     */
    private static void startPushFriendTextMsg(String userId, String msg,String name){
        ImMsgInfo msgInfo = new ImMsgInfo();
        msgInfo.setUserId(userId);
        msgInfo.setMsgType(1);
        msgInfo.setMsg(msg);
        msgInfo.setSenderName(name);
        LogUtil.logLogic("消息推送：" + userId + " " + name + " " + msg + " ");
        MyNotifyManager.callBackMsg(msgInfo);
    }


    private static void startPushCallMsg(V2TIMMessage msg , String content , int callType){
        ImMsgInfo msgInfo = new ImMsgInfo();
        String nickName = msg.getNickName();
        String sender = msg.getSender();
        msgInfo.setUserId(sender);
        msgInfo.setMsgType(2);
        msgInfo.setCallType(callType);
        // The shown text is the nickname with the invitation phrase appended, so nickname X gives
        // X followed by the phrase.
        msgInfo.setMsg(nickName + content);
        LogUtil.logLogic("消息推送：" + sender + " " + nickName + " " + content + " ");
        MyNotifyManager.callBackMsg(msgInfo);
    }


    private static void startPushSystemTextMsg(String msg , String userId, String jumpUrl,String senderName){
        ImMsgInfo msgInfo = new ImMsgInfo();
        msgInfo.setUserId(userId);
        msgInfo.setMsgType(3);
        msgInfo.setUrl(jumpUrl);
        msgInfo.setMsg(msg);
        msgInfo.setSenderName(senderName);
        LogUtil.logLogic("消息推送：" + userId + "  " + msg + " " + jumpUrl);
        MyNotifyManager.callBackMsg(msgInfo);
    }


}
