/*
 * Maps single-letter JSON keys to a type, four nullable and reassignable gift lists, a required
 * banner list, an update time and a page index.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GiftListInfo(
    @Json(name = "a") val type: Int,
    @Json(name = "b") var hotGifts: List<Gift>?,
    @Json(name = "c") var newGifts: List<Gift>?,
    @Json(name = "d") var luxuryGifts: List<Gift>?,
    @Json(name = "e") val updateTime: Long,
    @Json(name = "f") var recentGifts: List<Gift>?,
    @Json(name = "g") var pageIndex: Int,
    @Json(name = "h") var banners: List<banner>
)
