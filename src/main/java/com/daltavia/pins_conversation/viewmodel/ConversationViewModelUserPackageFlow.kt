package com.daltavia.pins_conversation.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds only the latest value, starting null; setting an equal value notifies no one.
 */
internal val ConversationViewModelUserPackageFlow = MutableStateFlow<Any?>(null)
