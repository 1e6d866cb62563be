package com.daltavia.pins_imbase.bean

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * IM 消息基础模型
 */
open class IMMsgBase {
    /**
     * 消息类型
     */
    var msgElemType: Int = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT

    /**
     * 消息发送者 userId
     */
    var senderUid: String = ""

    /**
     * 消息发送者名称
     */
    var senderName: String = ""

    /**
     * 消息发送者头像
     */
    var senderAvatar: String = ""

    /**
     * 时间戳
     */
    var msgTimestamp: Long = 0L

    /**
     * 群id
     */
    var msgGroupID: String = ""

    /**
     * 自定义字段
     */
    var msgCustomContent: String = ""
}
