/*
 * Moshi binding for one guard record about a user, holding profile fields and the guard period.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * The times, birthDay and guardSurplusDays are strings, unlike the Int guardDays, so any date or
 * day math must parse them first.
 */
data class GuardRecordInfo(
    @Json(name = "age")
    val age: Int,
    @Json(name = "city")
    val city: String,
    @Json(name = "endTime")
    val endTime: String,
    @Json(name = "guardDays")
    val guardDays: Int,
    @Json(name = "guardSurplusDays")
    val guardSurplusDays: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "job")
    val job: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "startTime")
    val startTime: String,
    @Json(name = "userId")
    val userId: Long,
    @Json(name = "birthDay")
    val birthDay: String,
)
