/*
 * Moshi request model carrying required orderInfo and sign strings, plus nullable token, method
 * and charset fields.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class AliSdkRequest(
    @Json(name = "a") val appId: Long,
    @Json(name = "b") val token: String?,
    @Json(name = "c") val signType: Int,


    @Json(name = "d") val orderInfo: String,
    @Json(name = "e") val sign: String,

    @Json(name = "f") val method: String?,
    @Json(name = "g") val charset: String?
)
