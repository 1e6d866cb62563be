/*
 * Gift-sending request that names the recipients by string IDs and carries the price and the
 * count.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SendGift(
    @Json(name = "a")
    val giftId: Long,//礼物价格id
    @Json(name = "b")
    val userIds: List<String>,
    @Json(name = "c")
    val price: Long,
    @Json(name = "d")
    val count:Int,
)
