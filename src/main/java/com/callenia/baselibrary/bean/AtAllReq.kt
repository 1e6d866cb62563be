/*
 * Immutable Moshi JSON model with an Int keyed "a" and a String keyed "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class AtAllReq(
    @Json(name = "a")
    val a: Int,

    @Json(name = "b")
    val b: String
)
