package com.daltavia.pins_conversation.fragment

import com.daltavia.pins_conversation.manager.UnrepliedHeaderManagerImpl
import com.daltavia.pins_conversation.repository.ConversationUnrepliedRepository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector responsible for updating the unreplied header manager when new unread count
 * values are emitted. Data retrieval is handled by [UnrepliedHeaderLoader].
 */
internal class UnrepliedHeaderCollector(
    private val manager: UnrepliedHeaderManagerImpl
) : FlowCollector<Int> {

    /**
     * The title is read from the repository on every emission, so a changed title shows up on the
     * next count.
     */
    override suspend fun emit(value: Int) {
        manager.updateInfo(ConversationUnrepliedRepository.getInstance().title(), value)
    }
}
