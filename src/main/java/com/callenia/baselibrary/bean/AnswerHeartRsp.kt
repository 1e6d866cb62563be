/*
 * Moshi response model for a question's answer, remaining time and tips.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * answer is a var so it can be changed after parsing, and redPacketRain may be null.
 */
data class AnswerHeartRsp(
        @Json(name = "a")
        val questionId: String, //题目id
        @Json(name = "b")
        var answer: String, //答案
        @Json(name = "c")
        val remainingTime: Long,
        @Json(name = "tips")
        val tips: String,
        @Json(name = "redPacketRain")
        val redPacketRain : RedPacketRain?
)
