/*
 * Moshi wrapper for a single non-null String stored under JSON key "a".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HelloData(
    @Json(name = "a")
    val a: String
)
