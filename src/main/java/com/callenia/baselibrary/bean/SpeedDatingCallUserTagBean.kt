/*
 * Moshi-mapped icon and description String pair, the element type of SpeedDatingCallUserInfoBean's
 * list.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SpeedDatingCallUserTagBean(
    @Json(name = "icon")
    val icon: String,
    @Json(name = "desc")
    val desc: String,
)
