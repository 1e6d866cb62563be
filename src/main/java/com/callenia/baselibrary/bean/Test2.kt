/*
 * Immutable pair of Long values, read from and written to the JSON keys "a" and "b" through
 * Moshi's @Json names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class Test2(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: Long
)
