/*
 * Response envelope pairing a code and msg with a non-null CustomerInfo payload.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CustomerInfoRes(
    @Json(name = "code") var code: Int,
    @Json(name = "msg") var msg: String,
    @Json(name = "data") var data: CustomerInfo
)
