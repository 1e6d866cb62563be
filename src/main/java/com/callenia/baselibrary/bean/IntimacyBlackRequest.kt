/*
 * Request body holding a uid, a type and a list of user ids as strings.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class IntimacyBlackRequest(
        @Json(name = "a") var uid: Long,
        @Json(name = "b") var type: Int,
        @Json(name = "c") var userIds: List<String>,
)
