/*
 * A page of recruit bonus entries with its page number and total; the list may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyRecruitBonusRepo(
    @Json(name = "a") val bonusList: List<FamilyRecruitBonusInfo>?,
    @Json(name = "b") val page: Int,
    @Json(name = "c") val total: Int
)
