package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 接单完单
 */
data class CompleteRepo(
    @Json(name = "a")
    val completed: Boolean,
    @Json(name = "b")
    val count: Int,
    @Json(name = "c")
    val message: String
)
