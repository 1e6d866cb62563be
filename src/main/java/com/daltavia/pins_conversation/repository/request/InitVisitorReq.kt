/*
 * Gson request body sending one user id, serialized as key "a".
 */
package com.daltavia.pins_conversation.repository.request

import com.google.gson.annotations.SerializedName

data class InitVisitorReq constructor(
    @SerializedName("a") val userId: Long
)
