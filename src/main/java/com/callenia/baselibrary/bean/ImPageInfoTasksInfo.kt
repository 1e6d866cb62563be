/*
 * Maps server keys a to e onto readable properties, and only title, desc and iconUrl may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ImPageInfoTasksInfo(
    @Json(name = "a") val show: Boolean,
    @Json(name = "b") val title: String?,
    @Json(name = "c") val desc: String?,
    @Json(name = "d") val iconUrl: String?,
    @Json(name = "e") val guideId: Int
)
