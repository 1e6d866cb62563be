/*
 * Maps version to JSON key a and label to key b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class refreshHello2(
    @Json(name = "a") var version: Int,
    @Json(name = "b") var label: String
)
