package com.daltavia.pins_conversation.viewmodel

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * With one buffered slot and DROP_OLDEST, a fresh completion replaces one not yet collected.
 */
internal val ConversationViewModelLoadMoreCompleteFlow = MutableSharedFlow<Any?>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
)
