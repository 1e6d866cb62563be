/*
 * Holds two Long values and a mutable, nullable flag that defaults to 0.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class QuickTipsRequest(
    @Json(name = "a")
    val a: Long,
    @Json(name = "b")
    val b: Long,
    @Json(name = "flag")
    var flag: Int? = 0
)
