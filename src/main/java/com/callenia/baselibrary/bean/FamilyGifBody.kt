/*
 * Moshi JSON wrapper pairing a string type with a replaceable emoteHotImgData2 body.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyGifBody(
    @Json(name = "body") var body: emoteHotImgData2,
    @Json(name = "type") val type: String
)
