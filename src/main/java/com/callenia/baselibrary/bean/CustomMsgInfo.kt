/*
 * Wraps a custom message: a CustomMsgContent body plus business ID, type and uid, all nullable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CustomMsgInfo(
    @Json(name = "body") var body: CustomMsgContent?,
    @Json(name = "businessID") var businessID: String?,
    @Json(name = "type") var type: String?,
    @Json(name = "uid") var uid: String?,
)
