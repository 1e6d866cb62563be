/*
 * Room password check request; Gson serializes roomId under key a and verifyCode under key b.
 */
package com.daltavia.pins_chatroom.repository.request

import com.google.gson.annotations.SerializedName

data class ChatRoomVerifyRoomPswReq(
    @SerializedName("a")
    val roomId: Long,
    // 口令
    @SerializedName("b")
    val verifyCode: String
)
