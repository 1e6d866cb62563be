/*
 * Holds one entry of a multi-type list that Gson fills from JSON, where most properties are read
 * from short keys given by their SerializedName annotations. The banner and itemType properties
 * carry no annotation, so Gson matches them by property name. The itemType value, required by
 * MultiItemEntity, selects which of the companion's layout constants applies to the entry. The one
 * method chooses an image address from the album cover and the avatar.
 */
package com.daltavia.module_fate.pins.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.callenia.baselibrary.bean.DynamicInfo
import com.callenia.baselibrary.bean.TvResInfoItem
import com.callenia.baselibrary.bean.banner
import com.google.gson.annotations.SerializedName

/**
 * Code that builds this class directly must pass every property except banner and itemType, which
 * default to null and 0.
 */
data class FateUserBean(
        @SerializedName("a")
        val userId: Long,
        @SerializedName("b")
        val userName: String,
        @SerializedName("c")
        val userAvatar: String,
        @SerializedName("d")
        val userSex: Int,
        @SerializedName("e")
        val userAge: Int,
        @SerializedName("f")
        val locationBoy: String?,
        @SerializedName("g")
        val onlineStr: String,
        @SerializedName("h")
        val isCertification: Int,
        @SerializedName("i")
        val fansNum: String,
        @SerializedName("j")
        val userRelationship: Int,
        @SerializedName("k")
        val isVip: Boolean,
        @SerializedName("l")
        val locationGirl: String,
        @SerializedName("m")
        val newTag: Int,
        @SerializedName("n")
        val signature: String?,//个性签名
        @SerializedName("o")
        val constellation: String?,//星座要求
        @SerializedName("p")
        val labs: String?,//标签要求
        @SerializedName("q")
        val videoCover: String?,//视频封面
        @SerializedName("r")
        val voicePath: String,//语音地址
        @SerializedName("s")
        val photoList: MutableList<String>,
        @SerializedName("t")
        val dynamicList: MutableList<DynamicInfo>,
        @SerializedName("u")
        val voiceDuration: Int,//语音时长
        @SerializedName("v")
        val videoCoverThumb: String,//小封面
        @SerializedName("w")
        val isHighQuality: Boolean,//优质妹子
        @SerializedName("x")
        val isSVip: Boolean, //是否是svip
        @SerializedName("a2")
        val isLive: Boolean,//是否在直播房间
        @SerializedName("province")
        val province: String?,
        @SerializedName("accost")
        val accost: Boolean,
        @SerializedName("isHaveGold")
        val isHaveGold: Boolean,
        @SerializedName("height")
        val height: Int,
        @SerializedName("income")
        val income: String,
        @SerializedName("job")
        val job: String,
        @SerializedName("videoCoverPath")
        val videoCoverPath: String,
        @SerializedName("showDynamic")
        val showDynamic: Boolean,
        @SerializedName("position")
        val position: Int,
        @SerializedName("dataType")
        val dataType: Int,
        @SerializedName("tvWall")
        val tvWall: TvResInfoItem?,
        @SerializedName("a3")
        val isNewComer: Boolean,//新人
        @SerializedName("b1")
        val locationDesc: String?,
        @SerializedName("c1")
        val showLocationIcon: Boolean,
        @SerializedName("photoAlbumCover")
        val photoAlbumCover: String?,//相册封面
        val banner: MutableList<banner>? = null,
        override val itemType: Int = 0,

        ) : MultiItemEntity {

    /**
     * 获取相册封面或者头像
     */
    fun getPhotoAlbumCoverOrAvatar(): String {
        // A null cover skips the block entirely and falls through to the avatar.
        photoAlbumCover?.let {
            // An empty cover also falls back, so a cover of "" returns userAvatar, while a
            // whitespace-only cover such as " " passes this check and is returned unchanged.
            if(it.isNotEmpty()){
                return it
            }
        }
        return userAvatar
    }

    // These values are the item types an entry can report through itemType, and the default
    // itemType of 0 equals USER_LAYOUT.
    companion object {
        const val USER_LAYOUT = 0
        /**
         * The value 1 pairs with the nullable tvWall property, and BANNER_LAYOUT's 2 pairs with
         * the nullable banner list.
         */
        const val TV_WALl_LAYOUT = 1
        const val BANNER_LAYOUT = 2
    }

}
