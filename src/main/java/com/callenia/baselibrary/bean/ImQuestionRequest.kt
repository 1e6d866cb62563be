/*
 * Mutable Moshi body whose six var fields serialize under keys a through f and can be reassigned.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ImQuestionRequest(
    @Json(name = "a") var a: Long,
    @Json(name = "b") var b: Long,
    @Json(name = "c") var c: Int,
    @Json(name = "d") var d: String,
    @Json(name = "e") var e: String,
    @Json(name = "f") var f: Int
)
