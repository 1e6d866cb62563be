/*
 * Wraps a TrueWordsAnswerContent body with businessID, type and uid, every field nullable, each
 * keyed by its own name.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class TrueWordsAnswerInfo(
    @Json(name = "body")
    var body: TrueWordsAnswerContent?,
    @Json(name = "businessID")
    var businessID: String?,
    @Json(name = "type")
    var type: String?,
    @Json(name = "uid")
    var uid: String?
)
