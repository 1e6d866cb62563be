package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Identifies a post by id and owner; keys a, b, c are the wire names, also used in toString.
 */
data class FindPicOrVideo(
    @Json(name = "a") val id: Long/*动态id*/,
    @Json(name = "b") val ownerId: Long/*动态用户id*/,
    @Json(name = "c") val type: Int/*类型*/
) {
    // Labels each field by its JSON key
    override fun toString(): String = "FindPicOrVideo(a=$id, b=$ownerId, c=$type)"
}
