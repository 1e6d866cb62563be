/*
 * Holds an enabled flag and a title and url that may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SwitchTabGoddessMall(
    @Json(name = "a") val enabled: Boolean,
    @Json(name = "b") val title: String?,
    @Json(name = "c") val url: String?
)
