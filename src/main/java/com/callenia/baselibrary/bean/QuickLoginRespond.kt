/*
 * Moshi-mapped pair of an integer type and an app id string.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class QuickLoginRespond(
    @Json(name = "type")
    val type: Int,
    @Json(name = "appId")
    val appId: String
)
