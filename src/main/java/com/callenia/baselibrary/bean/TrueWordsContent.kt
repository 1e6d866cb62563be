/*
 * Parsed question message: title, question text and icon, answerOption choices, senderShort and
 * receiverShort; the option list and each entry may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class TrueWordsContent(
    @Json(name = "answerOption")
    var answerOption: List<String?>?,
    @Json(name = "question")
    var question: String?,
    @Json(name = "questionIcon")
    var questionIcon: String?,
    @Json(name = "receiverShort")
    var receiverShort: String?,
    @Json(name = "senderShort")
    var senderShort: String?,
    @Json(name = "title")
    var title: String?
)
