/*
 * Wraps a single address string that Moshi maps from JSON key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class maplocation(
    @Json(name = "a") val address: String
)
