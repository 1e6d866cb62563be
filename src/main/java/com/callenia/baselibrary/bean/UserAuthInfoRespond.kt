package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 用户数据个人信息
 */
data class UserAuthInfoRespond(
    @Json(name = "a") val authStatus: String,       //认证状态
    @Json(name = "b") val authType: Int,           //认证类型
    @Json(name = "c") val realNameStatus: Int,               //实名认证状态
    @Json(name = "d") val faceUrl: String,         //人脸认证url
    @Json(name = "e") val faceStatus: Int,                //人脸认证状态
    @Json(name = "f") val idCardFront: String,      //身份证正面
    @Json(name = "g") val idCardStatus: Int,
    @Json(name = "h") val idCardBack: String,       //身份证反面
    @Json(name = "i") val bankCard: String,         //绑定银行卡
    @Json(name = "j") val phone: String,            //绑定手机号
    @Json(name = "k") val age: Int? ,                //年龄
    @Json(name = "l") val realNameInfo: RealNameObj?, //实名信息
    @Json(name = "n") val nickname: String?, //昵称
    @Json(name = "o") val avatar: String?, //头像url
    @Json(name = "p") val province: String?, //省市
    @Json(name = "q") val city: String?,
    @Json(name = "r") val address: String?,       //地址
    @Json(name = "s") val remark: String? ,
    @Json(name = "artificialSubmitAuthSwitch") val artificialSubmitAuthSwitch: Boolean //人工提交认证开关

) {
    // The verify centre's auth tag and reward texts, read under their own names.
    var authTag: Int? = null
    var nameReward: String? = null
    var videoReward: String? = null
}
