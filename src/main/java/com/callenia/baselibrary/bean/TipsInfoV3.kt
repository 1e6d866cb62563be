/*
 * Holds a JSON tips message whose nullable, mutable body is a TipsInfoDataV3, plus id and type
 * strings.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class TipsInfoV3(
    @Json(name = "body")
    var body: TipsInfoDataV3?,
    @Json(name = "businessID")
    var businessID: String?,
    @Json(name = "type")
    var type: String?,
    @Json(name = "uid")
    var uid: String?
)
