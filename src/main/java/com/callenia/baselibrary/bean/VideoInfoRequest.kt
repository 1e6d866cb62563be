/*
 * Video-info request body for Moshi; ids, client type and version are fixed, the other four fields
 * stay mutable, and autoConnect defaults to false.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class VideoInfoRequest(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val anchorId: Long,
    @Json(name = "c") val clientType: Int,
    @Json(name = "d") val appVersion: String,
    @Json(name = "e") var sourceType: Int,
    @Json(name = "f") var extraParams: String?,
    @Json(name = "roomId") var roomId: String?,
    @Json(name = "autoConnect") var autoConnect: Boolean = false,
)
