/*
 * Minimal Moshi model wrapping a single Long read from key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class Test(
    @Json(name = "a")
    val value: Long,
)
