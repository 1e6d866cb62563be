/*
 * Carries one goods item through Moshi JSON, mapping keys a to p onto named fields, while
 * markIconURL and goodsDescList keep their own names. cartCount and goodsDescList are var and can
 * change after decoding. discount, tag, images, video and markIconURL may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * The body fields sit outside the constructor, so each starts at its default of 0, 0, null or
 * false until a caller sets it.
 */
data class GoodsInfo(
    @Json(name = "a")
    val goodsId: Int,
    @Json(name = "b")
    val stock: Int,
    @Json(name = "c")
    val sales: Int,
    @Json(name = "d")
    val name: String,
    @Json(name = "e")
    val hot: Boolean,
    @Json(name = "f")
    val discount: Int?,
    @Json(name = "g")
    val rank: Int,
    @Json(name = "h")
    val brand: String,
    @Json(name = "i")
    var cartCount: Int,
    @Json(name = "j")
    val cover: String,
    @Json(name = "k")
    val detail: String,
    @Json(name = "l")
    val shipping: Boolean,
    @Json(name = "m")
    val tag: String?,
    @Json(name = "n")
    val onSale: Boolean,
    @Json(name = "o")
    val images: List<String>?,
    @Json(name = "p")
    val video: String?,
    @Json(name = "markIconURL")
    val markIconURL: String?,
    @Json(name = "goodsDescList")
    var goodsDescList: List<String>?

) {
    // The recharge page's gift count and unit, gift text and last-item mark, read under their own names.
    var giftCount: Int = 0
    var unitType: Int = 0
    var descText: String? = null
    var isLastTag: Boolean = false
}
