/*
 * Moshi maps this JSON object to four nullable fields, so a null value in any of them decodes as
 * null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ConfessionInfo(
    @Json(name = "body")
    var body: ConfessionContent?,
    @Json(name = "businessID")
    var businessID: String?,
    @Json(name = "type")
    var type: String?,
    @Json(name = "uid")
    var uid: String?
)
