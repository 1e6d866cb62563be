/*
 * Gson serializes userId, type and blackUserList under keys a, b and c; blackUserList can be
 * reassigned.
 */
package com.daltavia.pins_mine.repository.request

import com.google.gson.annotations.SerializedName

data class RemoveIntimacyReq(
    @SerializedName("a")
    val userId: Long,
    @SerializedName("b")
    val type: Int,
    @SerializedName("c")
    var blackUserList: List<String>,
)
