/*
 * Declares one callback with no payload and extends no base view interface.
 */
package zyxd.fish.live.mvp.contract

interface UpdateUserSettingView {

    fun updateUserSettingBack()
}
