/*
 * Carries one signalling invitation, mapped to and from JSON by Moshi under keys identical to the
 * property names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Every property is a read-only val with no default, so a caller must supply all eight values when
 * constructing one.
 */
data class signallingBean(
    @Json(name = "onlineUserOnly") val onlineUserOnly: Boolean,
    @Json(name = "inviter") val inviter: String,
    @Json(name = "inviteeList") val inviteeList: List<String>,
    @Json(name = "data") val data: String,
    @Json(name = "actionType") val actionType: Int,
    @Json(name = "timeout") val timeout: Int,
    @Json(name = "inviteID") val inviteID: String,
    @Json(name = "businessID") val businessID: Int
) {
}
