/*
 * A user id plus an optional request id, mapped by Moshi to keys "a" and "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyRecruitBonusReceiveReq(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val requestId: String?
)
