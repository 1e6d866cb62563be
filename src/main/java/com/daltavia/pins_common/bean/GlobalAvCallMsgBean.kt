/*
 * Holds a call message read by Gson; SerializedName maps the JSON keys call_type and str_room_id
 * onto callType and roomIdStr.
 */
package com.daltavia.pins_common.bean

import com.google.gson.annotations.SerializedName

data class GlobalAvCallMsgBean(
    val businessID: String,
    @SerializedName("call_type")
    val callType: String,
    val data: String,
    val discountType: Int,
    val platform: String,
    @SerializedName("str_room_id")
    val roomIdStr: String,
    val version: Int
)
