package com.daltavia.pins_conversation.viewmodel

import com.daltavia.pins_conversation.repository.ConversationIMRepository

// Lazy initializer for the view model's IM repository
internal val ImRepository: () -> ConversationIMRepository = { ConversationIMRepository() }
