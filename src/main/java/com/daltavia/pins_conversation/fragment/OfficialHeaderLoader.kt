package com.daltavia.pins_conversation.fragment

import com.daltavia.pins_conversation.widget.OfficialHeaderView

/**
 * Loader responsible for updating the official header view with the latest information.
 * It queries the view model for [OfficialInfoBean] updates and delegates the UI
 * state update to [OfficialHeaderCollector].
 *
 * @param fragment the host fragment providing access to the view model.
 * @param view the official header view to update.
 */
internal class OfficialHeaderLoader(
    private val fragment: ConversationFragment,
    private val view: OfficialHeaderView
) {
    /**
     * Suspends until the official flow completes or the calling coroutine is cancelled; a new
     * collector is made for each load call.
     */
    suspend fun load() {
        fragment.viewModel.queryOfficialConversation()
            .collect(OfficialHeaderCollector(view))
    }
}
