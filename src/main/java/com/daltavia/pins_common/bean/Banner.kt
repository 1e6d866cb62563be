/*
 * Holds one banner record parsed from JSON by Gson, with display fields, jump settings and nested
 * task info.
 */
package com.daltavia.pins_common.bean

import com.callenia.baselibrary.bean.chatRedBadBanner
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName equals its property name, so renaming a property keeps the JSON key.
 */
data class Banner(

    @SerializedName("img")
    val img: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("expireTime")
    val expireTime: String,
    @SerializedName("jumpType")
    val jumpType: Int,
    @SerializedName("showHead")
    val showHead: Int,
    @SerializedName("bannerTaskInfo")
    val bannerTaskInfo: chatRedBadBanner,
    @SerializedName("page")
    val page: Int,
    @SerializedName("localExtraData")
    val localExtraData: Boolean

)
