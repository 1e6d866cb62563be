/*
 * Holds the user profile of a family join message, which Moshi reads and writes under the short
 * JSON keys "a" to "j" instead of the property names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyJoinMsgBean2(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val sex: Int,
    @Json(name = "c") val vip: Boolean,
    @Json(name = "d") val online: Boolean,
    @Json(name = "e") val level: Int,
    @Json(name = "f") val rank: Int,
    @Json(name = "g") val nickname: String,
    @Json(name = "h") val avatar: String,
    @Json(name = "i") val signature: String,
    @Json(name = "j") val city: String,
)
