package zyxd.fish.live.constant

import com.callenia.baselibrary.utils.CacheData

/**
 * APP_HELLO_NEW is built on each read, so it holds the user id current at that moment.
 */
object Constant {
    // Channels of the builds with a live-room beauty SDK (ConfigValue.CHANNEL): 火山 HuoShan, 视OO (FaceUnity), 银科 YingKe.
    // This app's channels (jml_*) are none of them, so its live room starts no beauty pipeline.
    const val BUILD_TYPE_1 = "huoshan"
    const val BUILD_TYPE_2 = "shioo"
    const val BUILD_TYPE_3 = "yingke"

    // 打招呼
    val APP_HELLO_NEW get() = "client/userData/" + CacheData.mUserId+"/hello/"

    // 语聊价格
    private var voiceCharge = -1

    // 视频价格
    private var videoCharge = -1
}
