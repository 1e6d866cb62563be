/*
 * Serializes accostId under JSON key a and accostCount under key b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class quickAccostRequest(
    @Json(name = "a") var accostId: Long,
    @Json(name = "b") var accostCount: Int
)
