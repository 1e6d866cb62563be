package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Moshi maps these properties to short JSON keys, so renaming a property is safe but changing a
 * Json name breaks parsing. Only remark may be absent or null.
 */
data class GiftItem (
    @Json(name = "rank") val rank: Int,
    @Json(name = "isSelect") var isSelect: Int,
    @Json(name = "a") val giftId: Int,
    @Json(name = "c") val name: String,
    @Json(name = "b") val imageUrl: String,
    @Json(name = "e") val price: Int,
    @Json(name = "f") val title: String,
    @Json(name = "g") val effectUrl: String,
    @Json(name = "h") val animationUrl: String,
    @Json(name = "i") val remark: String?
) {
    // The gift panel's new-badge icon id and image query, sent under their own names.
    var newIcon: String? = null
    var query: String? = null
}
