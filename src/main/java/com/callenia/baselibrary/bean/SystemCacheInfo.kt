/*
 * Moshi wrapper for a list of SystemCacheItem under JSON key a; the list may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SystemCacheInfo(
    @Json(name = "a") val items: List<SystemCacheItem>?
)
