/*
 * Builds a conversation list entry from a conversation's last message. The display text is fetched
 * first; the bean is then marked sent-failed from the message's local custom data and given text
 * that may be swapped for server-supplied violation content. One shared Gson instance parses both
 * kinds of custom data. The remaining private helpers detect and word the fate-angel marker
 * strings.
 */
package com.tencent.imsdk.conversation;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.ConversationBean;
import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import zyxd.fish.imnewlib.bean.IMNFateAngelBean;
import zyxd.fish.imnewlib.bean.IMNMsgLocalBean;

public class ConContentUtil {

    private static Gson gson = new Gson();

    /**
     * It returns null when there is no last message or its display text is empty. Every other path
     * returns the filled bean.
     */
    public static ConversationBean getConversationInfo(V2TIMConversation conversation) {
        V2TIMMessage latestMsg = conversation.getLastMessage();
        if (latestMsg == null) {
            return null;
        }
        String showContent = ConversationUtil.getConversationLastContent(latestMsg);
        if (TextUtils.isEmpty(showContent)) {
            return null;
        }
        ConversationBean bean = new ConversationBean();
        //判断是否发送失败
        boolean isSendFail = isSendFail(latestMsg);
        bean.setSendFail(isSendFail);
        String content = getForbidContent(latestMsg, showContent);
        bean.setForbidContent(content);
        return bean;
    }

    //是否发送失败
    private static boolean isSendFail(V2TIMMessage chatMessage) {
        if (chatMessage == null) {
            return false;
        }
        int type = chatMessage.getElemType();
        // Only custom-element messages with non-empty local data are parsed; every other message
        // counts as sent.
        if (type == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            String customData = chatMessage.getLocalCustomData();
            if (customData != null && !customData.equals("")) {
                IMNMsgLocalBean bean = gson.fromJson(customData, IMNMsgLocalBean.class);
                //发送失败
                return bean.getMsgType() == 37;
            }
        }
        return false;
    }

    //获取禁言信息
    private static String getForbidContent(V2TIMMessage chatMessage, String content) {
        String showCon = content;
        // Replacement is tried only when the display text contains an asterisk and the message is
        // the user's own; for example, own text "he**o" with violation content "hello" returns
        // "hello".
        if (content.contains("*")) {
            if (chatMessage != null && chatMessage.isSelf()) {
                //自己的
                String cloudData = chatMessage.getCloudCustomData();
                if (!TextUtils.isEmpty(cloudData)) {
                    // A parse failure is logged and the original display text is kept.
                    try {
                        MsgCustomInfoBean bean = gson.fromJson(cloudData, MsgCustomInfoBean.class);
                        if (bean.getViolationContent() != null && !bean.getViolationContent().equals("")) {
                            showCon = bean.getViolationContent();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return showCon;
    }

    private static boolean isAngle(String str) { //天使相关 特殊处理
        // Any string containing FateAngel matches, and that includes the timeout marker.
        if (str.contains("#FateAngelReplyTimeout") || str.contains("FateAngel")) {
            return true;
        }
        return false;
    }

    /**
     * The message argument is not read; only the timeout marker decides the result.
     */
    private static boolean isAngleOutTime(V2TIMMessage msg, String str) {
        if (str.contains("#FateAngelReplyTimeout")) {
            return true;
        }
        return false;
    }

    private static String getAngleContent(V2TIMMessage chatMessage, String content) {
        // The timeout marker maps to a fixed reward prompt before any JSON parsing; a string that
        // fails to parse yields an empty string.
        if (content.contains("#FateAngelReplyTimeout")) {
            return "回复钻石得奖励";
        }
        IMNFateAngelBean.BodyBean bodyBean;
        try {
            bodyBean = gson.fromJson(content, IMNFateAngelBean.class).getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        bodyBean.getShortTips(); //提示消息文本
        return "";
    }
}
