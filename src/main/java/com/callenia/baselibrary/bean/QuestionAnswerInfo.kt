/*
 * Wraps a QuestionAnswerContent body with a business ID, type string and uid, all nullable vars.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class QuestionAnswerInfo(
    @Json(name = "body")
    var body: QuestionAnswerContent?,
    @Json(name = "businessID")
    var businessID: String?,
    @Json(name = "type")
    var type: String?,
    @Json(name = "uid")
    var uid: String?
)
