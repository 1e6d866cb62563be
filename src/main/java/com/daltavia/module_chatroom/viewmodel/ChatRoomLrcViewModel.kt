/*
 * Routes list updates through a buffered channel into the items StateFlow. updateItems queues a
 * copy of the caller's list and clearSafely queues an empty list. A single collector, started in
 * init, publishes each list it receives.
 */
package com.daltavia.module_chatroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChatRoomLrcViewModel : BaseViewModel() {

    private val _items = MutableStateFlow<List<Any>>(emptyList())
    val items = _items.asStateFlow()

    private val updateChannel = Channel<List<Any>>(Channel.BUFFERED)

    init {
        viewModelScope.launch {
            // The received list is copied into a new ArrayList before publishing, so the list in
            // items is never the one that was sent.
            updateChannel.consumeAsFlow().collect { newItems ->
                _items.value = ArrayList(newItems)
            }
        }
    }

    fun updateItems(newItems: List<Any>) {
        viewModelScope.launch {
            updateChannel.send(ArrayList(newItems))
        }
    }

    fun clearSafely() {
        viewModelScope.launch {
            updateChannel.send(emptyList())
        }
    }
}
