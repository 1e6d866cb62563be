package com.daltavia.pins_account.bean

/**
 * Every field has a non-null default: zero, false or an empty string, so a missing value reads as
 * 0 or "".
 */
class AccountInfoBean {
    var age: Int = 0 // 用户年龄
    var city: String = ""
    var isVip: Boolean = false // vip 会员
    var sexType: Int = 0 // 性别
    var token: String = "" // 鉴权用用户token
    var ossServerPath: String = "" // oss服务前缀
    var signature: String = ""
    var userAvatar: String = "" // 用户头像
    var userAvatarFrame: String = "" // 头像框
    var userAvatarReview: String = "" // 头像审核
    var userId: Long = 0L
    var userName: String = ""
}
