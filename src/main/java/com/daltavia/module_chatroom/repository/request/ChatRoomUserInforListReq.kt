/*
 * Gson writes userId, type and page under the JSON keys "a", "b" and "c".
 */
package com.daltavia.module_chatroom.repository.request

import com.google.gson.annotations.SerializedName

data class ChatRoomUserInforListReq(
    @SerializedName("a")
    val userId: Long,
    @SerializedName("b")
    val type: Int,
    @SerializedName("c")
    val page: Int
)
