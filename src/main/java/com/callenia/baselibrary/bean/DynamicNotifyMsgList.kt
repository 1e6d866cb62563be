/*
 * A page of notification messages plus its total; items may arrive null rather than empty.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DynamicNotifyMsgList(
    @Json(name = "a") val items: List<DynamicNotifyMsg>?,
    @Json(name = "b") val total: Int,
    @Json(name = "c") val page: Int,
    @Json(name = "d") val pageSize: Int,
)
