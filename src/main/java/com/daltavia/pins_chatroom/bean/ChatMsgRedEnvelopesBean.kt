package com.daltavia.pins_chatroom.bean

import java.io.Serializable

/**
 * 消息主体
 */
data class ChatMsgRedEnvelopesBean(
    val uuid: String?,

    var type :Int,

    var title: String,

    // 副描述
    val desc: String,

    val openTimestamp : Long,

    // 到期结束
    val expireTimestamp : Long,

    // 未打开封面图
    val unopenCoverImgURL: String,

    // 打开后封面图
    val openCoverImgURL: String,

    val openBackgroundImgURL: String,

    val heavenShowImgURL: String,

    val heavenOpenImgURL: String,

    val ownerHeadImgURL: String,

    var position :Int = 0,

    val ownerNickname: String,

    var isAutoPlay : Boolean = false,

    var receiveCode :Int,

    var finishCountTimeCallback : Boolean,

    val openBackgroundFontColor : String?,

    val valueDesc : String?
): Serializable
