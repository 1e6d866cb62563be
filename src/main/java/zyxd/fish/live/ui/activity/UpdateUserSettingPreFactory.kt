/*
 * Factory function object that creates a fresh UpdateUserSettingPre on every invocation.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.mvp.presenter.UpdateUserSettingPre

internal object UpdateUserSettingPreFactory : () -> UpdateUserSettingPre {
    override fun invoke(): UpdateUserSettingPre {
        return UpdateUserSettingPre()
    }
}
