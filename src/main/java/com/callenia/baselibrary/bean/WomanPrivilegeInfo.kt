/*
 * Moshi-mapped status made of flags, level, score, quota and usage counters, plus a mutable list
 * of PrivilegeInfo entries, keyed "a" to "g".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class WomanPrivilegeInfo(
    @Json(name = "a") val vip: Boolean,
    @Json(name = "b") val level: Int,
    @Json(name = "c") val score:Int,
    @Json(name = "d") val active: Boolean,
    @Json(name = "e") val quota: Int,
    @Json(name = "f") val used: Int,
    @Json(name = "g") val privileges: MutableList<PrivilegeInfo>
)
