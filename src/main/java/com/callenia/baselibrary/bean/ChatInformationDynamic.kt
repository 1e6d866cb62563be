/*
 * Holds one chat profile payload that Moshi reads from or writes to JSON. Each property's @Json
 * annotation binds it to a key of the same name, so a Kotlin property can be renamed without
 * changing the JSON, but changing a key string changes which JSON field fills it.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Every property is non-null and has no default, so building an instance needs all twenty-two
 * values. The var properties can be reassigned after parsing; mediaArr, mixedFlow and job cannot.
 */
data class ChatInformationDynamic(
    @Json(name = "type") var type: Int,
    @Json(name = "mediaArr") val mediaArr: String,
    @Json(name = "mixedFlow") val mixedFlow: Boolean,
    @Json(name = "guardInfo") var guardInfo: GuardInfo,
    @Json(name = "guardLogo") var guardLogo: Boolean,
    @Json(name = "job") val job: String,
    @Json(name = "character") var character: String,
    @Json(name = "refutesRumors") var refutesRumors: String,
    @Json(name = "payUserId") var payUserId: Long,
    @Json(name = "riskTipsUrl") var riskTipsUrl: String,
    @Json(name = "logout") var logout: Int,
    @Json(name = "qipaoA") var qipaoA: String,
    @Json(name = "qipaoB") var qipaoB: String,
    @Json(name = "headboxA") var headboxA: String,
    @Json(name = "headboxB") var headboxB: String,
    @Json(name = "intimacyLev") var intimacyLev: Int,
    @Json(name = "guardNum") var guardNum: Int,
    @Json(name = "a1") var a1: Int,
    @Json(name = "b1") var b1: Int,
    @Json(name = "c1") var c1: Boolean,
    @Json(name = "d1") var d1: String,
    @Json(name = "g1") var g1: Boolean
)
