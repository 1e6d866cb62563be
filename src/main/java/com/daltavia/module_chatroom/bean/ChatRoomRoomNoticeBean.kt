package com.daltavia.module_chatroom.bean

import com.google.gson.annotations.SerializedName

/**
 *@Description:房间公告实体类
 */
data class ChatRoomRoomNoticeBean(
    @SerializedName("a") //是否展示
    val a: Boolean,
    @SerializedName("b")  //是否展示 红点
    val b: Int,
    @SerializedName("c") //h5url
    val c: String
)
