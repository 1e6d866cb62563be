/*
 * Moshi-mapped pair of a type string and an extension string.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ActivityMsgdata(
    @Json(name = "type")
    val type: String,
    @Json(name = "extJsonStr")
    val extJsonStr: String
)
