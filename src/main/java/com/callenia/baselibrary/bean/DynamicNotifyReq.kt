/*
 * Paging request body for notifications, with an id, page and pageSize.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DynamicNotifyReq(
    @Json(name = "a") val id: Long,
    @Json(name = "b") val page: Int,
    @Json(name = "c") val pageSize: Int,
)
