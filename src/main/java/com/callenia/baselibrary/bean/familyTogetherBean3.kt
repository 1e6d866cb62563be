package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Moshi maps single-letter JSON keys; both jump fields are non-null JumpInfo, so parsing needs "m"
 * and "n" present; keys "k" and "l" are not read.
 */
data class familyTogetherBean3(
    @Json(name = "a") val typeCode: Int, // 消息类型
    @Json(name = "b") val title:String, // 标题
    @Json(name = "c") val subtitle:String, // 副标题
    @Json(name = "d") val imageUrl : String, // 背景图片
    @Json(name = "e") val linkUrl:String, // 底部抽屉H5链接
    @Json(name = "f") val iconUrl:String, // 消息图标
    @Json(name = "g") val content:String, // 消息内容
    @Json(name = "h") val visible:Boolean, // 是否在主页显示（消息图标）
    @Json(name = "i") val name:String, // 用户昵称
    @Json(name = "j") val avatarUrl:String, // 用户头像
    @Json(name = "m") val startJump:JumpInfo, // 消息开始跳转配置
    @Json(name = "n") val endJump:JumpInfo // 消息结束跳转配置
) {
    // The count shown beside the entry, sent under its own name.
    var count: Long = 0
}
