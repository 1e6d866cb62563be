package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * @description  用户余额情况
 */
data class UserMoney(
    @Json(name = "a") val money: Long,   /* 用户余额 */
    @Json(name = "b") val coins: Long, /* 金豆余额 */
    @Json(name = "c") val vipLevel: Int, /* vip等级 */
    @Json(name = "d") val rank: Int,/* 排名头衔 1-3 */
    @Json(name = "e") val count: Int,/* 礼物连击数 */
    @Json(name = "f") var enabled: Boolean,/* 用户是否可用--是否允许登陆 */
    @Json(name = "g") val expireTime: Long,/* 房间用户过期时间 */
    @Json(name = "h") val nickname: String,
    @Json(name = "i") val vip: Boolean,
    @Json(name = "j") val online: Boolean,
    @Json(name = "k") val type: Int,
    @Json(name = "l") val tags: List<String>?,
    @Json(name = "visitorName") val visitorName: String,//听云id
    @Json(name = "m") var fans: Long,//粉丝数
    @Json(name = "n") var follows: Long,//关注数
    @Json(name = "o") var likes: Long,// 点赞数
    @Json(name = "p") val verified: Boolean,
    @Json(name = "q") val status: Int,
) {
    // Read by CallManager: a call free of charge for this user.
    var isExempt: Boolean = false
    val isFree: Boolean get() = vip // VIP (i): the answer check's free
}
