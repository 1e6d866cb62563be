package com.daltavia.pins_imbase.bean

/**
 * 消息离线推送实体类
 * [sendUserId]：发送人ID
 * [receiverUserId]：接收人ID
 * [groupId]：群组ID
 */
data class IMSendMsgOfflineInfoBean(
    val sendUserId: String? = null,
    val groupId: String? = null,
    val receiverUserId: String? = null
)
