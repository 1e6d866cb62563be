/*
 * Minimal post record with an integer type code and content string.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DynamicInfo(
    @Json(name = "a")
    val type:Int,
    @Json(name = "b")
    val content:String,
)
