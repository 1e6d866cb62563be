package com.daltavia.pins_conversation.viewmodel

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * tryEmit never fails here; when a value is still buffered, the older one is dropped so only the
 * latest is kept.
 */
internal val ConversationViewModelInitLoadFlow = MutableSharedFlow<Any?>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
)
