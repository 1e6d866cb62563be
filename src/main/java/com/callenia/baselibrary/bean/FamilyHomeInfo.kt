/*
 * Family profile that Moshi reads from keys a–d and g–j; each text field may be null, while
 * memberCount is a plain Int.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyHomeInfo(
    @Json(name = "a") val familyName: String?,
    @Json(name = "b") val familyNotice: String?,
    @Json(name = "c") val familyIcon: String?,
    @Json(name = "d") val familyBackground: String?,
    @Json(name = "g") val ownerName: String?,
    @Json(name = "h") val ownerAvatar: String?,
    @Json(name = "i") val memberCount: Int,
    @Json(name = "j") val createTime: String?,
)
