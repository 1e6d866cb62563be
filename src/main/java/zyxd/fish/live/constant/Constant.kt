package zyxd.fish.live.constant

import com.callenia.baselibrary.utils.CacheData

/**
 * Built once when Constant is first accessed, so it keeps the user id current at that moment.
 */
object Constant {
    // 打招呼
    val APP_HELLO_NEW = "client/userData/" + CacheData.mUserId+"/hello/"

    // 语聊价格
    private var voiceCharge = -1

    // 视频价格
    private var videoCharge = -1
}
