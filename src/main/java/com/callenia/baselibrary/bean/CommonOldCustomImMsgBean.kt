/*
 * Moshi envelope for a custom IM message with a caller-typed data payload and an actionType.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CommonOldCustomImMsgBean<T>(
    @Json(name = "data")
    var data: T?,

    @Json(name = "businessID")
    var businessID: String?,

    @Json(name = "actionType")
    var actionType: String?,

    @Json(name = "uid")
    var uid: String?

)
