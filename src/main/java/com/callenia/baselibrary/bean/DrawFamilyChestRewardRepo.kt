/*
 * Reward list decoded from key "a"; both the list and each of its items may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DrawFamilyChestRewardRepo(
    @Json(name = "a")
    val rewards: List<FamilyActiveChestRewardItemInfo?>?
)
