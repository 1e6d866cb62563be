/*
 * Holds the family tab's settings, read from keys "a" to "h".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only notice may be null; tags can be edited in place.
 */
data class switchImTabFamilyData(
    @Json(name = "a") val enabled: Boolean,
    @Json(name = "b") val name: String,
    @Json(name = "c") val tags: MutableList<String>,
    @Json(name = "d") val icon: String,
    @Json(name = "e") val badge: String,
    @Json(name = "f") val notice: String?,
    @Json(name = "g") val recommended: Boolean,
    @Json(name = "h") val pinned: Boolean){
}
