/*
 * Holds one invite panel user decoded by Moshi; profile fields use keys a to f, while the mutable
 * isShare and clickPosition keep full key names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class invitePanelListBean(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val age: Int,
    @Json(name = "c") val nickname: String,
    @Json(name = "d") val level: Int,
    @Json(name = "e") val avatar: String,
    @Json(name = "f") val sex: Int,
    @Json(name = "isShare") var isShare: Boolean,
    @Json(name = "clickPosition") var clickPosition: Int
)
