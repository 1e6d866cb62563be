/*
 * Moshi maps keys a and b; both fields may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ModifyInfoRes(
    @Json(name = "a") var code:Int?,//状态码 0否1是
    @Json(name = "b") var message:String?,
)
