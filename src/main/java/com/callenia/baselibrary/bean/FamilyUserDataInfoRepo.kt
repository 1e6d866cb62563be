package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * @param familyPrivilegeLevel 家族特权等级
 * @param familyPrivilegeIcon 家族特权等级自定义图标
 */
data class FamilyUserDataInfoRepo(
    @Json(name = "a") val userId: Long,              // 用户ID
    @Json(name = "b") val nickname: String?,         // 昵称
    @Json(name = "c") val avatarUrl: String?,        // 头像
    @Json(name = "d") val age: Int,                 // 年龄
    @Json(name = "e") val gender: Int,                 // 性别
    @Json(name = "f") val level: Int,               // 用户等级
    @Json(name = "g") val vipLevel: Int,             // VIP等级
    @Json(name = "h") val signature: String?,        // 签名
    @Json(name = "i") val status: Int,                 // 状态
    @Json(name = "j") var fansCount: Int,          // 粉丝数
    @Json(name = "k") var followCount: Int,       // 关注数
    @Json(name = "l") var likeCount: Int,           // 点赞数
    @Json(name = "m") var visitCount: Int,          // 访客数
    @Json(name = "n") val city: String?,             // 城市
    @Json(name = "o") var online: Boolean,             // 是否在线
    @Json(name = "p") val country: String?,          // 国家
    @Json(name = "q") val verified: Boolean,           // 是否认证
    @Json(name = "r") val province: String?,         // 省份
    @Json(name = "s") val school: String?,           // 学校
    @Json(name = "t") val job: String?,              // 职业
    @Json(name = "u") val hobby: String?,            // 爱好
    @Json(name = "v") val tags: List<familyTogetherBean3>?,                 // 标签
    @Json(name = "familyPrivilegeLevel") val familyPrivilegeLevel: Int,    // 家族特权等级
    @Json(name = "familyPrivilegeIcon") val familyPrivilegeIcon: String?      // 家族特权等级图标
) {
    // Labels each field by its JSON key
    override fun toString(): String =
        "FamilyUserDataInfoRepo(a=$userId, b=$nickname, c=$avatarUrl, d=$age, e=$gender, f=$level, g=$vipLevel, " +
            "h=$signature, i=$status, j=$fansCount, k=$followCount, l=$likeCount, m=$visitCount, n=$city, " +
            "o=$online, p=$country, q=$verified, r=$province, s=$school, t=$job, u=$hobby, v=$tags, " +
            "familyPrivilegeLevel=$familyPrivilegeLevel, familyPrivilegeIcon=$familyPrivilegeIcon)"

    // The family card's rank, role and link fields that the gift panel reads, under their own names.
    var charmLevel: Int = 0
    var joinDays: Int = 0
    var isNewMember: Boolean = false
    var medalId: String? = null
    var groupRole: Int = 0
    var manageState: Int = 0
    var reportUrl: String? = null
    var adminRank: Int = 0
    var leaderRank: Int = 0
    var isLiked: Boolean = false
    var beautRankText: String? = null
    var beautRankUrl: String? = null
    var giftWallText: String? = null
    var giftWallUrl: String? = null
}
