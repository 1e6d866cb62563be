/*
 * Holds one signalling invitation as immutable fields, each bound by Moshi to the JSON key named
 * in its annotation.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class signallingBean2(

    @Json(name = "onlineUserOnly") val onlineUserOnly: Boolean,

    @Json(name = "inviter") val inviter: String,

    @Json(name = "inviteeList") val inviteeList: List<String>,

    @Json(name = "data")  val data: Signalling,

    @Json(name = "actionType")  val actionType: Int,

    @Json(name = "timeout")  val timeout: Int,

    @Json(name = "inviteID")  val inviteID: String,

    @Json(name = "businessID")  val businessID: Int,
)
