/*
 * Binds the JSON keys num and is_need_request to a count and a flag.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CustomerInfo(
    @Json(name = "num") var num: Int,
    @Json(name = "is_need_request") var is_need_request : Boolean
)
