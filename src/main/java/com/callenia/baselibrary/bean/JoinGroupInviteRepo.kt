/*
 * Holds one nullable invite code read from the JSON key "a".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class JoinGroupInviteRepo(
    @Json(name = "a")
    val inviteCode: String?,
)
