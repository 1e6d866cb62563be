/*
 * Holds settings that Moshi reads from JSON, where each property is bound to a JSON key through
 * its @Json name rather than its Kotlin name.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SettingInfo(
    @Json(name = "a") var sortOrder: Int,
    @Json(name = "b") var displayMode: Int,
    @Json(name = "c") var retryCount: Int,
    @Json(name = "d") var timeoutSeconds: Int,
    @Json(name = "e") val versionCode: Int,
    @Json(name = "f") val title: String,
    @Json(name = "g") val description: String,
    @Json(name = "h") val maxAmount: Int,
    @Json(name = "k") var minAmount:Int,
    @Json(name = "l") var refreshInterval: Int,
    @Json(name = "m") var cacheLimit: Int,
    @Json(name = "n") var pageCount: Int,
    @Json(name = "o") var payTypes: List<SettingsPayTypeBean>,
    @Json(name = "p") val enabled: Boolean,
    @Json(name = "q") val url: String,
    @Json(name = "r") val colorStyle: Int,
    @Json(name = "s") val rank: Int,
    @Json(name = "familyPrivilegeLogoSwitch") val familyPrivilegeLogoSwitch: Int,
)
