package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Holds, as non-null strings, the values of a WeChat app payment order. Unlike the other beans
 * here, its JSON keys match the property names instead of single letters.
 */
data class WxPayInfo(
    @Json(name = "appid") val appid: String,       //APP ID
    @Json(name = "noncestr") val noncestr: String, //随机字符串
    @Json(name = "partnerid") val partnerid: String,  //商家ID
    @Json(name = "prepayid") val prepayid: String,    //微信订单号
    @Json(name = "sign") val sign: String,            //签名
    @Json(name = "timestamp") val timestamp: String   //时间戳
)
