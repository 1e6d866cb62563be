/*
 * Holds one related user's profile and relationship state as read from JSON; most properties
 * travel under short letter keys, a few under full names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Keys are not in property order: vip reads "k" and blocked reads "j"; msg, city, signature, tag
 * and extra may be null.
 */
data class Relation(
    @Json(name = "a") var userId: Long,
    @Json(name = "b") var nickname: String,
    @Json(name = "c") val avatar: String,
    @Json(name = "d") val sex: Int,
    @Json(name = "e") val level: Int,
    @Json(name = "f") val rank: Int,
    @Json(name = "g") val badge: String,
    @Json(name = "h") val lastActiveTime: Long,
    @Json(name = "i") val online: Boolean,
    @Json(name = "k") val vip: Boolean,
    @Json(name = "j") val blocked: Boolean,
    @Json(name = "count") var count: Long,
    @Json(name = "msg") var msg: String?,
    @Json(name = "l") var hidden: Boolean,
    @Json(name = "m") var following: Boolean,
    @Json(name = "n") var remark: String,//用于存储备注名称
    @Json(name = "o") var score: Int,
    @Json(name = "p") var city: String?,
    @Json(name = "q") var signature: String?,
    @Json(name = "r") var tag: String?,
    @Json(name = "s") var extra: String?,
) {
    // The last-live text and whether the user is verified, sent under their own names.
    var liveTime: String? = null
    /**
     * Declared in the body, liveTime and this flag are left out of the generated equals, hashCode,
     * copy and toString.
     */
    var verified: Boolean = false
}
