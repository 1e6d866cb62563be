package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 在线用户信息
 */
data class OnlineUserInfo(
    /** 用户ID */
    @Json(name = "a") val userId: Long,
    /** 昵称 */
    @Json(name = "b") val nickname: String,
    /** 头像 */
    @Json(name = "c") val avatar: String,
    /** 年龄 */
    @Json(name = "d") val age: Int,
    /** 性别 */
    @Json(name = "e") val gender: Int,
    /** 个性签名 */
    @Json(name = "f") val signature: String,
    /** 出生地 */
    @Json(name = "g") val birthplace: String,
    /** 等级 */
    @Json(name = "h") val level: Int,
    @Json(name = "i") val token: String,
    /** 在线状态 */
    @Json(name = "j") var onlineStatus: Int,
    /** 是否VIP */
    @Json(name = "k") val vip: Boolean,
    /** 距离描述 */
    @Json(name = "l") val distance: String,
    /** 被赞数 */
    @Json(name = "m") val likeCount: Int,
    @Json(name = "p") var tag: String,
    @Json(name = "n") var remark: String,
    @Json(name = "o") var greeting: String,
    /** 背景头像 */
    @Json(name = "q") val backgroundImage: String,
    /** 个人简介 */
    @Json(name = "r") val intro: String,
    /**  照片列表 */
    @Json(name = "s") val photos: List<String>,
    @Json(name = "t") val dynamics: List<DynamicInfo>,
    /**  粉丝数   */
    @Json(name = "u") val fansCount: Int,
    /**  描述地址   */
    @Json(name = "v") val locationDesc: String,
    /** 实名认证*/
    @Json(name = "w") val verified: Boolean,
    @Json(name = "x") val online: Boolean,
    @Json(name = "a2") val followed: Boolean,
    @Json(name = "province") val province: String,

    @Json(name = "accost") var accost: Boolean,
    /** 是否有金币*/
    @Json(name = "isHaveGold") val isHaveGold: Boolean,
    /**  身高   */
    @Json(name = "height") var height: Int,
    /**  收入   */
    @Json(name = "income") var income: String,
    /**  工作   */
    @Json(name = "job") var job: String,

    @Json(name = "videoCoverPath") var videoCoverPath: String,
    @Json(name = "showDynamic") var showDynamic: Boolean,
    @Json(name = "position") var position: Int,
    @Json(name = "dataType") var viewType: Int,

    @Json(name = "tvWall") var tvWall: TvResInfoItem?,


    /** 是否选中*/
    @Json(name = "a3") var selected: Boolean,

    @Json(name = "b1") var wallpaper: String,
    /** 是否选中*/
    @Json(name = "c1") var checked: Boolean,
) {
    // The well-chosen row's badges and follow state, read under their own names.
    var isBetter: Boolean = false
    var isSvip: Boolean = false
    var followState: Int = 0
}
