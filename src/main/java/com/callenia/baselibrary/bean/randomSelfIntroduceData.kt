/*
 * Holds a random self-introduction profile: Moshi reads nickname, age, avatar, introduction and
 * location from the single-letter keys a through e.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class randomSelfIntroduceData(
    @Json(name = "a") val nickname: String,
    /**
     * 年龄
     */
    @Json(name = "b") val age: Int,
    /**
     * 头像
     */
    @Json(name = "c") val avatar: String,
    /**
     * 个人介绍
     */
    @Json(name = "d") val introduction: String,
    /**
     * 位置
     */
    @Json(name = "e") val location: String
)
