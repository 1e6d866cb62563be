/*
 * Intimacy payload for a user; only uid uses a short key, and the other fields keep their own
 * names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class IntimacyData(
        @Json(name = "a") val uid: Long,
        @Json(name = "userPayGold") val userPayGold: Long,
        @Json(name = "guardInfo") val guardInfo: GuardInfo,
        @Json(name = "guardLogo") val guardLogo: Boolean
)
