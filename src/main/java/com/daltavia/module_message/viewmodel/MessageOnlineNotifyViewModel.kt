/*
 * Loads the online-notify message list into a flow that replays the latest list, and clears the
 * unread count of the online-notify conversation. The two calls are independent, and the screen
 * triggers each of them.
 */
package com.daltavia.module_message.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltavia.module_message.repository.OnlineNotifyMessageRepository
import com.daltavia.pins_conversation.repository.ConversationIMRepository
import com.daltavia.pins_imbase.bean.OnlineNotifyBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 上线通知页：上线通知会话的消息列表，进入页面时清零它的未读。
 */
class MessageOnlineNotifyViewModel : ViewModel() {

    private val repository by lazy { OnlineNotifyMessageRepository() }
    private val imRepository by lazy { ConversationIMRepository() }

    /**
     * Replay 1 keeps the last list, so a collector that subscribes after loading still gets it.
     */
    private val _messageListFlow = MutableSharedFlow<List<OnlineNotifyBean.Body>>(replay = 1)
    val messageListFlow = _messageListFlow.asSharedFlow()

    fun clearUnread() {
        // The conversation key and both labels are fixed here, not taken from the loaded messages.
        imRepository.clearUnreadMessage("c2c_system_online_notify", "上线通知", "上线通知")
    }

    fun loadMessageList() {
        viewModelScope.launch { _messageListFlow.emit(repository.getMessageList()) }
    }
}
