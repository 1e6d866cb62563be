package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Intimacy with one user: the medal level and icon, and whether the user has replied. Kept in
 * the local cache, so serializable.
 */
data class IntimacyLevelInfo(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val medalLevel: Int,
    @Json(name = "c") val medalIcon: String?,
    @Json(name = "d") val replied: Boolean,
    @Json(name = "o") val moteQuesTop: Boolean? = null,  // the conversation list's sort 3 puts these first
) : Serializable
