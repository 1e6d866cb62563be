/*
 * Moshi maps the nullable list of AiBreakWordsBean entries to the JSON key "a".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class AiBreakWordsList(
    @Json(name = "a") val words:List<AiBreakWordsBean>?
)
