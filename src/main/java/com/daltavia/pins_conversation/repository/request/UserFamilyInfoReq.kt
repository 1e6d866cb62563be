/*
 * Gson request body carrying one user id under JSON key "a".
 */
package com.daltavia.pins_conversation.repository.request

import com.google.gson.annotations.SerializedName

data class UserFamilyInfoReq constructor(
    @SerializedName("a") val userId: Long
)
