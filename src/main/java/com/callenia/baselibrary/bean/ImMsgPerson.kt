/*
 * Moshi-mapped payload of a system message code, reason and group id.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ImMsgPerson(
    @Json(name = "systemMsg") val systemMsg: Int,
    @Json(name = "reason") val reason: String,
    @Json(name = "groupId") val groupId: Int
)
