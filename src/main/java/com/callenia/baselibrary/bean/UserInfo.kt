/*
 * Holds one user's profile as decoded from JSON by Moshi and copies it by hand into and out of an
 * Android Parcel so it can travel in Intents and Bundles. writeToParcel and the Parcel constructor
 * must list the values in exactly the same order, since a Parcel is read back by position with no
 * field names. Booleans go in as 1 or 0. The nullable nested objects, the nullable Int and the two
 * lists are each written behind a 0/1 presence flag, and the lists also carry a count. The nested
 * Menu class follows the same pattern for its four strings, and each CREATOR companion hands the
 * reading side to Android.
 */
package com.callenia.baselibrary.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UserInfo(
    @Json(name = "a")
    val userId: String,//	用户ID
    @Json(name = "b")
    val age: Int,//	年龄
    @Json(name = "c")
    val sex: Int,//	性别 1:男 2:女
    @Json(name = "d")
    var level: Int,//	用户等级
    @Json(name = "e")
    val nickName: String,
    @Json(name = "f")
    val fansCount: Int,
    @Json(name = "g")
    val coins: Long,//	余额
    @Json(name = "h")
    val diamonds: Long,
    @Json(name = "i")
    val avatar: String,
    @Json(name = "j")
    val createTime: Long,
    @Json(name = "k")
    val updateTime: Long,
    @Json(name = "l")
    val city: String,
    @Json(name = "m")
    val province: Int,
    @Json(name = "n")
    val country: Int,
    @Json(name = "o")
    val birthday: String,//	生日
    @Json(name = "r")
    val height: Int,//身高
    @Json(name = "s")
    val lastLoginTime: Long,
    @Json(name = "t")
    val zodiac: Int,//生肖
    @Json(name = "u")
    val constellation: Int,
    @Json(name = "v")
    val occupation: Int,//职业
    @Json(name = "w")
    val school: String,//	学校
    @Json(name = "x")
    val company: String,
    @Json(name = "y")
    val maritalStatus: Int,//婚姻状况
    @Json(name = "z")
    var grade: Int,
    @Json(name = "sta")
    var sta: Int,//	是否上传照片 1上传 -1未上传
    @Json(name = "iconType")
    var iconType: Int,
    @Json(name = "inviteTag")
    var inviteTag: Int,
    @Json(name = "inviteUrl")
    var inviteUrl: String,//邀请的URL
    @Json(name = "charmLev")
    var charmLev: Int,//甜蜜度等级
    @Json(name = "incomeUrl")
    var incomeUrl: String,//流水账单
    @Json(name = "income")
    var income: Long,//	钻石数
    @Json(name = "charmIcon")
    var charmIcon: Int,//	甜蜜度图标
    @Json(name = "base")
    var base: EditUserBaseInfo,
    @Json(name = "rankoff")
    var rankoff: Int,
    @Json(name = "isShowTaskMenu")
    var isShowTaskMenu: Boolean,
    @Json(name = "todayIsShow")
    var todayIsShow: Boolean,//	登录是否弹窗
    @Json(name = "ban")
    var ban: Int,
    @Json(name = "vip")
    var vip: String,
    @Json(name = "isVip")
    var isVip: Boolean,
    @Json(name = "isSyncHelloMsg")
    var isSyncHelloMsg: Int,
    @Json(name = "isHaveTaskReward")
    var isHaveTaskReward: Boolean,
    @Json(name = "newTag")
    var newTag: Int,
    @Json(name = "authHello")
    var authHello: Int,//	0是需要v认证，否则是1
    @Json(name = "showLocation")
    var showLocation: Int,//	是否开启隐私(1开启，0关闭)
    @Json(name = "dynamicInOff")
    var dynamicInOff: Boolean,//	是否个推动态
    @Json(name = "videoCover")
    var videoCover: String,
    @Json(name = "hideLev")
    var hideLev: Int,//	用户是否没有提交身份证(1展示)
    @Json(name = "hideLevCfg")
    var hideLevCfg: Int,//	用户视频认证配置(1开启视频认证入口,0不开启)
    @Json(name = "voiceSign")
    var voiceSign: String,
    @Json(name = "isDaySignWindow")
    var isDaySignWindow: Boolean,//	是否需要弹窗(自己的信息接口)
    @Json(name = "phoneNum")
    var phoneNum: String?,
    @Json(name = "wechatId")
    var wechatId: String?,
    @Json(name = "vipTimeoutDays")
    var vipTimeoutDays: Int,
    @Json(name = "isSuperUser")
    var isSuperUser: Boolean,
    @Json(name = "vipTimestamp")
    var vipTimestamp: Long,
    @Json(name = "vipInOff")
    var vipInOff: Int,//	1开启大咖vip，其他不开启
    @Json(name = "wechatInOff")
    var wechatInOff: Int,//	0关闭，1打开
    @Json(name = "chatPriceInOff")
    var chatPriceInOff: Int,//	0关闭，1打开
    @Json(name = "sVipTimeoutDays")
    var sVipTimeoutDays: Int,
    @Json(name = "sVipTimestamp")
    var sVipTimestamp: Long,
    @Json(name = "isSvip")
    var isSvip: Boolean,
    @Json(name = "quietModel")
    var quietModel: Int?,
    @Json(name = "letterFlag")
    var letterFlag: Boolean,//	用户是否在平台申诉中
    @Json(name = "url")
    var url: String,
    @Json(name = "isBindLoginTel")
    var isBindLoginTel: Boolean,//	是否绑定手机号
    @Json(name = "hasBaseInfo")
    var hasBaseInfo: Boolean,
    @Json(name = "mixedFlow")
    val mixedFlow: Boolean,//	是否为大咖推荐
    @Json(name = "videoCoverOff")
    var videoCoverOff: Boolean,
    @Json(name = "helloContentOff")
    var helloContentOff: Boolean,
    @Json(name = "limitSecond")
    var limitSecond: Int,//	是否开启逆袭豪礼功能需要时长单位秒
    @Json(name = "superWomanSwitch")
    var superWomanSwitch: Int,//	新手大礼包开关
    @Json(name = "a1")
    var backgroundUrl: String,	//背景图
    @Json(name = "headbox")
    var headbox: String,
    @Json(name = "guardNum")
    var guardNum: Int,
    @Json(name = "b1")
    val hasPassword: Boolean,
    @Json(name = "teenModel")
    var teenModel: Boolean,
    @Json(name = "c1")
    var followed: Boolean, //是否关注
    @Json(name = "d1")
    var verified: Boolean,//是否实名认证
    @Json(name = "e1")
    var remark: String?,//备注
    @Json(name = "f1")
    var tag: String?, //我的标签
    @Json(name = "g1")
    var nameplate: String?,
    @Json(name = "h1")
    var medal: String?, //勋章ID
    @Json(name = "i1")
    var badge: String?,//徽章ID
    @Json(name = "j1")
    var frame: String?,//头像框ID
    @Json(name = "k1")
    var bubble: String?, //气泡ID
    @Json(name = "l1")
    var tagline: String?, //个性签名
    @Json(name = "q1")
    var rank: Int,//等级进度
    @Json(name = "r1")
    var location: String?,

    @Json(name = "hideCharm")
    var hideCharm: Int, //是否隐藏魅力值
    @Json(name = "hideWealth")
    var hideWealth: Int, //是否隐藏财富值

    @Json(name = "s1")
    var charmInfo: CharmInfo?,
    @Json(name = "t1")
    var familyInfo: MyFamilyInfo?,
    @Json(name = "taskTips")
    val taskTips: List<MyRewardInfo>?,
    @Json(name = "videoCoverTips")
    val videoCoverTips: String?,
    @Json(name = "helloTips")
    val helloTips: String?,
    @Json(name = "isHaveBindInviteCodeOff")
    val isHaveBindInviteCodeOff: Boolean,
    @Json(name = "goddessQuizUrl")
    val goddessQuizUrl: String? = null,//女神清单地址
    @Json(name = "newGoddessLevelUrl")
    val newGoddessLevelUrl: String? = null,
    @Json(name = "showPriceSetting")
    val showPriceSetting: Boolean,
    @Json(name = "enterMenuVoList")
    val enterMenuVoList: MutableList<Menu>? = null,//API返回通用的跳转卡片列表
) : Parcelable {
    // Read by the mine page; sent under their own names, not carried through the parcel.
    var verifyType: Int = 0
    // These counters start at 0 (goldSub at null) on every new instance, including one rebuilt
    // from a Parcel or made by copy(). They also do not affect equality between two UserInfo
    // objects.
    var friendNum: Int = 0
    var likeNum: Int = 0
    var likeMeNum: Int = 0
    var extraGuardNum: Int = 0
    var goldSub: String? = null

    // Reads the values in writeToParcel's order. A readInt()!=0 turns a stored 1/0 back into a
    // Boolean. Each `!!` throws NullPointerException if the string at that position is null, which
    // happens once the read order drifts from the write order. base has no presence flag, so
    // EditUserBaseInfo.CREATOR is always called. MutableList(n) { ... } runs its lambda n times in
    // sequence, so the list elements are consumed from the parcel one after another. familyInfo is
    // rebuilt through the creator that kotlinx.parcelize looks up for MyFamilyInfo.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        EditUserBaseInfo.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt()!=0,
        parcel.readInt()!=0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()!=0,
        parcel.readInt(),
        parcel.readInt()!=0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()!=0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()!=0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()!=0,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt()!=0,
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt()!=0,
        parcel.readString()!!,
        parcel.readInt()!=0,
        parcel.readInt()!=0,
        parcel.readInt()!=0,
        parcel.readInt()!=0,
        parcel.readInt()!=0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()!=0,
        parcel.readInt()!=0,
        parcel.readInt()!=0,
        parcel.readInt()!=0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        if(parcel.readInt() == 0) null else CharmInfo.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else parcelableCreator<MyFamilyInfo>().createFromParcel(parcel),
        if(parcel.readInt() == 0) null else MutableList(parcel.readInt()) { MyRewardInfo.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()!=0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()!=0,
        if(parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Menu.CREATOR.createFromParcel(parcel) },
    )


    // Any field added, removed or reordered here needs the same change in the Parcel constructor,
    // or every value after it is read from the wrong offset. Two of the String? fields, phoneNum
    // and wechatId, sit in the middle of the list and take one slot each like the others.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Ints, Longs and Strings are written directly, one slot each, with no tags.
        parcel.writeString(userId)
        parcel.writeInt(age)
        parcel.writeInt(sex)
        parcel.writeInt(level)
        parcel.writeString(nickName)
        parcel.writeInt(fansCount)
        parcel.writeLong(coins)
        parcel.writeLong(diamonds)
        parcel.writeString(avatar)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeString(city)
        parcel.writeInt(province)
        parcel.writeInt(country)
        parcel.writeString(birthday)
        parcel.writeInt(height)
        parcel.writeLong(lastLoginTime)
        parcel.writeInt(zodiac)
        parcel.writeInt(constellation)
        parcel.writeInt(occupation)
        parcel.writeString(school)
        parcel.writeString(company)
        parcel.writeInt(maritalStatus)
        parcel.writeInt(grade)
        parcel.writeInt(sta)
        parcel.writeInt(iconType)
        parcel.writeInt(inviteTag)
        parcel.writeString(inviteUrl)
        parcel.writeInt(charmLev)
        parcel.writeString(incomeUrl)
        parcel.writeLong(income)
        parcel.writeInt(charmIcon)
        // base writes its own fields inline with no presence flag, so it must be non-null here.
        // Its own writeToParcel decides how many values it takes.
        base.writeToParcel(parcel, flags)
        parcel.writeInt(rankoff)
        // Each Boolean becomes 1 for true and 0 for false, and the reader compares the value with
        // 0.
        parcel.writeInt(if (isShowTaskMenu) 1 else 0)
        parcel.writeInt(if (todayIsShow) 1 else 0)
        parcel.writeInt(ban)
        parcel.writeString(vip)
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeInt(isSyncHelloMsg)
        parcel.writeInt(if (isHaveTaskReward) 1 else 0)
        parcel.writeInt(newTag)
        parcel.writeInt(authHello)
        parcel.writeInt(showLocation)
        parcel.writeInt(if (dynamicInOff) 1 else 0)
        parcel.writeString(videoCover)
        parcel.writeInt(hideLev)
        parcel.writeInt(hideLevCfg)
        parcel.writeString(voiceSign)
        parcel.writeInt(if (isDaySignWindow) 1 else 0)
        // Parcel.writeString accepts null and readString returns it, so nullable strings need no
        // separate flag.
        parcel.writeString(phoneNum)
        parcel.writeString(wechatId)
        parcel.writeInt(vipTimeoutDays)
        parcel.writeInt(if (isSuperUser) 1 else 0)
        parcel.writeLong(vipTimestamp)
        parcel.writeInt(vipInOff)
        parcel.writeInt(wechatInOff)
        parcel.writeInt(chatPriceInOff)
        parcel.writeInt(sVipTimeoutDays)
        parcel.writeLong(sVipTimestamp)
        parcel.writeInt(if (isSvip) 1 else 0)
        // quietModel is an Int? and Parcel has no nullable int, so a flag comes first. For
        // example, null writes just 0, while 3 writes 1 then 3; the reader reads the second int
        // only when the flag is not 0.
        if(quietModel == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // quietModel is a mutable property, so Kotlin cannot smart-cast it after the null
            // check; `!!` supplies the non-null Int.
            parcel.writeInt(quietModel!!)
        }
        parcel.writeInt(if (letterFlag) 1 else 0)
        parcel.writeString(url)
        parcel.writeInt(if (isBindLoginTel) 1 else 0)
        parcel.writeInt(if (hasBaseInfo) 1 else 0)
        parcel.writeInt(if (mixedFlow) 1 else 0)
        parcel.writeInt(if (videoCoverOff) 1 else 0)
        parcel.writeInt(if (helloContentOff) 1 else 0)
        parcel.writeInt(limitSecond)
        parcel.writeInt(superWomanSwitch)
        parcel.writeString(backgroundUrl)
        parcel.writeString(headbox)
        parcel.writeInt(guardNum)
        parcel.writeInt(if (hasPassword) 1 else 0)
        parcel.writeInt(if (teenModel) 1 else 0)
        parcel.writeInt(if (followed) 1 else 0)
        parcel.writeInt(if (verified) 1 else 0)
        // These eight nullable strings, from remark to tagline, are read back with plain
        // readString, keeping any nulls.
        parcel.writeString(remark)
        parcel.writeString(tag)
        parcel.writeString(nameplate)
        parcel.writeString(medal)
        parcel.writeString(badge)
        parcel.writeString(frame)
        parcel.writeString(bubble)
        parcel.writeString(tagline)
        parcel.writeInt(rank)
        parcel.writeString(location)
        parcel.writeInt(hideCharm)
        parcel.writeInt(hideWealth)
        // Presence flag for charmInfo. 0 means nothing follows; 1 means the object's own data
        // follows and is read through CharmInfo.CREATOR.
        if(charmInfo == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            charmInfo!!.writeToParcel(parcel, flags)
        }
        if(familyInfo == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The matching read goes through the kotlinx.parcelize creator for MyFamilyInfo, so
            // this write layout must be the one that creator expects.
            familyInfo!!.writeToParcel(parcel, flags)
        }
        // taskTips is written as a flag, a size, then each element. Two tips give 1, 2, then both
        // tips' data. An empty list gives 1, 0 and comes back as an empty list, which stays
        // distinct from null. The reader builds a MutableList even though the property is declared
        // as List.
        if(taskTips == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(taskTips.size)
            taskTips.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        // These two tip strings may be null and keep that through writeString and readString.
        parcel.writeString(videoCoverTips)
        parcel.writeString(helloTips)
        parcel.writeInt(if (isHaveBindInviteCodeOff) 1 else 0)
        // goddessQuizUrl and newGoddessLevelUrl default to null and are written like any other
        // nullable string.
        parcel.writeString(goddessQuizUrl)
        parcel.writeString(newGoddessLevelUrl)
        parcel.writeInt(if (showPriceSetting) 1 else 0)

        // Same flag, count and elements layout as taskTips. Each Menu then writes its four strings
        // in turn.
        if(enterMenuVoList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(enterMenuVoList.size)
            enterMenuVoList.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }
    // 0 says the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // One card entry from enterMenuVoList, made of an icon, a fallback icon, a title and a target
    // address, all non-null strings.
    data class Menu(
        val icon: String, //图标地址
        val defaultIcon: String,
        val name: String,//标题
        val url: String//跳转地址
    ): Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order icon, defaultIcon, name, url must match the argument order in
         * CREATOR.createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(icon)
            parcel.writeString(defaultIcon)
            parcel.writeString(name)
            parcel.writeString(url)
        }

        /**
         * A companion object named CREATOR becomes a static CREATOR field on Menu, which is where
         * Android looks for a Parcelable's creator.
         */
        companion object CREATOR : Parcelable.Creator<Menu> {
            override fun createFromParcel(parcel: Parcel): Menu {
                // Reads the four strings in write order. If any slot holds null, `!!` throws
                // NullPointerException instead of building a Menu with a null field.
                return Menu(parcel.readString()!!,parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            /**
             * Used by the framework when it unparcels typed arrays of Menu; the slots start as
             * null until filled.
             */
            override fun newArray(size: Int): Array<Menu?> {
                return arrayOfNulls(size)
            }
        }
    }


    // Exposed as the static CREATOR field on UserInfo. Reading simply delegates to the Parcel
    // constructor, which keeps the field order in a single place on the read side.
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        /**
         * Gives Android an empty array of the requested size for bulk unparceling; every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
