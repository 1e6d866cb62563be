/*
 * Wraps a red-tips payload with its type string, both read under their plain JSON names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RedTipsBody(
    @Json(name = "body")
    val body: RedTipsInfoDataV3,
    @Json(name = "type")
    val type: String
)
