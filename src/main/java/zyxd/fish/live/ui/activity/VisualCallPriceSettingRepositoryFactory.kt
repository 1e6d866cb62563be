/*
 * Singleton factory that builds a new VisualCallPriceSettingRepository on each invoke, so callers
 * never share an instance.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.function.visual_setting.VisualCallPriceSettingRepository

internal object VisualCallPriceSettingRepositoryFactory : () -> VisualCallPriceSettingRepository {
    override fun invoke(): VisualCallPriceSettingRepository {
        return VisualCallPriceSettingRepository()
    }
}
