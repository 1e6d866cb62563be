package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 在线用户列表响应
 */
data class OnlineUserList(
    /** 用户列表 */
    @Json(name = "a") val users: List<OnlineUser>,
    /** 总数 */
    @Json(name = "b") val total: Int,
    /** 当前页码 */
    @Json(name = "c") val page: Int,
    /** 每页数量 */
    @Json(name = "d") val pageSize: Int
)
