/*
 * Moshi maps each option from same-named JSON keys; price is required, while checked is mutable
 * and falls back to false when absent.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CallOnlineOption(
    @Json(name = "price") val price: Int,
    @Json(name = "cornerMark") val cornerMark: String?,
    @Json(name = "descPrefix") val descPrefix: String?,
    @Json(name = "descSuffix") val descSuffix: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "checked") var checked: Boolean = false
)
