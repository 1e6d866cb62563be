/*
 * Carries a numeric userId under the JSON key userId.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class UserIdReq(
    @Json(name = "userId") val userId: Long
)
