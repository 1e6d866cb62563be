/*
 * Gson model for a gift detail response: display text, icon and background URLs, and a
 * current/needed progress pair. Missing strings stay null and missing counts are zero.
 */
package com.daltavia.pins_gift.bean

import com.google.gson.annotations.SerializedName

data class GiftDetailInfoBean(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("curProgress")
    val curProgress: Int = 0,
    @SerializedName("needProgress")
    val needProgress: Int = 0,
    @SerializedName("progressDesc")
    val progressDesc: String? = null,
    @SerializedName("bgUrl")
    val bgUrl: String? = null
)
