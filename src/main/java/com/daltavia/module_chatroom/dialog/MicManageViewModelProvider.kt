/*
 * Gets GlobalChatRoomMicManageViewModel from ArmsUtils.appViewModelProvider();
 * ViewModelProvider.get creates it once per store and afterwards returns that same instance.
 */
package com.daltavia.module_chatroom.dialog

import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomMicManageViewModel

internal object MicManageViewModelProvider : Function0<GlobalChatRoomMicManageViewModel> {

    override fun invoke(): GlobalChatRoomMicManageViewModel {
        return ArmsUtils.appViewModelProvider().get(GlobalChatRoomMicManageViewModel::class.java)
    }
}
