/*
 * Gson model holding a type code, optional content and extra text, and a target user id.
 */
package com.daltavia.module_fate.userlist.bean

import com.google.gson.annotations.SerializedName

data class PaiBean(@SerializedName("a") var type: Int,
                   @SerializedName("b") var content: String?,
                   @SerializedName("e") val extra: String?,
                   val targetUserId: Long) {
    override fun toString(): String {
        return "PaiBean(a=$type, b=$content, e=$extra, targetUserId=$targetUserId)"
    }
}
