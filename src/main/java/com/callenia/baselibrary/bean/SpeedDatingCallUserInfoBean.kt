/*
 * Moshi-mapped JSON record of display fields: an Int type code, an image URL, button and title
 * text, and a nested list of icon-description entries.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SpeedDatingCallUserInfoBean(
    @Json(name = "displayType")
    val displayType: Int,
    @Json(name = "headImgURL")
    val headImgURL: String,
    @Json(name = "buttonDesc")
    val buttonDesc: String,
    @Json(name = "displayTitle")
    val displayTitle: String,
    @Json(name = "aboutInfoList")
    val aboutInfoList: List<SpeedDatingCallUserTagBean>
)
