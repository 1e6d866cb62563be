/*
 * Moshi maps this generic response envelope from JSON, with T typing data; only tipsMsg is
 * nullable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HttpResult<T>(
    @Json(name = "data")
    var data: T,
    @Json(name = "code")
    var code: Int,
    @Json(name = "msg")
    var msg: String,
    @Json(name = "tipsMsg")
    var tipsMsg: String?,
    @Json(name = "msgCode")
    var msgCode: Int,
)
