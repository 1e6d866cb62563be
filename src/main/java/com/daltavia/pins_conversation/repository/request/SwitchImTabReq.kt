/*
 * Gson request body with one user id, written under JSON key "a".
 */
package com.daltavia.pins_conversation.repository.request

import com.google.gson.annotations.SerializedName

data class SwitchImTabReq(
    @SerializedName("a") val userId: Long
)
