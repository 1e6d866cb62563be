/*
 * Body of FamilyApplyMsgData, holding one required nickname string.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyApplyMsgBean(
    @Json(name = "userNickname")
    val userNickname: String,
)
