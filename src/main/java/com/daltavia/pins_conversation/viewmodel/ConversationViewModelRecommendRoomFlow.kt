package com.daltavia.pins_conversation.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Starts null; collectors always get the latest value, and equal values are not re-emitted.
 */
internal val ConversationViewModelRecommendRoomFlow = MutableStateFlow<Any?>(null)
