/*
 * Moshi model holding a nullable list of topics read from key "a".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class TopicSquareList(
    @Json(name = "a")
    var topics: List<TopicSquareData>?
)
