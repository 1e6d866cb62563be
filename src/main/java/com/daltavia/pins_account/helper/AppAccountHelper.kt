/*
 * Keeps the current user's account in one shared bean; getUserId refills it from CacheData when
 * its userId is 0, and resetAccount swaps in a blank bean.
 */
package com.daltavia.pins_account.helper

import com.callenia.baselibrary.utils.CacheData
import com.daltavia.pins_account.bean.AccountInfoBean
import com.daltavia.pins_common.manager.GlobalAppConfigManager

/**
 * 用户账号模块帮助类
 *
 */
object AppAccountHelper {

    var accountInfoBean: AccountInfoBean = AccountInfoBean()
        private set

    fun getUserId(): Long {
        val userId = accountInfoBean.userId
        if (userId == 0L) {
            // Copies cached fields only when CacheData.mUserId is above 0, then reports a login;
            // the cached id is returned either way, so 0 can still come back.
            handleLocalAccountInf("回收重启")
            return CacheData.mUserId
        }
        return userId
    }

    fun getUserName(): String? {
        return accountInfoBean.userName
    }

    fun getUserAvatar(): String? {
        return accountInfoBean.userAvatar
    }

    fun getUserSex(): Int {
        return accountInfoBean.sexType
    }

    fun isUserSelf(userId: Long): Boolean {
        // Compares with the in-memory id only, without getUserId's cache fallback.
        return accountInfoBean.userId == userId
    }

    /**
     * 重置当前账户信息
     */
    fun resetAccount() {
        accountInfoBean = AccountInfoBean()
    }

    /**
     * 处理本地留存下来的用户信息
     */
    private fun handleLocalAccountInf(from: String) {
        CacheData.apply {
            if (mUserId > 0) {
                accountInfoBean.apply {
                    userId = mUserId
                    token = mToken
                    userName = mNick
                    userAvatar = mAvatar
                    sexType = mSex
                    signature = mSig
                    ossServerPath = mOssPath
                }
                // Skipped when accountStateManager is null.
                GlobalAppConfigManager.appConfig.accountStateManager?.onUserLogin(from)
            }
        }
    }
}
