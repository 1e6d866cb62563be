/*
 * Moshi-mapped record of two integers, a and b, plus a boolean c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class QuickMatchCfg(
    @Json(name = "a")
    val a: Int,
    @Json(name = "b")
    val b: Int,
    @Json(name = "c")
    val c: Boolean//是否是vip
)
