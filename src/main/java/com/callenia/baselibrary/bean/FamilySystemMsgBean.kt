/*
 * Icon and content strings of a family system message, both required.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilySystemMsgBean (
    @Json(name = "icon") val icon: String,
    @Json(name = "content") val content: String
)
