/*
 * Holds one related user's profile, membership and online flags, decoration strings and last-chat
 * summary, parsed by Gson from short JSON keys. Fields declared var (remark name, message count
 * and text, greet and pat flags) can be changed after parsing.
 */
package com.daltavia.pins_mine.bean

import com.google.gson.annotations.SerializedName

/**
 * Each field is matched by its SerializedName key, not by its position, so isOnline reads key k
 * while isSVip reads key j. Gson sets fields by reflection, so a missing key can leave a non-null
 * field null.
 */
data class RelationBean(
    @SerializedName("a")
    val userId: Long, // 用户 id
    @SerializedName("b")
    val userName: String, // 用户名
    @SerializedName("remarkName")
    var remarkName: String, // 备注名
    @SerializedName("c")
    val userAvatar: String, // 用户头像
    @SerializedName("d")
    val userSex: Int, // 用户性别
    @SerializedName("e")
    val userAge: Int, // 用户年龄
    @SerializedName("f")
    val userFans: Int, // 用户粉丝数量
    @SerializedName("g")
    val userSign: String, // 用户签名
    @SerializedName("h")
    val intimacy: Long, // 亲密度
    @SerializedName("i")
    val isVip: Boolean, // 是否在 vip 状态
    @SerializedName("k")
    val isOnline: Boolean, // 是否在线
    @SerializedName("j")
    val isSVip: Boolean, // 是否在 svip 状态
    @SerializedName("count")
    var msgCount: Int, // 消息数量
    @SerializedName("msg")
    var msgContent: String?, // 最后一条交流消息
    @SerializedName("l")
    var canDaShan: Boolean, // 是否可打招呼
    @SerializedName("m")
    var canPai: Boolean, // 是否可拍一拍
    @SerializedName("n")
    val avatarFrame: String, // 好友头像框
    @SerializedName("o")
    val hideStatus: Int, // 好友隐藏在线状态
    @SerializedName("p")
    val userAvatarFrame: String?, // 个人信息用户好友头像框
    @SerializedName("q")
    val userChatBubble: String?, // 个人信息用户好友聊天气泡
    @SerializedName("r")
    val selfAvatarFrame: String?, // 个人信息自己好友头像框
    @SerializedName("s")
    val selfChatBubble: String? // 个人信息自己好友聊天气泡
)
