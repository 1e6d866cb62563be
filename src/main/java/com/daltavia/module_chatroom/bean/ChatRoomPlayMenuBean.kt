package com.daltavia.module_chatroom.bean

/**
 *@Description:玩法内容实体类
 */
data class ChatRoomPlayMenuBean(
    val playId: Int,
    val playName: String,
    val playIcon: String,
    val playUrl: String
)
