/*
 * Gson-mapped quick greeting payload, with single-letter JSON keys: a token, a message, the users
 * to greet, the next pull time, greeting text and avatar.
 */
package com.daltavia.module_fate.bean

import com.google.gson.annotations.SerializedName

data class QuickAccostUserBean(
    @SerializedName("a")
    val token: String?,
    @SerializedName("b")
    val message: String?,
    @SerializedName("c")
    val userList: List<UserBean>?,
    // 获取下一次拉取用户的时间
    @SerializedName("d")
    val nextPullTime: Int,
    // 一键打招呼文案
    @SerializedName("e")
    val greeting: String?,
    // 头像 url
    @SerializedName("f")
    val avatarUrl: String?,
    // 自动发起搭讪
    @SerializedName("z")
    var autoAccost: Boolean = false
) {

    data class UserBean(
        // 用户 ID
        @SerializedName("a")
        val userId: Long,
        // 用户昵称
        @SerializedName("b")
        val userName: String?,
        // 是否为新用户
        @SerializedName("c")
        val isNewUser: Boolean
    )
}
