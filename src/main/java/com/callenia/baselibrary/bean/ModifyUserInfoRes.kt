/*
 * Carries user-info change fields from JSON keys a to d, each of them nullable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ModifyUserInfoRes(
    @Json(name = "a") var id: Int?,
    @Json(name = "b") var name: String?,
    @Json(name = "c") var type: Int?,
    @Json(name = "d") var time: Long?
)
