package com.daltavia.pins_conversation.viewmodel

import com.daltavia.pins_conversation.repository.ConversationApiRepository

/**
 * Created on first access of value, then reused for every later access.
 */
private val ConversationViewModelApiRepository = lazy { ConversationApiRepository() }
