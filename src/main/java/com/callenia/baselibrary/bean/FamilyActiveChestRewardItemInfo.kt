package com.callenia.baselibrary.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * One reward of a family activity chest: b its name, d its icon url, e the count.
 */
@Parcelize
data class FamilyActiveChestRewardItemInfo(
    @Json(name = "b") val b: String?,
    @Json(name = "d") val d: String?,
    @Json(name = "e") val e: Int,
) : Parcelable
