package com.callenia.baselibrary.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * 公会收益变更 Bean
 */
@Parcelize
data class FamilyRewardChangeBean(
    @Json(name = "text")
    val text: String,
    @Json(name = "oldRatio")
    val oldRatio: String,
    @Json(name = "newRatio")
    val newRatio: String,
    @Json(name = "unit")
    val unit: String,
    @Json(name = "awardText")
    val awardText: String,
    @Json(name = "changeType")
    var changeType: Int,
    @Json(name = "titleIcon")
    var titleIcon: String,
    @Json(name = "tipsText")
    var tipsText: String
) : Parcelable
