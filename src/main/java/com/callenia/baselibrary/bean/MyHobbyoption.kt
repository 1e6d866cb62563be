/*
 * Moshi model of a selectable tab option, where title, icon and background are nullable strings
 * and tabId and select are plain values.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class MyHobbyoption(
    @Json(name = "tabId")
    val tabId: Int,
    @Json(name = "title")
    val title: String?,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "background")
    val background: String?,
    @Json(name = "select")
    val select: Boolean
)
