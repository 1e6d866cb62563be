/*
 * Builds chat messages whose local custom data is the JSON of an IMNMsgLocalBean holding a type,
 * the text and a timestamp. addLocalCustomMsg only adds such a message to the displayed list.
 * saveLocalCustomMsg also writes it into the IM SDK's local C2C storage through startSendMessage
 * and reports the outcome.
 */
package zyxd.fish.imnewlib.chatpage.send;

import android.text.TextUtils;

import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import zyxd.fish.imnewlib.bean.IMNMsgLocalBean;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;

/**
 * Describe: 腾讯IM插入本地自定义消息
 */
public class IMSendMsgLocalHelper {


    private static final String TAG = "插入本地消息_";

    // 插入本地消息
    protected void addLocalCustomMsg(String text, int type, IMMsgDataHelper msgDataHelper) {
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast("发送内容不能为空");
            return;
        }
        IMNMsgLocalBean IMNMsgLocalBean = new IMNMsgLocalBean();
        IMNMsgLocalBean.setMsgType(type);
        IMNMsgLocalBean.setExtra(text);
        IMNMsgLocalBean.setTimeStamp(System.currentTimeMillis());

        try {
            String msg = new Gson().toJson(IMNMsgLocalBean);

            V2TIMMessage message = new V2TIMMessage();
            message.setLocalCustomData(msg);

            if (msgDataHelper != null) {
                msgDataHelper.receiveNewMsg(message, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The SDK message body is the text's bytes in the platform default charset, while the local
     * JSON carries the type and timestamp. On empty text, or if building the message throws,
     * callbackInt is never called.
     */
    protected void saveLocalCustomMsg(String text, String fromUid, int type, IMMsgDataHelper msgDataHelper, CallbackInt callbackInt) {
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast("发送内容不能为空");
            return;
        }
        String myUid = AppUtils.getUserIdStr();

        IMNMsgLocalBean bean = new IMNMsgLocalBean();
        bean.setMsgType(type);
        bean.setExtra(text);
        bean.setTimeStamp(System.currentTimeMillis());

        try {
            String msg = new Gson().toJson(bean);

            V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(text.getBytes());
            message.setLocalCustomData(msg);

            startSendMessage(message, fromUid, myUid, msgDataHelper, callbackInt);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 插入到IM本地消息存储
    private void startSendMessage(V2TIMMessage sendMessage, String fromUid, String myUid, IMMsgDataHelper msgDataHelper, CallbackInt callbackInt) {

        // The insert is asynchronous: the message is added to the list below straight away. The
        // callback later sets status 6 and reports 1 on success, or sets status 7 and reports 0 on
        // error.
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(sendMessage, fromUid, myUid, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (msgDataHelper != null) {
                    msgDataHelper.updateMessage(v2TIMMessage, 6);
                }
                if (callbackInt != null) {
                    callbackInt.onBack(1);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // 插入失败，更新状态
                if (msgDataHelper != null) {
                    msgDataHelper.updateMessage(sendMessage, 7);
                }
                if (callbackInt != null) {
                    callbackInt.onBack(0);
                }
            }
        });

        if (msgDataHelper != null) {
            msgDataHelper.receiveNewMsg(sendMessage, true);
        }
    }

}
