/*
 * Pay type settings with a title, where selected and items are var, so they can change after
 * parsing.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SettingsPayTypeBean(
    @Json(name = "a")
    val type: Int,
    @Json(name = "b")
    var selected: Int,
    @Json(name = "c")
    var items: List<SettingsPayTypeItemBean>,
    @Json(name = "d")
    val title: String

)
