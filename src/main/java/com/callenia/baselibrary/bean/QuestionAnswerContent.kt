/*
 * Holds the body of a question-and-answer message, with each Moshi @Json key equal to its property
 * name. The fields fall into three groups: a question part with text, a keyed text map, highlight
 * links and an expiry time, followed by parallel sender and receiver parts, each with its own
 * answer, short text, tip, colors and JumpInfo map.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

import java.util.HashMap
import java.util.LinkedHashMap

/**
 * The declared LinkedHashMap type of questionContentMap keeps insertion order. The three JumpInfo
 * maps are declared as HashMap, which promises no iteration order.
 */
data class QuestionAnswerContent(

    @Json(name = "type")
    val type: Int,
    @Json(name = "titleIcon")
    val titleIcon: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "subTitle")
    val subTitle: String?,

    @Json(name = "questionContent")
    val questionContent: String?,
    @Json(name = "questionContentMap")
    val questionContentMap: LinkedHashMap<String, String>?,
    @Json(name = "questionContentHighlightMap")
    val questionContentHighlightMap: HashMap<String, JumpInfo>?,
    @Json(name = "expireTimestamp")
    val expireTimestamp: Long,

    @Json(name = "senderAnswer")
    val senderAnswer: String?,
    @Json(name = "receiverAnswer")
    val receiverAnswer: String?,
    @Json(name = "senderShort")
    val senderShort: String?,
    @Json(name = "receiverShort")
    val receiverShort: String?,
    @Json(name = "senderTip")
    val senderTip: String?,
    @Json(name = "senderColor")
    val senderColor: String?,
    @Json(name = "senderBackgroundColor")
    val senderBackgroundColor: String?,
    @Json(name = "senderTipJumpMap")
    val senderTipJumpMap: HashMap<String, JumpInfo>?,
    @Json(name = "receiverTip")
    val receiverTip: String?,
    @Json(name = "receiverColor")
    val receiverColor: String?,
    @Json(name = "receiverBackgroundColor")
    val receiverBackgroundColor: String,
    @Json(name = "receiverTipJumpMap")
    val receiverTipJumpMap: HashMap<String, JumpInfo>?,
    @Json(name = "msgKey")
    val msgKey: String?
)
