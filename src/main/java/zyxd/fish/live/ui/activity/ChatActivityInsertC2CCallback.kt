/*
 * Adapts the IM SDK's value callback for inserting a local C2C message to ResultCallback. Success
 * reports code 1 with the message's string form, and failure reports 0 with the error description;
 * both are logged first.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

import zyxd.fish.live.callback.ResultCallback

/**
 * 聊天界面插入 C2C 本地消息的回调
 */
class ChatActivityInsertC2CCallback(
    private val callBack: ResultCallback?
) : V2TIMValueCallback<V2TIMMessage> {
    
    override fun onSuccess(t: V2TIMMessage?) {
        LogUtil.d("发送本地消息：toInsertC2CLocalMsgStorage：", "插入成功")
        callBack?.onCallback(1, t.toString())
    }
    
    override fun onError(code: Int, desc: String?) {
        LogUtil.d("发送本地消息：toInsertC2CLocalMsgStorage：", "插入失败 code= $code desc= $desc")
        callBack?.onCallback(0, desc)
    }
}
