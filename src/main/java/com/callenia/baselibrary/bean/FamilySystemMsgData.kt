/*
 * Wraps a FamilySystemMsgBean body together with its type string from JSON.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilySystemMsgData(
    @Json(name = "body") val body: FamilySystemMsgBean,
    @Json(name = "type") val type: String
)
