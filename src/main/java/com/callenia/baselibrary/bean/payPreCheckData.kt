/*
 * Moshi maps two required strings and an optional map of JumpInfo values keyed by string.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class payPreCheckData(
    @Json(name = "a")
    val a: String,
    @Json(name = "b")
    val b: String,
    @Json(name = "c")
    val c: Map<String, JumpInfo>?,
    @Json(name = "riskPopupType") val  riskPopupType: Int = 0
)
