/*
 * Gson-serialized request body naming the user, room and gift whose detail is fetched.
 */
package com.daltavia.pins_gift.repository.request

import com.google.gson.annotations.SerializedName

data class GiftDetailInfoReq(
    @SerializedName("userId")
    val userId: Long,

    @SerializedName("roomId")
    val roomId: Long,

    @SerializedName("giftId")
    val giftId: Int
)
