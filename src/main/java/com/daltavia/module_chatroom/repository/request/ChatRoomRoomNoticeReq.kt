/*
 * Wraps one Long, which Gson writes and reads under the JSON key "a".
 */
package com.daltavia.module_chatroom.repository.request

import com.google.gson.annotations.SerializedName

data class ChatRoomRoomNoticeReq(
    @SerializedName("a")
    val a: Long
)
