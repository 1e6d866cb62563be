/*
 * Moshi maps these two nullable values to same-named JSON keys.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CallOnlineRequest(
    @Json(name = "targetId") val targetId: Long?,
    @Json(name = "price") val price: Int?
)
