/*
 * Reacts to login and logout, and refreshes switch config (plain or suspending) and banners.
 */
package com.daltavia.pins_common.interf

interface IAccountState {
    /**
     * 登录态改变 - 登录
     */
    fun onUserLogin(userId: String)

    /**
     * 登录态改变 - 退出登录
     */
    fun onUserLogout()

    suspend fun updateSwitchConfigSuspend()

    fun updateSwitchConfig()

    fun updateBanner()
}
