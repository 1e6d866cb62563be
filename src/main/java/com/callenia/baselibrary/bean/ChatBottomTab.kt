/*
 * Moshi reads keys "a" to "f" into these nullable fields.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChatBottomTab(
    @Json(name = "a") var a: Int,
    @Json(name = "b") var b: String?,
    @Json(name = "c") var c: String?,
    @Json(name = "d") var d: Int?,
    @Json(name = "e") var e: String?,
    @Json(name = "f") var f: String?,
) {
    // 对接Banner
    @Transient
    var bannerInfo: banner? = null
}
