/*
 * Carries an anchor ID, a guard ID and a day count under Moshi keys a, b and c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class OpenGuardRequest(
    @Json(name = "a") val anchorId: Long,
    @Json(name = "b") val guardId: Long,
    @Json(name = "c") val days: Int
)
