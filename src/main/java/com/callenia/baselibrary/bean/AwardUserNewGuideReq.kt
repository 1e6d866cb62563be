/*
 * Moshi JSON model with a Long under "a" and an Int under "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class AwardUserNewGuideReq(
    @Json(name = "a") val a:Long,
    @Json(name = "b") val b:Int,
)
