package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * memberIds is nullable, so the list may be absent; familyId is a string, while userId is a Long.
 */
data class OutFamilyReq(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val familyId: String,
    @Json(name = "c") val memberIds: List<Long>?,
    @Json(name = "d") val role: Int
)
