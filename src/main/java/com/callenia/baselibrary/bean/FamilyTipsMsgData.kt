/*
 * Wraps a TipsInfoDataV3 body together with its type string from JSON.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyTipsMsgData(
    @Json(name = "body") val body: TipsInfoDataV3,
    @Json(name = "type") val type: String
)
