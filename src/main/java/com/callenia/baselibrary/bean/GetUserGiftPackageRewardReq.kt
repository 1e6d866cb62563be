/*
 * Carries a single required rewardId string, with no default value.
 */
package com.callenia.baselibrary.bean

data class GetUserGiftPackageRewardReq(
    val rewardId: String
)
