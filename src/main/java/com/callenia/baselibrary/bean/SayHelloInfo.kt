/*
 * Carries greeting state, counters and settings, each read from a short JSON key.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Keys "a" to "p" map in order to createTime through priority, and familyPrivilegeLogoSwitch keeps
 * its full name as its key. Only createTime is a required non-null Long. Every other field is
 * nullable and defaults to null, including the nested SettingsPayTypeUpdateReq under "m".
 */
data class SayHelloInfo(
        @Json(name = "a")
        val createTime: Long,
        @Json(name = "b")
        val sayHelloStatus: Int? = null,
        @Json(name = "c")
        val greetCount: Int? = null,
        @Json(name = "d")
        val sendCount: Int? = null,
        @Json(name = "e")
        val replyCount: Int? = null,
        @Json(name = "f")
        val viewCount: Int? = null,
        @Json(name = "g")
        val likeCount: Int? = null,
        @Json(name = "h")
        val chatCount: Int? = null,
        @Json(name = "i")
        val giftCount: Int? = null,
        @Json(name = "j")
        val photoCount: Int? = null,
        @Json(name = "k")
        val videoCount: Int? = null,
        @Json(name = "l")
        val voiceCount: Int? = null,
        @Json(name = "m")
        val payTypeUpdateReq: SettingsPayTypeUpdateReq? = null,
        @Json(name = "n")
        val sayHelloLevel: Int? = null,
        @Json(name = "o")
        val vip: Boolean? = null,
        @Json(name = "p")
        val priority: Int? = null,
        @Json(name = "familyPrivilegeLogoSwitch")
        val familyPrivilegeLogoSwitch: Int? = null
)
