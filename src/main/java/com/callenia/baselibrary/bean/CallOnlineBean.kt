/*
 * Moshi fills these values from same-named JSON keys, and every field, including the option list,
 * may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CallOnlineBean(
    @Json(name = "title") val title: String?,
    @Json(name = "content") val content: String?,
    @Json(name = "priceOption") val priceOption: List<CallOnlineOption>?,
    @Json(name = "bottomTip") val bottomTip: String?
)
