/*
 * Toggles two account switches on the server. Each method reads the switch's current value from
 * the global switch flow and requests the opposite value. The request result is not read here. A
 * non-SVIP user asking for the disturb switch gets a one-shot UI event instead, emitted without
 * suspending.
 */
package com.daltavia.module_message.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.CacheData
import com.daltavia.module_message.bean.HomeMessageUiEvent
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import com.daltavia.pins_conversation.repository.ConversationApiRepository
import com.daltavia.pins_conversation.repository.request.UpdateSettingReq
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 消息页顶部的开关：缘分天使与勿扰模式（勿扰模式是 SVIP 的功能，非 SVIP 去会员中心）。
 * 设置成功后 ConversationApiRepository 会刷新开关配置。
 */
class HomeMessageViewModel : ViewModel() {

    private val apiRepository by lazy { ConversationApiRepository() }

    /**
     * With one spare buffer slot, tryEmit can succeed without suspending while a collector is
     * busy. With no subscriber at all, the event is dropped, because nothing is replayed.
     */
    private val _uiEvent = MutableSharedFlow<HomeMessageUiEvent>(extraBufferCapacity = 1)
    val uiEvent = _uiEvent.asSharedFlow()

    fun updateFateSwitchSetting() {
        // A missing config counts as off. Off sends fate = 1 and on sends 0, so a null config asks
        // to turn the switch on.
        val fateOn = GlobalSwitchHelper.switchConfigFlow.value?.fateSwitch ?: false
        viewModelScope.launch {
            apiRepository.updateSetting(UpdateSettingReq(AppAccountHelper.getUserId(), fate = if (fateOn) 0 else 1))
        }
    }

    fun updateDisturbSwitchSetting() {
        // The SVIP check comes before the switch is read, so no request is sent for non-SVIP
        // users.
        if (!CacheData.isSVip) {
            _uiEvent.tryEmit(HomeMessageUiEvent.StartVipMemberCenterActivity)
            return
        }
        val disturbOn = GlobalSwitchHelper.switchConfigFlow.value?.disturbSwitch ?: false
        viewModelScope.launch {
            apiRepository.updateSetting(UpdateSettingReq(AppAccountHelper.getUserId(), disturb = if (disturbOn) 0 else 1))
        }
    }
}
