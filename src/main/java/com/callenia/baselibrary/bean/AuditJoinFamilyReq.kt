package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Moshi writes these five fields under keys "a" to "e"; changing an annotation changes the wire
 * format.
 */
data class AuditJoinFamilyReq(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: String,
    @Json(name = "c") val c: Int,
    @Json(name = "d") val d: Long,
    @Json(name = "e") val e: Long
)
