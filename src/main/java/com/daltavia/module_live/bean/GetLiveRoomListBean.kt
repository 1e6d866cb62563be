/*
 * Models the paged live-room list the server returns. Gson maps short letter keys onto readable
 * fields through SerializedName, and each room implements MultiItemEntity so a multi-type adapter
 * can pick its layout from itemType.
 */
package com.daltavia.module_live.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.callenia.baselibrary.bean.banner
import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName, such as e, use their own property names as JSON keys.
 */
data class GetLiveRoomListBean(
    @SerializedName("a")
    val data: MutableList<LiveRoom>?,
    @SerializedName("b")
    val pageSize: Int,
    @SerializedName("c")
    val currPage: Int,
    @SerializedName("d")
    val totalPage: Int,
    val e: Boolean,
    @SerializedName("f")
    val bannerPosition: Int,
    @SerializedName("g")
    val banners: List<banner>?
) {

    /**
     * itemType defaults to TYPE_NORMAL when a room is built without it; a and d are read under
     * their own names.
     */
    data class LiveRoom(
        override val itemType: Int = 0,
        val a: Long = 0,
        @SerializedName("b")
        val name: String? = null,
        @SerializedName("c")
        val image: String? = null,
        val d: Int = 0,
        @SerializedName("e")
        val city: String? = null,
        @SerializedName("f")
        val hotNum: Long = 0,
        @SerializedName("g")
        val tag: String? = null,
        @SerializedName("h")
        val level: Long = 0,
        @SerializedName("i")
        val levelIcon: String? = null,
        val banners: List<banner>?
    ) : MultiItemEntity {
        /**
         * Values compared against itemType: 0 marks a plain room and 1 a banner row.
         */
        companion object{
            const val TYPE_NORMAL = 0
            const val TYPE_BANNER = 1
        }
    }
}
