/*
 * Holds one banner entry mapped by Moshi: image, link, title, expiry and display options such as
 * jump mode and avatar visibility.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * url is the only var, so it can be replaced after parsing; page falls back to -1 and
 * localExtraData to false when a Kotlin call omits them.
 */
data class banner(
    @Json(name = "img")
    val img: String?,
    @Json(name = "url")
    var url: String?,
    @Json(name = "title")
    val title: String,
    @Json(name = "expireTime")
    val expireTime: String?, //结束时间
    @Json(name = "jumpType")
    val jumpType: Int,  //链接点击跳转方式，0当前页面打开,1新窗口打开,4新窗口打开营销化界面
    @Json(name = "showHead")
    val showHead: Int,  //是否展现小头像,0不展现，1展现
    @Json(name = "bannerTaskInfo")
    val bannerTaskInfo: chatRedBadBanner?,
    @Json(name = "page")
    val page: Int = -1,  //代表从哪个页面拉来的banner
    @Json(name = "localExtraData")
    val localExtraData: Boolean = false, //多端区分数据 true 只要安卓端用
) {
}
