/*
 * Pairs a user id with a target id under the short JSON keys a and b, which toString also prints.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

//请求类
data class LiveInfoRequest(
        @Json(name = "a")
        val userId: Long,
    @Json(name = "b")
        val targetId: Long
) {
    override fun toString(): String {
        return "LiveInfoRequest(a=$userId, b=$targetId)"
    }
}
