/*
 * Holds a notification payload parsed by Gson, where key "a" carries the list of items; each item
 * names a gift's sender, receiver and gift, plus display fields such as images, a link and
 * progress.
 */
package com.daltavia.module_fate.pins.bean

import com.google.gson.annotations.SerializedName

data class TvNotifyContentBean(
        @SerializedName("a")
        val list: List<TvInfoItem>?
) {
    data class TvInfoItem(
            @SerializedName("uid")
            val uid: String?,
            //送礼人名字
            @SerializedName("s1")
            val sendName: String?,
            //消息内容
            @SerializedName("s2")
            val sendContent: String?,
            //接收人名字
            @SerializedName("s3")
            val receiveName: String?,
            //礼物名字
            @SerializedName("s4")
            val giftName: String?,
            //送礼人头像
            @SerializedName("icon1")
            val sendIcon: String?,
            //礼物图标
            @SerializedName("icon2")
            val giftIcon: String?,

            @SerializedName("subtitle")
            val subtitle: String?,

            @SerializedName("ttl")
            val ttl: Int,

            @SerializedName("type")
            val type: Int,

            @SerializedName("url")
            val url: String?,

            @SerializedName("s5")
            val s5: String?,

            @SerializedName("tvType")
            val tvType: Int,

            @SerializedName("hasShow")
            val hasShow:Boolean,

            @SerializedName("showProgress")
            val showProgress:Int,

            @SerializedName("isFinish")
            val isFinish:Boolean,

            @SerializedName("rightImg")
            val rightImg: String?,

            @SerializedName("middleImg")
            val middleImg: String?

    )
}
