package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * Desc:情侣公告卡片(回执提示)消息响应类
 */
data class TogetherAnnounceCardTipsMsgBodyData(
    @Json(name = "relationType") val relationType: Int,
    @Json(name = "relationTypeName") val relationTypeName: String,
    @Json(name = "sendId") val sendId: Long,
    @Json(name = "targetId") val targetId: Long,
    @Json(name = "targetHeadImg") val targetHeadImg: String,
    @Json(name = "sendHeadImg") val sendHeadImg: String?, //可能为空
    @Json(name = "targetNickname") val targetNickname: String,
    @Json(name = "sendNickname") val sendNickname: String?, //可能为空
    @Json(name = "h5Url") val jumpConfig: JumpInfo,  //发起跳转
    @Json(name = "otherH5Url") val otherJumpConfig: JumpInfo?,  //对方跳转 可能为空
    @Json(name = "backgroundImg")val backgroundImg:String?, //背景
    @Json(name = "privilegeList")val privilegeList:List<TogetherAnnounceCardBean>?, //特权
    @Json(name = "wishCount") val wishCount: Integer?,
    @Json(name = "wishButtonBgImg")val wishButtonBgImg:String, //许愿按钮背景
    @Json(name = "yetWishButtonBgImg")val yetWishButtonBgImg:String, //已经许愿按钮背景
    @Json(name = "jumpButtonBgImg")val jumpButtonBgImg:String,//发起跳转按钮背景
    @Json(name = "jumpButtonText")val jumpButtonText:String, //发起跳转按钮文字
    @Json(name = "otherJumpButtonBgImg")val otherJumpButtonBgImg:String, //接收跳转按钮背景
    @Json(name = "otherJumpButtonText")val otherJumpButtonText:String, //接收跳转按钮文字
    @Json(name = "nicknameBgImg")val nicknameBgImg:String, //名字背景
) : Serializable
