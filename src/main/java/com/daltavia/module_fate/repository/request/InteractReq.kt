/*
 * Gson request body for an interaction between the current user and a target user. The type, level
 * and remark fields are mutable and default to 0, 2 and an empty string.
 */
package com.daltavia.module_fate.repository.request

import com.google.gson.annotations.SerializedName

data class InteractReq(
    @SerializedName("a") val currentUserId: Long,
    @SerializedName("b") val targetUserId: Long,
    @SerializedName("c") var interactType: Int = 0,
    @SerializedName("d") var interactLevel: Int = 2,
    @SerializedName("e") var interactRemark: String = ""
) {
    // Keeps the short serialized keys in the printed form
    override fun toString(): String {
        return "InteractReq(currentUserId=$currentUserId, targetUserId=$targetUserId, c=$interactType, d=$interactLevel, e=$interactRemark)"
    }
}
