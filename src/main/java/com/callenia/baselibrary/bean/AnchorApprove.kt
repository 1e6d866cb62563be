/*
 * Moshi model pairing a userId with a realName and idCardNo.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class AnchorApprove(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val realName: String,
    @Json(name = "c") val idCardNo: String,
)
