/*
 * Moshi-mapped pair of two Long values under JSON keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class AddBlack(
    @Json(name = "a")
    val a: Long,
    @Json(name = "b")
    val b: Long
)
