/*
 * Gson request body pairing the current user's id with a list of user ids.
 */
package com.daltavia.pins_conversation.repository.request

import com.google.gson.annotations.SerializedName

data class BatchUserInfoV2Req constructor(
    @SerializedName("a") val currentUserId: Long,
    @SerializedName("b") val userIds: List<String>
)
