/*
 * Holds a user's profile as a Kotlin data class that Gson fills from JSON keys, most of them one
 * or two letters, mapped by @SerializedName, and that can travel through an Android Parcel.
 * writeToParcel flattens every constructor property into the parcel in declaration order.
 * Creator.createFromParcel rebuilds the object by reading that same sequence straight into the
 * constructor, so the constructor and both methods share one implicit field order. Booleans travel
 * as 1 or 0 ints, the nullable quietModel and taskTips carry a presence flag first, and nested
 * objects go through writeParcelable. CREATOR exposes the Creator so the platform can rebuild
 * instances.
 */
package com.daltavia.pins_account.bean

import android.os.Parcel
import android.os.Parcelable
import com.callenia.baselibrary.bean.CharmInfo
import com.callenia.baselibrary.bean.EditUserBaseInfo
import com.callenia.baselibrary.bean.MyFamilyInfo
import com.callenia.baselibrary.bean.MyRewardInfo
import com.google.gson.annotations.SerializedName

/**
 * As a data class it gets equals, hashCode, toString and copy over every property listed here, so
 * two beans are equal only when all of them match. Properties declared var, such as
 * userRelationship or userFrameLevel, can be changed after parsing, while val ones keep what Gson
 * or the Creator set. Adding, removing or reordering a property needs the same change in
 * writeToParcel and at the matching position in createFromParcel, or every later read lands on the
 * wrong value.
 */
data class UserInfoBean(@SerializedName("a")val userName:String,
                        @SerializedName("b")val sex:Int,
                        @SerializedName("c")val age:Int,
                        @SerializedName("d")var userFrameLevel:Int,//等级
                        @SerializedName("e")val signature:String,//个性签名
                        @SerializedName("f")val lastOnlineTime:Int,
                        @SerializedName("g")val fansNum:Long,
                        @SerializedName("h")val attentionNum:Long,
                        @SerializedName("i")val city:String,
                        @SerializedName("j")val sendGiftAmount:Long,
                        @SerializedName("k")val getGiftAmount:Long,
                        @SerializedName("l")val userAvatar:String,
                        @SerializedName("m")val loveLevel:Int,//维系关系等级
                        @SerializedName("n")val wealthLevel:Int,//贵族等级
                        @SerializedName("o")val nickname:String,
                        @SerializedName("r")val userStatus:Int,//用户后台状态（0:正常 -1:禁用 -2:已注销）
                        @SerializedName("s")val balance:Long,
                        @SerializedName("t")val friendNum:Int,
                        @SerializedName("u")val userIdentity:Int,//用户身份(-1:未知 0:普通主播 1:百合 2:高端百合 900:官频客服)
                        @SerializedName("v")val userLevel:Int,//用户类型(0:普通版本 1:自有版链接 2:官方版本)
                        @SerializedName("w")val birthday:String,
                        @SerializedName("x")val userAvatarReview:String,
                        @SerializedName("y")val blacklisted:Int,//是否拉黑
                        @SerializedName("z")var userRelationship:Int,//用户当前与我的关系 拉黑->特定好友(置顶好友)->普通好友->陌生人(可聊天)->陌生人(不可聊天)
                        @SerializedName("sta")var sta:Int,//区分性别邀请注册用户，0：就是非性别邀请用户，1：是性别邀请的男用户，2：代表是性别邀请的女用户
                        @SerializedName("iconType")var iconType:Int,//区分渠道用户，0：无渠道 1：搭讪渠道
                        @SerializedName("inviteTag")var inviteTag:Int,//邀请标记 0:非高级好友 1:高级好友
                        @SerializedName("inviteUrl")var inviteUrl:String,//邀请点击跳转链接
                        @SerializedName("charmLev")var charmLev:Int,
                        @SerializedName("incomeUrl")var incomeUrl:String,
                        @SerializedName("income")var income:Long,
                        @SerializedName("charmIcon")var charmIcon:Int,//认证图标 0:无图标 1:微信认证 2:通讯认证 3:视频认证(半透明) 4:视频认证
                        @SerializedName("base")var base:EditUserBaseInfo,
                        @SerializedName("rankoff")var rankoff:Int,//本月排行榜开关
                        @SerializedName("isShowTaskMenu")var isShowTaskMenu:Boolean,//主页任务入口控制
                        @SerializedName("todayIsShow")var todayIsShow:Boolean,//国际版主页今日推荐入口控制
                        @SerializedName("ban")var ban:Int,
                        @SerializedName("vip")var vip:String,
                        @SerializedName("isVip")var isVip:Boolean,
                        @SerializedName("isSyncHelloMsg")var isSyncHelloMsg:Int,//-1:未配置 0:false 1:true
                        @SerializedName("isHaveTaskReward")var isHaveTaskReward:Boolean,
                        @SerializedName("newTag")var newTag:Int,//1新用户
                        @SerializedName("authHello")var authHello:Int,//1审核状态
                        @SerializedName("showLocation")var showLocation:Int,//显示地域 0 不在地球 1:只在地球 2:只在首页 3:都在
                        @SerializedName("dynamicInOff")var dynamicInOff:Boolean,
                        @SerializedName("videoCover")var videoCover:String,//视频封面
                        @SerializedName("hideLev")var hideLev:Int,//显示贵族等级 1:隐身
                        @SerializedName("hideLevCfg")var hideLevCfg:Int,//-1 管理员控制(默认不影藏)  0-管理员不影藏，用户也不隐藏 1-管理员影藏  2-管理员不影藏 用户影藏
                        @SerializedName("voiceSign")var voiceSign:String,
                        @SerializedName("isDaySignWindow")var isDaySignWindow:Boolean,
                        @SerializedName("phoneNum")var phoneNum:String?,
                        @SerializedName("wechatId")var wechatId:String?,
                        @SerializedName("vipTimeoutDays")var vipTimeoutDays:Int,
                        @SerializedName("isSuperUser")var isSuperUser:Boolean,
                        @SerializedName("vipTimestamp")var vipTimestamp:Long,
                        @SerializedName("vipInOff")var vipInOff:Int,
                        @SerializedName("wechatInOff")var wechatInOff:Int,//微信是否免费限时开放
                        @SerializedName("chatPriceInOff")var chatPriceInOff:Int,
                        @SerializedName("sVipTimeoutDays")var sVipTimeoutDays:Int,
                        @SerializedName("sVipTimestamp")var sVipTimestamp:Long,
                        @SerializedName("isSvip")var isSvip:Boolean,
                        @SerializedName("quietModel")var quietModel:Int?,
                        @SerializedName("letterFlag")var letterFlag:Boolean,//是否可以发消息
                        @SerializedName("url")var url:String,
                        @SerializedName("isBindLoginTel")var isBindLoginTel:Boolean,
                        @SerializedName("hasBaseInfo")var hasBaseInfo:Boolean,
                        @SerializedName("mixedFlow")val mixedFlow:Boolean,
                        @SerializedName("videoCoverOff")var videoCoverOff:Boolean,
                        @SerializedName("helloContentOff")var helloContentOff:Boolean,
                        @SerializedName("limitSecond")var limitSecond:Int,//24小时内vipClose时间
                        @SerializedName("superWomanSwitch")var superWomanSwitch:Int,
                        @SerializedName("a1")var avatarFrame:String,//真实头像框
                        @SerializedName("headbox")var headbox:String,//头部装饰
                        @SerializedName("guardNum")var guardNum:Int,//守护数量
                        @SerializedName("b1")val showVoiceCard:Boolean,//语音名片是否可见
                        @SerializedName("teenModel")var teenModel:Boolean,
                        @SerializedName("c1")var showRealName:Boolean,//privacy:是否展示实名图标
                        @SerializedName("d1")var certified:Boolean,//privacy:是否实名
                        @SerializedName("e1")var roomTitle:String?,//room:房间标题
                        @SerializedName("f1")var cardUrl:String?,//life:卡片图
                        @SerializedName("g1")var bannerUrl:String?,//life:banner图
                        @SerializedName("h1")var badgeUrl:String?,//odd:奇闻徽章
                        @SerializedName("i1")var medalUrl:String?,//odd:gender:男/女神徽章
                        @SerializedName("j1")var tagText:String?,//status:标签文字
                        @SerializedName("k1")var tagIcon:String?,//status:标签图标
                        @SerializedName("l1")var frameUrl:String?,//vip:头像框
                        @SerializedName("q1")var rankLevel:Int,
                        @SerializedName("r1")var rankTitle:String?,//rank:title 排行榜头衔
                        @SerializedName("hideCharm")var hideCharm:Int,//0不隐藏魅力值 1隐藏
                        @SerializedName("hideWealth")var hideWealth:Int,//0不隐藏财富值 1隐藏
                        @SerializedName("s1")var charmInfo:CharmInfo?,
                        @SerializedName("t1")var familyInfo:MyFamilyInfo?,
                        @SerializedName("taskTips")val taskTips:List<MyRewardInfo>?,//列表
                        @SerializedName("videoCoverTips")val videoCoverTips:String?,//tips 文本
                        @SerializedName("helloTips")val helloTips:String?//tips 文本
):Parcelable{
    // No field names or tags go into the parcel, so the reader depends entirely on this sequence
    // and on each value's width. Non-null and nullable Strings both use writeString, which accepts
    // null.
    override fun writeToParcel(parcel:Parcel,flags:Int){
        parcel.writeString(userName)
        parcel.writeInt(sex)
        parcel.writeInt(age)
        parcel.writeInt(userFrameLevel)
        parcel.writeString(signature)
        parcel.writeInt(lastOnlineTime)
        // Counts and amounts declared Long must stay writeLong here because the reader uses
        // readLong at this position; a width mismatch misaligns every value after it.
        parcel.writeLong(fansNum)
        parcel.writeLong(attentionNum)
        parcel.writeString(city)
        parcel.writeLong(sendGiftAmount)
        parcel.writeLong(getGiftAmount)
        parcel.writeString(userAvatar)
        parcel.writeInt(loveLevel)
        parcel.writeInt(wealthLevel)
        parcel.writeString(nickname)
        parcel.writeInt(userStatus)
        parcel.writeLong(balance)
        parcel.writeInt(friendNum)
        parcel.writeInt(userIdentity)
        parcel.writeInt(userLevel)
        parcel.writeString(birthday)
        parcel.writeString(userAvatarReview)
        parcel.writeInt(blacklisted)
        parcel.writeInt(userRelationship)
        parcel.writeInt(sta)
        parcel.writeInt(iconType)
        parcel.writeInt(inviteTag)
        parcel.writeString(inviteUrl)
        parcel.writeInt(charmLev)
        parcel.writeString(incomeUrl)
        parcel.writeLong(income)
        parcel.writeInt(charmIcon)
        // base is non-null, so an object is always written here, and the reader asserts that with
        // !!, resolving the class through UserInfoBean's class loader.
        parcel.writeParcelable(base,flags)
        parcel.writeInt(rankoff)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader maps any nonzero
        // value back to true.
        parcel.writeInt(if(isShowTaskMenu)1 else 0)
        parcel.writeInt(if(todayIsShow)1 else 0)
        parcel.writeInt(ban)
        parcel.writeString(vip)
        parcel.writeInt(if(isVip)1 else 0)
        // isSyncHelloMsg has three states, so it goes out as a plain int rather than a 1/0 flag,
        // which lets -1 survive the round trip.
        parcel.writeInt(isSyncHelloMsg)
        parcel.writeInt(if(isHaveTaskReward)1 else 0)
        parcel.writeInt(newTag)
        parcel.writeInt(authHello)
        parcel.writeInt(showLocation)
        parcel.writeInt(if(dynamicInOff)1 else 0)
        parcel.writeString(videoCover)
        parcel.writeInt(hideLev)
        parcel.writeInt(hideLevCfg)
        parcel.writeString(voiceSign)
        parcel.writeInt(if(isDaySignWindow)1 else 0)
        // phoneNum and wechatId are nullable and read back with readString without a fallback, so
        // a null stays null instead of becoming an empty string.
        parcel.writeString(phoneNum)
        parcel.writeString(wechatId)
        parcel.writeInt(vipTimeoutDays)
        parcel.writeInt(if(isSuperUser)1 else 0)
        parcel.writeLong(vipTimestamp)
        parcel.writeInt(vipInOff)
        parcel.writeInt(wechatInOff)
        parcel.writeInt(chatPriceInOff)
        parcel.writeInt(sVipTimeoutDays)
        parcel.writeLong(sVipTimestamp)
        parcel.writeInt(if(isSvip)1 else 0)
        // writeInt cannot hold a null Int, so a flag comes first: null writes a single 0, while
        // quietModel = 3 writes 1 then 3. The reader checks the flag before reading a second int,
        // keeping the stream aligned in both cases.
        if(quietModel==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The !! is needed because quietModel is a var property, which Kotlin will not
            // smart-cast after the null check.
            parcel.writeInt(quietModel!!)
        }
        parcel.writeInt(if(letterFlag)1 else 0)
        parcel.writeString(url)
        parcel.writeInt(if(isBindLoginTel)1 else 0)
        parcel.writeInt(if(hasBaseInfo)1 else 0)
        parcel.writeInt(if(mixedFlow)1 else 0)
        parcel.writeInt(if(videoCoverOff)1 else 0)
        parcel.writeInt(if(helloContentOff)1 else 0)
        parcel.writeInt(limitSecond)
        parcel.writeInt(superWomanSwitch)
        parcel.writeString(avatarFrame)
        parcel.writeString(headbox)
        parcel.writeInt(guardNum)
        parcel.writeInt(if(showVoiceCard)1 else 0)
        parcel.writeInt(if(teenModel)1 else 0)
        parcel.writeInt(if(showRealName)1 else 0)
        parcel.writeInt(if(certified)1 else 0)
        // All eight values from roomTitle through frameUrl are nullable Strings, read back with
        // plain readString, so nulls are kept.
        parcel.writeString(roomTitle)
        parcel.writeString(cardUrl)
        parcel.writeString(bannerUrl)
        parcel.writeString(badgeUrl)
        parcel.writeString(medalUrl)
        parcel.writeString(tagText)
        parcel.writeString(tagIcon)
        parcel.writeString(frameUrl)
        parcel.writeInt(rankLevel)
        parcel.writeString(rankTitle)
        parcel.writeInt(hideCharm)
        parcel.writeInt(hideWealth)
        // charmInfo and familyInfo may be null; writeParcelable records that, and the reader takes
        // the result without !!, unlike base.
        parcel.writeParcelable(charmInfo,flags)
        parcel.writeParcelable(familyInfo,flags)
        // The list is written as a presence flag, then its size, then each element. A null list
        // writes just 0, an empty list writes 1 and 0, and two rewards write 1, 2 and then two
        // parcelables, so the reader can tell null from empty.
        if(taskTips==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(taskTips.size)
            // Each element is written on its own, matching the per-element readParcelable loop in
            // createFromParcel.
            taskTips.forEach {
                parcel.writeParcelable(it,flags)
            }
        }
        // These two Strings are the last values, so anything appended after them needs a matching
        // read at the end of the argument list.
        parcel.writeString(videoCoverTips)
        parcel.writeString(helloTips)
    }
    // Returns 0, reporting no special objects such as file descriptors in the flattened form.
    override fun describeContents()=0
    // A plain nested class rather than an object; the companion creates its single instance for
    // CREATOR.
    class Creator:Parcelable.Creator<UserInfoBean>{
        /**
         * Kotlin evaluates constructor arguments left to right, which is what lets one long
         * argument list consume the parcel in write order. The nested beans are resolved through
         * UserInfoBean's class loader.
         */
        override fun createFromParcel(parcel:Parcel):UserInfoBean{
            // Each argument is read in constructor order, which must match the write order
            // exactly. Non-null String fields fall back to an empty string when a null was
            // written, since Gson can leave such fields null when a key is absent from the JSON.
            return UserInfoBean(parcel.readString()?:"",parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readString()?:"",
                parcel.readInt(),parcel.readLong(),parcel.readLong(),parcel.readString()?:"",parcel.readLong(),parcel.readLong(),
                parcel.readString()?:"",parcel.readInt(),parcel.readInt(),parcel.readString()?:"",parcel.readInt(),parcel.readLong(),
                parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readString()?:"",parcel.readString()?:"",parcel.readInt(),
                parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readString()?:"",parcel.readInt(),
                parcel.readString()?:"",parcel.readLong(),parcel.readInt(),parcel.readParcelable(UserInfoBean::class.java.classLoader)!!,
                parcel.readInt(),parcel.readInt()!=0,parcel.readInt()!=0,parcel.readInt(),parcel.readString()?:"",
                parcel.readInt()!=0,parcel.readInt(),parcel.readInt()!=0,parcel.readInt(),parcel.readInt(),
                parcel.readInt(),parcel.readInt()!=0,parcel.readString()?:"",parcel.readInt(),parcel.readInt(),
                parcel.readString()?:"",parcel.readInt()!=0,parcel.readString(),parcel.readString(),parcel.readInt(),
                parcel.readInt()!=0,parcel.readLong(),parcel.readInt(),parcel.readInt(),parcel.readInt(),
                parcel.readInt(),parcel.readLong(),parcel.readInt()!=0,
                if(parcel.readInt()==0)null else parcel.readInt(),parcel.readInt()!=0,
                parcel.readString()?:"",parcel.readInt()!=0,parcel.readInt()!=0,parcel.readInt()!=0,parcel.readInt()!=0,
                parcel.readInt()!=0,parcel.readInt(),parcel.readInt(),parcel.readString()?:"",parcel.readString()?:"",parcel.readInt(),
                parcel.readInt()!=0,parcel.readInt()!=0,parcel.readInt()!=0,parcel.readInt()!=0,
                parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),
                parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readInt(),parcel.readString(),
                parcel.readInt(),parcel.readInt(),parcel.readParcelable(UserInfoBean::class.java.classLoader),parcel.readParcelable(UserInfoBean::class.java.classLoader),
                if(parcel.readInt()==0)null else{
                    // The size is read only after a nonzero flag, as the writer wrote it, and is
                    // also used as the ArrayList's initial capacity.
                    val size=parcel.readInt()
                    ArrayList<MyRewardInfo>(size).apply {
                        for(i in 0 until size){
                            // Elements are asserted non-null because the list's type holds only
                            // MyRewardInfo, so the writer never stores a null entry.
                            add(parcel.readParcelable(UserInfoBean::class.java.classLoader)!!)
                        }
                    }
                },
                parcel.readString(),parcel.readString())
        }
        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for reading typed arrays.
         */
        override fun newArray(size:Int)= arrayOfNulls<UserInfoBean>(size)
    }
    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<UserInfoBean> = Creator()
    }
}
