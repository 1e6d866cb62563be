/*
 * Moshi model of the task reply, mapping the short keys a through l onto the sign-in, task-list,
 * gift-pack and privilege data.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only signInfo is nullable. The fields from key g onward are var, so callers can change the
 * parsed object in place.
 */
data class TaskResponds(
    @Json(name = "a")
    val enabled: Boolean,
    @Json(name = "b")
    val signInfo: SignInfo?,
    @Json(name = "c")
    val taskList: TaskInfoList,
    @Json(name = "d")
    val videoGiftPack: VideoGiftPackInfo,
    @Json(name = "e")
    val dailyTaskList: TaskInfoList,
    @Json(name = "f")
    val womanPrivilege: WomanPrivilegeInfo,
    @Json(name = "g")
    var signed: Boolean,
    @Json(name = "h")
    var rewarded: Boolean,
    @Json(name = "i")
    var claimed: Boolean,
    @Json(name = "j")
    var visible: Boolean,
    @Json(name = "k")
    var jumpUrl: String,
    @Json(name = "l")
    var ruleText: String,
)
