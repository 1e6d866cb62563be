package zyxd.fish.live.manager

import zyxd.fish.live.data.CacheData
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager

/**
 * The Huawei device login authorization switch of the privacy settings: its state (1 granted, 0
 * not) is kept on the device, and each change is sent to the server (login/hwMsgAuth).
 */
object HuaWeiAuthManager {
    @JvmStatic
    fun authorState(): Int = CacheData.huaWeiAuthorState

    @JvmStatic
    fun report(state: Int) {
        CacheData.huaWeiAuthorState = state
        RequestManager.sendHuaWeiAuthor(state, null, object : RequestBack() {})
    }
}
