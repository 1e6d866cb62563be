/*
 * Moshi model holding a nullable list of TvResInfoItem read from key "a".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class TvResInfo(

    @Json(name = "a")
    val items: List<TvResInfoItem>?
)
