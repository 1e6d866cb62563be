package com.daltavia.pins_conversation.viewmodel

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * No buffer, so emit suspends until every subscriber receives it, and tryEmit returns false
 * whenever any subscriber is active.
 */
internal val ConversationViewModelLoadMoreFlow = MutableSharedFlow<Any?>()
