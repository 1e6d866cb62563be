package com.daltavia.pins_conversation.fragment

import android.view.View

import com.daltavia.pins_conversation.manager.VisitorsHeaderManagerImpl

/**
 * Loader responsible for listening to the updates of the "who has seen me" users and
 * delegating the update to [VisitorsHeaderCollector].
 */
internal class VisitorsHeaderLoader(
    private val fragment: ConversationFragment,
    private val manager: VisitorsHeaderManagerImpl,
    private val view: View
) {
    /**
     * Collects until cancelled, so the caller's scope decides how long the header keeps updating.
     */
    suspend fun load() {
        fragment.viewModel.whoHasSeenMeFlow.collect(VisitorsHeaderCollector(manager, view))
    }
}
