/*
 * Collects the banners of one response by placement: each JSON key holds a list of banner for one
 * slot, except h, which carries a single chatRedBadBanner task entry.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * a to e and g are non-null, so a Kotlin-aware Moshi adapter rejects a missing or null value
 * there; the rest may be absent. list sits in the class body, so equals, hashCode, toString and
 * copy ignore it.
 */
data class bannerList(
    @Json(name = "a")
    val a: List<banner>,
    @Json(name = "b")
    val b: List<banner>,
    @Json(name = "c")
    val c: List<banner>,
    @Json(name = "d")
    val d: List<banner>,
    @Json(name = "e")
    val e: List<banner>,
    @Json(name = "f")
    val f: List<banner>?,
    @Json(name = "g")
    val g: List<banner>,
    @Json(name = "h") //任务banner
    val h: chatRedBadBanner?,
    @Json(name = "i") //首页 浮窗 左侧banner
    val i: List<banner>?,
    @Json(name = "j") //启动页  左侧banner
    val j: List<banner>?,
    @Json(name = "k") //聊天触发弹窗banner
    val k: List<banner>?,
    @Json(name = "l") //热门榜单右侧广告bananer
    val l: List<banner>?,
    @Json(name = "m") //任务中心广告bananer
    val m: List<banner>?,
    @Json(name = "n") //直播间公告条消息
    val n: List<banner>?,
    @Json(name = "o") //直播间礼物右侧广告bananer
    val o: List<banner>?,
    @Json(name = "p") //直播间关注弹窗bananer
    val p: List<banner>?,
    @Json(name = "q") // 直播间顶部banner
    val q: List<banner>?,
    @Json(name = "r") //直播间底部banner
    val r: List<banner>?,
    @Json(name = "s") //直播间right banner
    val s: List<banner>?,
    @Json(name = "u") //跳转结束页banner顶部
    val u: List<banner>?,
    @Json(name = "v") //跳转结束页banner底部
    val v: List<banner>?,
    @Json(name = "goddessBanner")
    val goddessBanner: List<banner>?

) {
    // Read by HomeDialogManager's newbie gift dialog.
    var list: List<banner>? = null
}
