/*
 * Moshi request body carrying a family's notification title and content under the JSON keys a to
 * c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class editFamilyNotificationReq(
    @Json(name = "a")
    val familyId: Long,
    @Json(name = "b")
    val title: String,
    @Json(name = "c")
    val content: String
)
