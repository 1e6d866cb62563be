/*
 * Holds a conversation list payload that Gson fills from JSON with short keys such as "a" and "b".
 * ConversationBean wraps a nullable list of Item rows and a recommendation flag. Each Item carries
 * the other user's profile, intimacy and decoration fields, an optional AdapterData with message
 * summary fields, and an optional CityBgConfigBean. Every constructor parameter has a default, so
 * Kotlin generates a no-argument constructor, and a key missing from the JSON leaves its default
 * in place.
 */
package com.daltavia.pins_conversation.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * When the response has no "a" key, list stays null rather than empty, so callers must handle both
 * cases.
 */
data class ConversationBean(
    // contact
    @SerializedName("a")
    val list: List<Item>? = null,
    // 继续推荐是否开启
    @SerializedName("b")
    val continueRecommend: Boolean = false
) {
    data class Item(
        override val itemType: Int = 0,
        // 用户id
        @SerializedName("a")
        val userId: Long = 0,
        // 亲密度
        @SerializedName("b")
        val intimacyValue: Long = 0,
        // 亲密徽章
        @SerializedName("c")
        val intimacyMedal: String? = null,
        // 亲密度等级
        @SerializedName("d")
        val intimacyLevel: Int = 0,
        // 守护状态
        @SerializedName("e")
        val guardStatus: Int = 0,
        // 头像框id
        @SerializedName("f")
        val headFrameId: String? = null,
        // 是否24小时回复
        @SerializedName("g")
        val is24HourReply: Boolean = false,
        // 是否隐藏状态
        @SerializedName("h")
        val hidden: Int = 0,
        // 关系列表是否对方隐身状态
        @SerializedName("stealthStatusTarget2Me")
        val hiddenByTarget: Int = 0,
        // 留住聊天气泡
        @SerializedName("i")
        val isChat: Boolean = false,
        // 留住视频气泡
        @SerializedName("j")
        val isVideoChat: Boolean = false,
        // vip标识
        @SerializedName("k")
        val isVip: Boolean = false,
        // svip标识
        @SerializedName("l")
        val isSvip: Boolean = false,
        // 是否是情侣
        @SerializedName("m")
        val isLovers: Boolean = false,
        // 视频交友标识图标
        @SerializedName("n")
        val isVideoShow: Boolean = false,
        // 在线状态
        @SerializedName("o")
        val online: Boolean = false,
        // 对方头像框
        @SerializedName("p")
        val oppositeAvatarFrame: String? = null,
        // 对方气泡
        @SerializedName("q")
        val oppositeAvatarBubble: String? = null,
        // 我的头像框
        @SerializedName("r")
        val myAvatarFrame: String? = null,
        // 我的气泡
        @SerializedName("s")
        val myAvatarBubble: String? = null,
        // 相同城市
        @SerializedName("t")
        val isSameCity: Boolean = false,
        // 城市信息
        @SerializedName("u")
        val location: String? = null,
        // 新缘分提示
        @SerializedName("v")
        val isNewUser: Boolean = false,
        // 亲密度key
        @SerializedName("w")
        val intimacyKey: String? = null,
        // 是否是可以继续推荐状态
        @SerializedName("x")
        val continueRecommend: Boolean = false,
        // 顶部tag文案
        @SerializedName("y")
        val nearbyTag: String? = null,
        // 对方年龄
        @SerializedName("z")
        val age: Int = 0,
        // 是否是好友
        @SerializedName("a1")
        val isFriend: Boolean = false,
        // 头像
        @SerializedName("b1")
        val oppositeAvatar: String? = null,
        // 城市底图配置
        @SerializedName("d1")
        val cityBgConfig: CityBgConfigBean? = null,
        // 我拉黑对方
        @SerializedName("blacklistOfUser")
        val blacklistOfUser: Boolean = false,
        // 对方拉黑我
        @SerializedName("blacklistOfTarget")
        val blacklistOfTarget: Boolean = false,
        val adapterData: AdapterData? = null,
        // 是否被选中
        val isSelect: Boolean = false
    ) : MultiItemEntity

    /**
     * Code that relies on ordinal() or values() depends on the declaration order of these ten
     * constants.
     */
    enum class ConversationHeadType {
        SYSTEM_MESSAGE,
        VISITOR,
        CUSTOMER_SERVICE,
        ONLINE_NOTIFY,
        NO_REPLY,
        NO_REPLY2,
        FAMILY,
        OFFICIAL_MESSAGE,
        SYSTEM_SECRETARY,
        CHAT_ROOM
    }

    /**
     * None of these fields has a JSON annotation. lastMsgTime holds text, while lastMsgTimeLong
     * holds the numeric time of the same message. tipsMsg is a CharSequence, so it can carry
     * styled text. The colors are Int values that default to 0.
     */
    data class AdapterData(
        /**
         * 会话ID, 用于唯一标识会话
         */
        val conversationID: String? = null,

        /**
         * 会话名字
         */
        val name: String? = null,

        /**
         * 会话未读数
         */
        val unreadCount: Int = 0,

        /**
         * 是否在顶部
         */
        val isPinned: Boolean = false,

        /**
         * 最新一条消息
         */
        val lastMsg: String? = null,

        /**
         * 最新一条消息颜色
         */
        val lastMsgColor: Int = 0,

        /**
         * 最新一条消息的时间
         */
        val lastMsgTime: String? = null,

        /**
         * 最新一条消息的时间
         */
        val lastMsgTimeLong: Long = 0,

        /**
         * 本地最新消息发送失败
         */
        val msgSendFailed: Boolean = false,

        /**
         * 最新一条消息 icon
         */
        val lastMsgIcon: Any? = null,

        /**
         * 补充的一条消息
         */
        val tipsMsg: CharSequence? = null,

        /**
         * 补充的一条消息的颜色
         */
        val tipsMsgColor: Int = 0,

        /**
         * 缘分天使限时过期时间
         */
        val fateAngelTimeLimitExpireTime: Long = 0,

        /**
         * 缘分天使限时文案
         */
        val fateAngelTimeLimitContent: String? = null,
    )

    /**
     * Both gradient colors stay strings that are null when absent, so the caller must parse them
     * into color values.
     */
    data class CityBgConfigBean(
        // 渐变开始颜色
        @SerializedName("a")
        val starColor: String? = null,
        // 渐变结束颜色
        @SerializedName("b")
        val endColor: String? = null,
    )
}
