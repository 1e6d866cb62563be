/*
 * One key-value entry with count, label and hint, read by Moshi from JSON keys a to e.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class TaskInfoBag(
    @Json(name = "a")
    val key: String,

    @Json(name = "b")
    val value: String,

    @Json(name = "c")
    val count: Int,

    @Json(name = "d")
    val label: String,

    @Json(name = "e")
    val hint: String
)
