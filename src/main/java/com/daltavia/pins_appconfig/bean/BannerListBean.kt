/*
 * Holds banner configuration parsed from JSON by Gson, with one slot per screen position and
 * single-letter wire keys mapped onto descriptive property names. Most slots hold lists of the
 * base library's banner type. The voice room, newbie gift, chat list activity and goddess slots
 * use the common module's Banner. The chat list task slot is a single chatRedBadBanner object.
 */
package com.daltavia.pins_appconfig.bean

import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.bean.chatRedBadBanner
import com.google.gson.annotations.SerializedName
import com.daltavia.pins_common.bean.Banner

/**
 * Keys a through v are renamed by SerializedName, and goddessBanner keeps its own name. The last
 * three properties carry no annotation, so Gson matches them by property name, for example the
 * JSON key c2cChatBottomBanner.
 */
data class BannerListBean(
  @SerializedName("a")
  val dynamicBanner: List<banner>,
  @SerializedName("b")
  val chatPageBanner: List<banner>?,
  @SerializedName("c")
  val chatPageActiveBanner: List<banner>,
  @SerializedName("d")
  val splashBanner: List<banner>,
  @SerializedName("e")
  val homeActiveBanner: List<banner>,
  @SerializedName("f")
  val homePageBanner: List<banner>?,
  @SerializedName("g")
  val positiveBanner: List<banner>?,
  @SerializedName("h")
  val chatListTaskBanner: chatRedBadBanner?,
  @SerializedName("i")
  val mineBanner: List<banner>?,
  @SerializedName("j")
  val familySquareListBanner: List<banner>?,// 家族广场banner
  @SerializedName("k")
  val familyChatBanner: List<banner>?,// 家族聊天页的轮循banner
  @SerializedName("l")
  val dailyRewardsBanner: List<banner>?,// 首页每日随机奖励banner
  @SerializedName("m")
  val familySquareTopBanner: List<banner>?,// 家族广场置顶Banner
  @SerializedName("n")
  val chatPageActiveLTBanner: List<banner>?,//聊天页面活动左上角Banner
  @SerializedName("o")
  val chatPageActiveLBBanner: List<banner>?,//聊天页面活动左下角Banner
  @SerializedName("p")
  val homeGiftBanner: List<banner>?,//首页礼物广告位
  @SerializedName("q")
  val chatListGiftBanner: List<banner>?,//消息列表礼物广告位
  @SerializedName("r")
  val rechargeBanner: List<banner>?,//充值押金banner
  @SerializedName("s")
  val replyGuideBanner: List<banner>?,//快速回复弹窗引导
  @SerializedName("t")
  val chatRoomListBanner: List<Banner>?,//语音房列表banner
  @SerializedName("u")
  val newbieGiftBanner: List<Banner>?,//新手送礼banner
  @SerializedName("v")
  val chatListActiveBanner: List<Banner>?,//消息列表活动banner
  @SerializedName("goddessBanner")//心动女神banner
  val goddessBanner: List<Banner>?,
  val liveRoomRightDownBanner:List<banner>?,
  val c2cChatBottomBanner:List<banner>?,//私聊页面底部填充物Banner
  val familyChatBottomBanner:List<banner>?//家族页面底部填充物Banner
)
