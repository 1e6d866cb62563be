/*
 * Parsed answer message: the question, the answer, receiver and sender icons, and senderShort,
 * each nullable because any key may be missing.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class TrueWordsAnswerContent(
    @Json(name = "answer")
    var answer: String?,
    @Json(name = "answerReceiverIcon")
    var answerReceiverIcon: String?,
    @Json(name = "answerSenderIcon")
    var answerSenderIcon: String?,
    @Json(name = "question")
    var question: String?,
    @Json(name = "senderShort")
    var senderShort: String?
)
