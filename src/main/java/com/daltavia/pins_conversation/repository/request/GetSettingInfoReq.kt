/*
 * Gson request body holding a single user id under JSON key "a".
 */
package com.daltavia.pins_conversation.repository.request

import com.google.gson.annotations.SerializedName

data class GetSettingInfoReq constructor(
    @SerializedName("a") val userId: Long
)
