/*
 * Moshi request body pairing a uid with string user ids.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class IntimacyInfoRequest(
    @Json(name = "a")
    val uid: Long,
    @Json(name = "b")
    val userIds: List<String>,
)
