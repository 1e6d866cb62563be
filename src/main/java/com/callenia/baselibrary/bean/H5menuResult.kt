/*
 * Wraps a single Long that Moshi reads from the JSON key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class H5menuResult(
    @Json(name = "a") val a: Long
)
