package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

// Property names mirror the compact JSON keys.
data class sendRemind(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val title: String,
    @Json(name = "c") val content: String,
    @Json(name = "d") val remark: String,
    @Json(name = "e") val intimacy: Long,
    @Json(name = "isChose") var isChose: Boolean) : Serializable {
}
