/*
 * Moshi reads this pair of required strings; ChatResourceInfo holds a non-null list of them.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChatRoomBgResource(
    @Json(name = "a") val a: String,
    @Json(name = "b") val b: String
)
