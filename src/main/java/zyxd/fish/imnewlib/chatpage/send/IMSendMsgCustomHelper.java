/*
 * Sends a custom IM message to one user through the Tencent IM SDK, using the string's bytes as
 * payload. Offline push info is built from the current user id and the target. The message is
 * added to the local list right after the send call, and the send callback then updates it with
 * status 1 on success or 2 on failure.
 */
package zyxd.fish.imnewlib.chatpage.send;

import android.text.TextUtils;

import com.callenia.baselibrary.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.daltavia.pins_account.helper.AppAccountHelper;
import com.daltavia.pins_imbase.bean.IMSendMsgOfflineInfoBean;
import com.daltavia.pins_imbase.helper.IMSendMsgOfflineInfoManager;

import zyxd.fish.imnewlib.data.IMMsgDataHelper;

/**
 * 发送 自定义消息
 */
public class IMSendMsgCustomHelper {

    private final String TAG = "发送自定义消息_";

    public void sendCustom(String data, String toId, IMMsgDataHelper dataHelper) {
        if (TextUtils.isEmpty(data)) {
            ToastUtil.showToast("发送内容不能为空");
            return;
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
        IMSendMsgOfflineInfoBean messageInfoBean = new IMSendMsgOfflineInfoBean(AppAccountHelper.INSTANCE.getUserId() + "", null, toId);
        V2TIMOfflinePushInfo offlinePushInfo = new V2TIMOfflinePushInfo();
        offlinePushInfo = IMSendMsgOfflineInfoManager.createV2TIMOfflinePushInfo(offlinePushInfo, messageInfoBean);
        // Sent to a single user (group id null), not limited to online users, and carrying the
        // offline push info.
        V2TIMManager.getMessageManager().sendMessage(message, toId, null, 2, false, offlinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (dataHelper != null) {
                    dataHelper.updateMessage(v2TIMMessage, 1);
                    dataHelper.receiveRedPkgTask(v2TIMMessage);
                }
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.showToast(s);
                if (dataHelper != null) {
                    // On failure the locally created message object is marked, since no server
                    // copy is returned.
                    dataHelper.updateMessage(message, 2);
                }
            }

            @Override
            public void onProgress(int i) {

            }
        });
        // Runs right after sendMessage is called, so the message appears locally before either
        // callback updates it.
        if (dataHelper != null) {
            dataHelper.receiveNewMsg(message, true);
        }
    }
}
