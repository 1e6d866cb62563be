/*
 * Holds app switch settings in memory: a plain family do-not-disturb flag set directly, and a
 * switch config bean published through a state flow that ignores null updates.
 */
package com.daltavia.pins_appconfig.helper

import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

object GlobalSwitchHelper {

    var familyDoNotDisturbSwitch: Boolean = false
        private set

    fun updateFamilyDoNotDisturbSwitch(familyDoNotDisturbSwitch: Boolean) {
        this.familyDoNotDisturbSwitch = familyDoNotDisturbSwitch
    }

    private val _switchConfigFlow = MutableStateFlow<SwitchConfigBean?>(null)
    val switchConfigFlow: StateFlow<SwitchConfigBean?> = _switchConfigFlow


    fun updateSwitchConfig(bean: SwitchConfigBean?) {
        bean ?: return
        _switchConfigFlow.value = bean
    }

    /**
     * Extension scoped to this object, so callers need it in scope; a null config reads as false,
     * and repeated values are dropped so collectors react only to changes.
     */
    fun Flow<SwitchConfigBean?>.observeC2COnlinePushSwitch(): Flow<Boolean> {
        return map { it?.c2cOnlinePushSwitch ?: false }.distinctUntilChanged()
    }
}
