/*
 * Holds two push identifiers whose JSON keys match the property names, unlike the single-letter
 * keys of the other beans.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class xiaomiInfo(
    @Json(name = "xiaomiPushBussinessId") val xiaomiPushBussinessId: String,
    @Json(name = "xiaomiPushAppId") val xiaomiPushAppId: String
)
