package com.daltavia.pins_conversation.viewmodel

import com.therouter.TheRouter
import com.daltavia.pins_common.router.service.IConversationService

/**
 * Resolved on first use, not when the file is loaded.
 */
private val ConversationViewModelConversationRouter = lazy { TheRouter.get(IConversationService::class.java) }
