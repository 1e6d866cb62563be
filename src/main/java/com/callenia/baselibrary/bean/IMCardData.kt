/*
 * Moshi maps this card payload: a highlight string list, a type string in imCardTypeEnum, and
 * strings s1 to s3.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class IMCardData(
    @Json(name = "highlight") val highlight: List<String>,
    @Json(name = "imCardTypeEnum") val imCardTypeEnum: String,
    @Json(name = "s1") val s1: String,
    @Json(name = "s2") val s2: String,
    @Json(name = "s3") val s3: String
)
