/*
 * Carries one custom IM message as type and content strings plus its source V2TIMMessage, on top
 * of the sender and group fields inherited from IMMsgBase.
 */
package com.daltavia.pins_imbase.bean

import com.tencent.imsdk.v2.V2TIMMessage

class CommonCustomMsgBase : IMMsgBase() {
    /**
     * 消息类型
     */
    var msgType: String = ""

    /**
     * 消息实体
     */
    var msgContent: String = ""

    /**
     * 消息ID
     */
    var msgId: String = ""

    /**
     * 源消息
     */
    var message: V2TIMMessage? = null

    /**
     * 是否为历史消息
     */
    var isHistoryMsg: Boolean = false
}
