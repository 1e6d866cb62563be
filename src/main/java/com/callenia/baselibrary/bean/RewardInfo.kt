/*
 * Moshi model for reward display text plus an item count and its unit; each JSON key matches its
 * property name.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RewardInfo(
    @Json(name = "title")
    val title: String,
    @Json(name = "desc")
    val desc: String,
    @Json(name = "itemNum")
    val itemNum: Int,
    @Json(name = "itemUnit")
    val itemUnit: String,
    @Json(name = "buttonDesc")
    val buttonDesc: String
)
