/*
 * Wraps a nullable, reassignable list of emoteHotImgData read from the JSON key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class emoteHotImgList(
    @Json(name = "a")
    var items:List<emoteHotImgData>?
)
