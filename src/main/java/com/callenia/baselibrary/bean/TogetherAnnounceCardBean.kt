/*
 * Holds a JSON card's icon and name, both non-null strings.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class TogetherAnnounceCardBean(
    @Json(name = "icon")
    val icon: String,
    @Json(name = "name")
    val name: String
)
