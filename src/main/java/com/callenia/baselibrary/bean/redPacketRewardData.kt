/*
 * Wraps the reward display text, read from JSON key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class redPacketRewardData(
    /**
     * 红包获得多少金币的展示语文本
     */
    @Json(name = "a") val rewardText: String,
)
