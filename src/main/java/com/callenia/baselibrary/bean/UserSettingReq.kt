package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * The nullable setting fields let one request change only some settings, leaving null ones out.
 */
data class UserSettingReq(
    @Json(name = "a") val userId: Long,/* 用户id */
    @Json(name = "b") var gender: Int?,/* 用户性别 1男 2 女 */
    @Json(name = "c") var notify: Int?, /* 新消息通知 1是 2否 */
    @Json(name = "d") var privacy: Int?, /* 隐私 1公开 2私密 */
)
