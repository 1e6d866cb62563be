/*
 * Holds a server response, parsed with Gson, that sets up the conversation tab's entries:
 * recommend, coin red packet, family, goddess mall, banners, room and guide. Gson matches JSON
 * keys to the @SerializedName values, not to property names, and each nested bean reads its own
 * keys.
 */
package com.daltavia.pins_conversation.bean

import com.callenia.baselibrary.bean.banner
import com.google.gson.annotations.SerializedName

/**
 * Most keys are single letters, so renaming a property leaves parsing intact but changing an
 * annotation breaks it. bannerList, room and guideInfo are var and can be replaced after parsing.
 */
data class SwitchImTabBean(
        @SerializedName("a") val showRecommend: Boolean, // 是否显示推荐红娘入口
        @SerializedName("b") val showCoinsRedPacket: Boolean,// 是否显示恋爱币红包
        @SerializedName("c") val showFamilyEntry: Boolean,// 是否显示家族入口（总开关）
        @SerializedName("d") val family: FamilyBean?  ,
        @SerializedName("e") val goddessMall: GoddessMallBean?,
        @SerializedName("f") val updateTime: Long,
        @SerializedName("g") var bannerList: List<banner>? ,
        @SerializedName("h") var room: RoomBean?,
        @SerializedName("guideInfo") var guideInfo: GuideBean?,

        ) {

    /**
     * Keys "a" to "h" apply only inside this object and do not clash with the outer bean's
     * letters.
     */
    data class FamilyBean(
            @SerializedName("a") val haveFamily: Boolean,// 是否有家族
            @SerializedName("b") val title: String?, // 标题
            @SerializedName("c") val subtitle: List<String>?, // 副标题,轮播的
            @SerializedName("d") val cover: String?, // 封面
            @SerializedName("e") val marketingCopy: String?,// 营销文案
            @SerializedName("f") val familyId: String?, // familyId
            @SerializedName("g") val disturb: Boolean,//悬浮窗根据disturb字段，控制是否可以持续弹在我的页面
            @SerializedName("h") val hasUnclaimedRedPacket: Boolean,//是否有未领的红包


            )


    // 女神商城
    data class GoddessMallBean(
            @SerializedName("a") val show: Boolean, // 是否显示
            @SerializedName("b") val imagUrl: String?, // 图片
            @SerializedName("c") val h5Url: String?, // h5Url
    )

    /**
     * Each key here spells out its property name.
     */
    data class RoomBean(
            @SerializedName("inletIcon") val inletIcon: String?, //入口 icon
            @SerializedName("mainTitle") val mainTitle: String?,//主标题
            @SerializedName("subTitle") val subTitle: String?,//副标题
            @SerializedName("recIcon") val recIcon: String?,//推荐icon
            @SerializedName("recGroupId") val recGroupId: String?,//推荐房间groupId
            @SerializedName("passwordSwitch") val passwordSwitch: Boolean,//密码房功能开关
            @SerializedName("roomType") val roomType: Int,//房间类型
    )

    /**
     * A zero in recFamilyId or recVoiceRoomId means nothing is recommended, so recFamilyId 0 with
     * recVoiceRoomId 12 recommends only the room.
     */
    data class GuideBean(
            @SerializedName("text") val text: String, //引导文案
            @SerializedName("popUpLimit") val popUpLimit: Int,//弹出限制，指同一个引导每天最多弹几次
            @SerializedName("recFamilyId") val recFamilyId: Long,//推荐家族，不为0推荐，为0不推荐
            @SerializedName("recVoiceRoomId") val recVoiceRoomId: Long,//推荐房间，不为0推荐，为0不推荐
    )
}
