/*
 * Static helpers that read Tencent IM V2TIMMessage objects: text or custom payloads, call
 * summaries, tip beans, local custom data and cloud custom data, decoded with Gson. Each parser
 * catches its own exceptions, prints them and returns null, so a null result means the data is
 * absent or could not be parsed. The modify methods go the other way: they merge an IMCloudInfo
 * into the message's cloud custom data JSON, set it back on the message and pass the message to
 * IMSendMsgHelper. updateRead sends a read receipt for a single incoming message when one is due.
 */
package zyxd.fish.imnewlib.util;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.IMCloudInfo;
import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.imnewlib.bean.IMNCallBean;
import zyxd.fish.imnewlib.bean.IMNMsgLocalBean;
import zyxd.fish.imnewlib.bean.IMNTipsBean;
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgHelper;

public class IMNMsgParser {

    // 获取自定义消息的内容
    public static String customContent(V2TIMMessage message) {
        // Non-custom messages, a missing custom elem and an empty payload all give "", never null.
        String data = "";
        if (message != null) {
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                V2TIMCustomElem v2TIMCustomElem = message.getCustomElem();
                if (v2TIMCustomElem == null) {
                    return "";
                }
                byte[] b = v2TIMCustomElem.getData();
                if (b != null && b.length > 0) {
                    // Decodes with the platform default charset, which is UTF-8 on Android.
                    String str = new String(b);
                    data = str;
                }
            }
        }
        return data;
    }

    // 获取消息内容
    public static String getContent(V2TIMMessage message) {
        if (message == null) {
            return "";
        }
        // Every other element type goes to customContent, so only custom messages yield non-empty
        // content from there.
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return message.getTextElem().getText();
        } else {
            return customContent(message);
        }
    }

    // 判断消息内容是不是忙线或者挂断的内容
    public static IMNCallBean callInfo(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            IMNCallBean callBean;
            // A cheap substring check comes before Gson: only content containing both "businessID"
            // and "timeout" is parsed as call info.
            if (content.contains("businessID") && content.contains("timeout")) {
                Gson gson = new Gson();
                callBean = gson.fromJson(content, IMNCallBean.class);
                if (callBean != null) {
                    // A bean with a call description is kept. Without one, a calledTime of -1
                    // means it is not call info, and any other value keeps it.
                    if (!TextUtils.isEmpty(callBean.getCallDesc())) {
                        return callBean;
                    } else {
                        if (callBean.getCalledTime() == -1) {
                            return null;
                        } else {
                            return callBean;
                        }
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 获取本地消息自定义
    public static IMNMsgLocalBean getMsgLocalBean(V2TIMMessage message) {
        // message is dereferenced without a null check, unlike getContent.
        String localString = message.getLocalCustomData();
        if (TextUtils.isEmpty(localString)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(localString, IMNMsgLocalBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 获取消息内容
    public static IMNTipsBean getIMNTipsBean(V2TIMMessage message) {
        // Works for both text and custom messages, because getContent picks the source by element
        // type.
        String content = getContent(message);
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(content, IMNTipsBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 消息已读处理
     */
    public static void updateRead(V2TIMMessage msg) {
        // 如果是当前手机端自己发送的消息，不进行已读上报操作
        if (msg.isSelf()) {
            return;
        }
        // 语音消息不进行上报操作
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            return;
        }
        // 如果已经就是已读消息，也不进行上报操作
        if (msg.isRead()) {
            return;
        }
        // sendMessageReadReceipts takes a list, so the single message is wrapped in one. The
        // outcome is ignored in both callbacks.
        List<V2TIMMessage> msgs = new ArrayList<>();
        msgs.add(msg);
        V2TIMManager.getMessageManager().sendMessageReadReceipts(msgs, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    // 获取消息内容
    public static IMNTipsBean getIMNTipsBean(String content) {
        // Same decoding as the message overload, for content the caller has already extracted.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(content, IMNTipsBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static IMCloudInfo getCloudInfo(V2TIMMessage msg) {
        String cloudString = msg.getCloudCustomData();
        if (!TextUtils.isEmpty(cloudString)) {
            try {
                Gson gson = new Gson();
                MsgCustomInfoBean customInfo = gson.fromJson(cloudString, MsgCustomInfoBean.class);
                // If the JSON decodes to null, the NullPointerException is caught here and null is
                // returned.
                return customInfo.getCloudInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static MsgCustomInfoBean getCustomInfo(V2TIMMessage msg) {
        String cloudString = msg.getCloudCustomData();
        if (!TextUtils.isEmpty(cloudString)) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(cloudString, MsgCustomInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Stores info as the cloud info of the message's custom data, keeping its other fields. The new value is set
     * before modifyMsg2 so the helper works on it. Errors are only printed.
     */
    public static void modifyCloudInfo2(V2TIMMessage message, IMCloudInfo info) {
        try {
            modifyCloudInfo2(message, withCloudInfo(message, info));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The message's custom data, or a new one when it has none, with info as its cloud info.
     */
    private static MsgCustomInfoBean withCloudInfo(V2TIMMessage message, IMCloudInfo info) {
        // Cloud data that cannot be parsed also yields a new bean, so whatever it held before is
        // dropped.
        MsgCustomInfoBean customInfo = getCustomInfo(message);
        if (customInfo == null) {
            customInfo = new MsgCustomInfoBean();
        }
        customInfo.setCloudInfo(info);
        return customInfo;
    }

    public static void modifyCloudInfo2(V2TIMMessage message, MsgCustomInfoBean info) {
        try {
            Gson gson = new Gson();
            // The whole bean is serialised and replaces the message's cloud custom data. It is set
            // on the local message before the helper call, so the helper sees the new value.
            String json = gson.toJson(info);
            message.setCloudCustomData(json);
            new IMSendMsgHelper().modifyMsg2(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same merge as the IMCloudInfo overload of modifyCloudInfo2, but hands the message
     * to modifyMsg instead of modifyMsg2.
     */
    public static void modifyCloudInfo(V2TIMMessage message, IMCloudInfo info) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(withCloudInfo(message, info));
            message.setCloudCustomData(json);
            new IMSendMsgHelper().modifyMsg(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
