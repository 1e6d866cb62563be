/*
 * Moshi reads one user from keys a to e; only status and online can be reassigned.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChatUpUser(@Json(name = "a") val userId: Long,
                      @Json(name = "b") val nickname: String,
                      @Json(name = "c") val avatarUrl: String,
                      @Json(name = "d") var status: Int,
                      @Json(name = "e") var online: Boolean)
