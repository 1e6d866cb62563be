package com.daltavia.pins_conversation.fragment

import com.daltavia.pins_conversation.adapter.ConversationAdapter

/**
 * Provider for the conversation adapter used by [ConversationFragment].
 *
 * The adapter is created with its default arguments.
 */
internal object ConversationAdapterProvider : () -> ConversationAdapter {
    /**
     * Each call builds a new adapter, so callers that need one shared instance must keep the first
     * result.
     */
    override fun invoke(): ConversationAdapter {
        return ConversationAdapter()
    }
}
