/*
 * Entrance switch and label text for the recruit bonus, mapped by Moshi.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyRecruitBonusEntranceRepo(
    @Json(name = "a") val enabled: Boolean,
    @Json(name = "b") val text: String?
)
