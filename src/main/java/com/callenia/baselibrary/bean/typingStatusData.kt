/*
 * Carries a typing-status payload for Moshi; each JSON key matches its property name and every
 * field is non-nullable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class typingStatusData(

    @Json(name = "businessID") val businessID: String,
    @Json(name = "typingStatus") val typingStatus: Int,
    @Json(name = "version") val version: Int,
    @Json(name = "userAction") val userAction: Int,
    @Json(name = "actionParam") val actionParam: String
)
