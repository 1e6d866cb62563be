/*
 * Keeps the IM SDK logged in as the app's cached user and copies the cached nickname and avatar
 * into the IM profile. checkLogin reports 1 or 0 through its callback, after logging in if needed.
 */
package zyxd.fish.live.manager

import com.callenia.baselibrary.callback.CallbackInt
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.imlib.call.LoginAgent

/**
 * IM 登录与自身资料同步
 */
object IMLoginManager {

    @JvmStatic
    fun init() {
        LoginAgent.login()
    }

    /**
     * 已登录当前用户时回调 1；否则先登录，成功回调 1，失败回调 0
     */
    @JvmStatic
    fun checkLogin(callback: CallbackInt) {
        val userId = CacheData.mUserId.toString()
        val manager = V2TIMManager.getInstance()
        // Counts as logged in only when the SDK is logged in as this exact user id. A different
        // logged-in user triggers a fresh login with the cached signature.
        if (manager.loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED && manager.loginUser == userId) {
            callback.onBack(1)
            return
        }
        manager.login(userId, CacheData.mSig, object : V2TIMCallback {
            override fun onSuccess() = callback.onBack(1)
            override fun onError(code: Int, desc: String?) = callback.onBack(0)
        })
    }

    /**
     * 把缓存的昵称和头像同步到 IM 资料
     */
    @JvmStatic
    fun updateSelfInfo() {
        val info = V2TIMUserFullInfo()
        info.setNickname(CacheData.mNick)
        info.setFaceUrl(CacheData.mAvatar)
        // No callback is given, so a failed profile update is not reported.
        V2TIMManager.getInstance().setSelfInfo(info, null)
    }
}
