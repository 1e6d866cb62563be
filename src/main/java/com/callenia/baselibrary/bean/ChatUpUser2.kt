/*
 * Moshi reads keys a to f into one user record; only remark and level can be reassigned.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChatUpUser2(
        @Json(name = "a") val userId: Long,
        @Json(name = "b") val nickname: String,
        @Json(name = "c") val avatarUrl: String,
        @Json(name = "d") var remark: String,
        @Json(name = "e") var level: Int,
        @Json(name = "f") val verified: Boolean
)
