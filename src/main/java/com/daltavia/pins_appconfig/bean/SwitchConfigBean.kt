/*
 * Holds the feature-switch configuration the app reads from JSON, binding each compact key to a
 * named Kotlin property through Gson's @SerializedName. The top-level SwitchConfigBean holds flat
 * flags, counts, texts and lists, and nests smaller beans for a reward task, charm display,
 * discount, first recharge and trigger rules. Each nested bean is parsed from the JSON object
 * under its parent's key. Most overridden toString methods print fields under their serialized
 * keys, so log output can be matched against the raw payload. Nothing here checks values; callers
 * read the parsed fields directly.
 */
package com.daltavia.pins_appconfig.bean

import com.callenia.baselibrary.bean.banner
import com.google.gson.annotations.SerializedName

/**
 * Keys run from single letters, through letter-digit pairs, to full names such as diffShow. Gson
 * matches on these strings, so renaming a property leaves parsing unchanged, but changing a key
 * stops existing payloads from filling that field. With Gson's reflective binding, a missing key
 * leaves Boolean fields false, Int and Long fields 0 and reference fields null, because Kotlin's
 * non-null types are not checked during parsing. boxedFlag is the only Boolean? here, so it alone
 * can tell an absent "b3" from an explicit false.
 */
data class SwitchConfigBean(
    @SerializedName("a")
    val messageFate: Boolean,
    @SerializedName("b")
    val maleRewardSwitch: Boolean,
    @SerializedName("c")
    val newRewardTask: NewRewardTaskBean?,
    @SerializedName("d")
    val eventSwitch: Boolean,
    @SerializedName("e")
    val voiceSwitch: Boolean,
    @SerializedName("f")
    val videoSwitch: Boolean,
    @SerializedName("g")
    val giftSwitch: Boolean,

    @SerializedName("h")
    val bannerList: List<banner>?,

    @SerializedName("i")
    val recommendSwitch: Boolean,
    @SerializedName("j")
    val priorityEnabled: Boolean,
    @SerializedName("k")
    val greetSwitch: Boolean,
    @SerializedName("l")
    val onlineNotify: Boolean,
    @SerializedName("m")
    val moodSwitch: Boolean,
    @SerializedName("n")
    val matchSwitch: Boolean,
    @SerializedName("o")
    val officialSwitch: Boolean,
    @SerializedName("p")
    val pushSwitch: Boolean,
    @SerializedName("q")
    val quickReplySwitch: Boolean,
    @SerializedName("r")
    val retryCount: Int,
    @SerializedName("s")
    val sessionId: String?,
    @SerializedName("t")
    val tagList: List<String>?,
    @SerializedName("u")
    val charmConfig: CharmBean?,
    @SerializedName("v")
    val vipLevel: Int,
    @SerializedName("w")
    val waitSwitch: Boolean,
    @SerializedName("y")
    val firstRechargeSwitch: Boolean,
    @SerializedName("x")
    val discountConfig: DiscountSwitchBean?,

    @SerializedName("z")
    val firstRechargeTask: FirstRechargeTaskInfoBean?,
    @SerializedName("a1")
    val avatarFrame: String?,
    @SerializedName("b1")
    val newUserGiftBagIcon: String?,
    @SerializedName("c1")
    val cpSwitch: Boolean,
    @SerializedName("d1")
    val dialogSwitch: Boolean,
    @SerializedName("e1")
    val entranceUrl: String?,
    @SerializedName("f1")
    val footerText: String?,
    @SerializedName("g1")
    val giftTags: List<String>?,
    @SerializedName("h1")
    val headerText: String?,
    @SerializedName("i1")
    val imageUrls: List<String>?,
    @SerializedName("j1")
    val joinLimit: Int,
    @SerializedName("k1")
    val kickEnabled: Boolean,
    @SerializedName("l1")
    val linkUrl: String?,
    @SerializedName("m1")
    val mediaSwitch: Boolean,
    @SerializedName("n1")
    val showFamily: Boolean,
    @SerializedName("o1")
    val otherSwitch: Boolean,
    @SerializedName("p1")
    val pageSize: Int,
    @SerializedName("q1")
    val quotaLimit: Int,
    @SerializedName("r1")
    val showOfficialAssistant: Boolean,
    @SerializedName("s1")
    val sortType: Int,
    @SerializedName("t1")
    val tabIndex: Int,
    @SerializedName("u1")
    val unitCount: Int,
    @SerializedName("v1")
    val videoUrl: String?,


    @SerializedName("y1")
    val yieldSwitch: Boolean,

    @SerializedName("y2")
    val yieldEnabled: Boolean,

    @SerializedName("y3")
    val yieldText: String?,

    @SerializedName("y4")
    val yieldFlag: Boolean,

    @SerializedName("y5")
    val yieldLimit: Boolean,

    @SerializedName("y6")
    val fateAndDisturb: Int,
    @SerializedName("y7")
    val fateSwitch: Boolean,
    @SerializedName("y8")
    val disturbSwitch: Boolean,

    @SerializedName("x2")
    val extraSwitch: Boolean,

    @SerializedName("b3")
    val boxedFlag: Boolean?,

    @SerializedName("a2")
    val authSwitch: Boolean,

    @SerializedName("a3")
    val authLevel: Int,

    @SerializedName("d3")
    val dndSwitch: Boolean,

    @SerializedName("diffShow")
    val diffShow: Boolean,

    @SerializedName("diffShowDynamic")
    val diffShowDynamic: Boolean,

    @SerializedName("closeGiftInlet")
    val closeGiftInlet: Boolean,

    @SerializedName("myHobbyTabId")
    val myHobbyTabId: Int,

    @SerializedName("autoAnswerVideoStatus")
    val autoAnswerVideoStatus: Int,
    @SerializedName("triggerGoddessCfgVoList")
    val triggerGoddessCfgVoList: List<TriggerConfig>?,

    @SerializedName("recentlyChatShowNun")
    val recentlyChatShowNun: Int,

    @SerializedName("c2cOnlinePushSwitch")
    val c2cOnlinePushSwitch: Boolean,

    @SerializedName("c2cChatClassificationSwitch")
    val c2cChatClassificationSwitch: Boolean,

    @SerializedName("c2cFindUnreadSwitch")
    val c2cFindUnreadSwitch: Boolean,

    @SerializedName("unrepliedDeadline")
    val unrepliedDeadline: Long,

) {

    // Labels follow the short serialized keys rather than the property names
    override fun toString(): String =
        "SwitchConfigBean(messageFate=$messageFate, maleRewardSwitch=$maleRewardSwitch, c=$newRewardTask" +
            ", d=$eventSwitch, e=$voiceSwitch, f=$videoSwitch, g=$giftSwitch, h=$bannerList, i=$recommendSwitch" +
            ", j=$priorityEnabled, greetSwitch=$greetSwitch, onlineNotify=$onlineNotify, m=$moodSwitch" +
            ", matchSwitch=$matchSwitch, o=$officialSwitch, p=$pushSwitch, q=$quickReplySwitch, r=$retryCount" +
            ", s=$sessionId, t=$tagList, u=$charmConfig, v=$vipLevel, w=$waitSwitch" +
            ", firstRechargeSwitch=$firstRechargeSwitch, x=$discountConfig, z=$firstRechargeTask" +
            ", a1=$avatarFrame, newUserGiftBagIcon=$newUserGiftBagIcon, c1=$cpSwitch, d1=$dialogSwitch" +
            ", e1=$entranceUrl, f1=$footerText, g1=$giftTags, h1=$headerText, i1=$imageUrls, j1=$joinLimit" +
            ", k1=$kickEnabled, l1=$linkUrl, m1=$mediaSwitch, showFamily=$showFamily, o1=$otherSwitch" +
            ", p1=$pageSize, q1=$quotaLimit, showOfficialAssistant=$showOfficialAssistant, s1=$sortType" +
            ", t1=$tabIndex, u1=$unitCount, v1=$videoUrl, y1=$yieldSwitch, y2=$yieldEnabled, y3=$yieldText" +
            ", y4=$yieldFlag, y5=$yieldLimit, fateAndDisturb=$fateAndDisturb, fateSwitch=$fateSwitch" +
            ", disturbSwitch=$disturbSwitch, x2=$extraSwitch, b3=$boxedFlag, a2=$authSwitch, a3=$authLevel" +
            ", d3=$dndSwitch, diffShow=$diffShow, diffShowDynamic=$diffShowDynamic" +
            ", closeGiftInlet=$closeGiftInlet, myHobbyTabId=$myHobbyTabId" +
            ", autoAnswerVideoStatus=$autoAnswerVideoStatus, triggerGoddessCfgVoList=$triggerGoddessCfgVoList" +
            ", recentlyChatShowNun=$recentlyChatShowNun, c2cOnlinePushSwitch=$c2cOnlinePushSwitch" +
            ", c2cChatClassificationSwitch=$c2cChatClassificationSwitch" +
            ", c2cFindUnreadSwitch=$c2cFindUnreadSwitch, unrepliedDeadline=$unrepliedDeadline)"

    // Parsed from the object under the outer key "c". Its keys "a" to "d" and "a1" are scoped to
    // that nested object, so reusing letters the outer class also uses causes no clash.
    data class NewRewardTaskBean(
        @SerializedName("a")
        val rewardType: Int,
        @SerializedName("b")
        val rewardName: String?,
        @SerializedName("c")
        val rewardDesc: String?,
        @SerializedName("d")
        val rewardCount: Int,
        @SerializedName("a1")
        val rewardDetail: RewardTaskDetailBean?
    ) {
        /**
         * rewardDetail is printed through its own toString, and a missing detail prints as null,
         * so one log line shows the whole reward tree.
         */
        override fun toString(): String =
            "NewRewardTaskBean(a=$rewardType, b=$rewardName, c=$rewardDesc, d=$rewardCount, a1=$rewardDetail)"

        /**
         * Nested one level deeper, under "a1" of the reward task. taskProgress and taskMaxProgress
         * are plain ints with no range check here, so a payload with progress above the maximum
         * parses unchanged.
         */
        data class RewardTaskDetailBean(
            @SerializedName("a")
            val taskTitle: String?,
            @SerializedName("b")
            val taskSubtitle: String?,
            @SerializedName("c")
            val taskIcon: String?,
            @SerializedName("d")
            val taskUrl: String?,
            @SerializedName("e")
            val taskStatus: Int,
            @SerializedName("f")
            val taskButtonText: String?,
            @SerializedName("g")
            val taskProgress: Int,
            @SerializedName("h")
            val taskMaxProgress: Int,
            @SerializedName("i")
            val taskReward: Int,
        ) {
            /**
             * Lists all nine fields under their keys "a" to "i", in declaration order.
             */
            override fun toString(): String =
                "NewRewardTaskBean(a=$taskTitle, b=$taskSubtitle, c=$taskIcon, d=$taskUrl, e=$taskStatus" +
                    ", f=$taskButtonText, g=$taskProgress, h=$taskMaxProgress, i=$taskReward)"
        }
    }

    // Parsed from the outer key "u". The visibility and enabled flags are separate fields, and a
    // missing key makes either one false.
    data class CharmBean(
        @SerializedName("a")
        val charmVisible: Boolean,
        @SerializedName("b")
        val charmText: String?,
        @SerializedName("c")
        val charmEnabled: Boolean
    ) {
        /**
         * Prints the three fields under their keys "a", "b" and "c".
         */
        override fun toString(): String =
            "CharmBean(a=$charmVisible, b=$charmText, c=$charmEnabled)"
    }

    // Parsed from the outer key "x". Only keys "a", "b", "c" and "e" are mapped, so a "d" entry in
    // that object matches no field and Gson skips it.
    data class DiscountSwitchBean(
        @SerializedName("a")
        val discountTitle: String?,
        @SerializedName("b")
        val discountSubtitle: String?,
        @SerializedName("c")
        val discountIcon: String?,
        @SerializedName("e")
        val discountLabel: String?,
    ) {
        /**
         * Prints the four fields under the same keys they are parsed from, including the gap at
         * "d".
         */
        override fun toString(): String =
            "DiscountSwitchBean(a=$discountTitle, b=$discountSubtitle, c=$discountIcon, e=$discountLabel)"
    }

    // Parsed from the outer key "z". There is no toString override, so the data class default
    // prints property names such as subTile rather than the keys "a" to "d".
    data class FirstRechargeTaskInfoBean(
       @SerializedName("a")
       val title: String?,
       @SerializedName("b")
       val subTile: String?,
       @SerializedName("c")
       val iconUrl: String?,
       @SerializedName("d")
       val buttonText: String?,
    )

    // Each element of the outer "triggerGoddessCfgVoList" list, with full-name keys. recommendType
    // stays a raw Int, so a caller compares it against Type.value rather than against a Type.
    data class TriggerConfig(
        @SerializedName("recommendType")
        val recommendType: Int,
        @SerializedName("condition")
        val condition: Int,
    ) {
        /**
         * The private constructor means the only Type instances are the five companion constants.
         * As an inline value class it is usually stored as its Int, and two Types are equal when
         * their values are equal.
         */
        @JvmInline
        value class Type private constructor(val value: Int) {
            companion object {
                /**
                 * Example: a TriggerConfig with recommendType 4 matches DAILY_REWARD, because
                 * DAILY_REWARD.value is 4.
                 */
                val LOGIN = Type(1)
                val MOMENTS = Type(2)
                val PROFILE = Type(3)
                val DAILY_REWARD = Type(4)
                /**
                 * No constant exists outside 1 to 5, so a recommendType of 0, for example from a
                 * missing key, or 6 matches none of them.
                 */
                val CALL_TIMEOUT = Type(5)
            }
        }
    }
}
