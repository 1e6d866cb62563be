package com.daltavia.module_chatroom.bean

import java.io.Serializable

/**
 * @Description: 聊天室运营马甲列表数据
 */
data class ChatRoomOperateVestListBean(
    val id: Int,
    val label: String,
    val icon: String,
    val createTime: String,
    val updateTime: String
) : Serializable
