package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only title is non-null, so a response without key "a" fails Moshi parsing, while every other
 * string may be absent.
 */
data class FamilyRecruitBonusInfo(
    @Json(name = "a") val title: String,
    @Json(name = "b") val subtitle: String?,
    @Json(name = "c") val description: String?,
    @Json(name = "d") val expireTime: Long,
    @Json(name = "e") val iconUrl: String?,
    @Json(name = "f") val jumpUrl: String?,
    @Json(name = "g") val buttonText: String?,
    @Json(name = "h") val statusText: String?,
    @Json(name = "i") val tipText: String?,
    @Json(name = "j") val remark: String?
) {
    // The recruit list row's family name, level, active count and bonus, sent under their own names.
    var name: String? = null
    var level: String? = null
    var activeCount: String? = null
    var bonus: String? = null
}
