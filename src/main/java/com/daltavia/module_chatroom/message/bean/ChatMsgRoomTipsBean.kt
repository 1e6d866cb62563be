/*
 * Carries a room tip's text, which Gson reads from the JSON key "a".
 */
package com.daltavia.module_chatroom.message.bean

import com.google.gson.annotations.SerializedName

data class ChatMsgRoomTipsBean(

    @SerializedName("a")
    val msgContent: String?,
)
