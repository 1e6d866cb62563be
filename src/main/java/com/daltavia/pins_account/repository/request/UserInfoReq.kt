package com.daltavia.pins_account.repository.request

import com.google.gson.annotations.SerializedName

/**
 * 用户信息相关请求实体类
 *
 */

//请求用户信息对象
data class UserInfoReq(
    @SerializedName("a")
    val a: Long,
    @SerializedName("b")
    val b: Long,
    @SerializedName("c")
    val c: Long,
)
