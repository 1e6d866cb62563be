/*
 * Gson serializes userId and targetUserId under the short JSON keys a and b.
 */
package com.daltavia.pins_mine.repository.request

import com.google.gson.annotations.SerializedName

data class RemoveBlackReq(
    @SerializedName("a")
    val userId: Long,
    @SerializedName("b")
    val targetUserId: Long
)
