/*
 * Pairs a time value with a list of SystemMsg that may be null; both fields are mutable vars.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SystemCacheItem(
    @Json(name = "a") var time: Long,
    @Json(name = "b") var messages: List<SystemMsg>?
)
