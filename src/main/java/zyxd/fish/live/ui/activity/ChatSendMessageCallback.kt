/*
 * Bridges the UI kit's send-message result to an optional ResultCallback: each outcome is logged,
 * then success passes code 1 with the data and failure passes code 0 with errMsg.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback

import zyxd.fish.live.callback.ResultCallback

/**
 * 发送消息回调
 */
class ChatSendMessageCallback(private val callBack: ResultCallback?) : IUIKitCallback<String?> {
    override fun onError(
        module: String?, errCode: Int, errMsg: String?) {
        LogUtil.d("发送消息--客户端自己发送--失败--module= $module--errCode= $errCode--errMsg= $errMsg")
        // Without a callBack, the failure is only logged.
        if (callBack != null) callBack.onCallback(0, errMsg)
    }

    override fun onSuccess(data: String?) {
        LogUtil.d("发送消息--客户端自己发送--成功--data= $data")
        if (callBack != null) callBack.onCallback(1, data)
    }
}
