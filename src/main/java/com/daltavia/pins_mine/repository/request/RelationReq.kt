/*
 * Gson serializes userId, type and page under the short JSON keys a, b and c.
 */
package com.daltavia.pins_mine.repository.request

import com.google.gson.annotations.SerializedName

data class RelationReq(
    @SerializedName("a")
    val userId: Long,
    @SerializedName("b")
    val type: Int,
    @SerializedName("c")
    val page: Int,
)
