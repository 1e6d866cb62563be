/*
 * Moshi model of a hide request carrying a user, a target and a hide type.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HideRequest(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val targetId: Long,
    @Json(name = "c") val hideType: Int
)
