/*
 * Tip button with a required icon, an optional name and an optional JumpInfo target.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class TipsButtonInfo(
    @Json(name = "icon")
    var icon: String,
    @Json(name = "name")
    var name: String?,
    @Json(name = "jumpConfig")
    var jumpConfig: JumpInfo?,
)
