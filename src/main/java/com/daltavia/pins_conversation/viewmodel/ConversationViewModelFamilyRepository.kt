package com.daltavia.pins_conversation.viewmodel

import com.daltavia.pins_conversation.repository.ConversationFamilyRepository

/**
 * Instance created lazily and shared after first access.
 */
private val ConversationViewModelFamilyRepository = lazy { ConversationFamilyRepository() }
