/*
 * Reacts to account events by forwarding them to two app-scoped view models. Login sets the cached
 * login state and loads app config for the current user id, and logout clears the account and
 * resets chat-room info. The update methods request switch or banner config for the current user
 * id, with one variant that suspends.
 */
package zyxd.fish.live.app.global

import com.callenia.baselibrary.utils.CacheDataUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.viewmodel.GlobalAppConfigViewModel
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomViewModel
import com.daltavia.pins_common.interf.IAccountState

/**
 * 配置用户状态
 */
class GlobalAccountStateManager : IAccountState {
    private val TAG = "GlobalAccountStateManager"

    /**
     * Both view models are fetched lazily from the app-wide provider, so the shared instance is
     * first obtained when an account event needs it, not when this manager is built.
     */
    private val appConfigViewModel: GlobalAppConfigViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(GlobalAppConfigViewModel::class.java)
    }

    private val globalRoomViewModel: GlobalChatRoomViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(GlobalChatRoomViewModel::class.java)
    }
    override fun onUserLogin(type: String) {
        CacheDataUtils.loginState = true
        appConfigViewModel.initAppConfig(AppAccountHelper.getUserId())
    }

    override fun onUserLogout() {
        AppAccountHelper.resetAccount()
        globalRoomViewModel.resetRoomInfo()
    }

    override fun updateSwitchConfig() {
        appConfigViewModel.requestSwitchConfig(AppAccountHelper.getUserId())
    }

    override suspend fun updateSwitchConfigSuspend() {
        appConfigViewModel.requestSwitchConfigSuspend(AppAccountHelper.getUserId())
    }

    override fun updateBanner() {
        appConfigViewModel.requestUserBannerConfig(AppAccountHelper.getUserId())
    }
}
