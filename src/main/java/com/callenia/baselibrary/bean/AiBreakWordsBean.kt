/*
 * Pairs a word with its meaning. Moshi maps them to the JSON keys "a" and "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class AiBreakWordsBean(
    @Json(name = "a") val word: String,
    @Json(name = "b") val meaning: String
)
