/*
 * Moshi request body carrying an id under key a and a rewardId under key b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RewardCashRedReq(
    @Json(name = "a")
    val id: Long,
    @Json(name = "b")
    val rewardId: Long
)
