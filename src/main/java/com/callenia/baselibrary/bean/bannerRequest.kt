/*
 * Moshi JSON shape of one Long and one String, each keyed by its own property name.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class bannerRequest(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: String
)
