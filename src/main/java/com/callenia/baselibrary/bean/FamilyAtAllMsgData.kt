/*
 * Envelope pairing a FamilyAtAllMsgBean body with its type string.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyAtAllMsgData(
    @Json(name = "body")
    val body: FamilyAtAllMsgBean,
    @Json(name = "type")
    val type: String,
)
