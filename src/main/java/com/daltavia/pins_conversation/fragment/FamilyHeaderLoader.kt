package com.daltavia.pins_conversation.fragment

/**
 * Loader for family header information. It collects the [UserFamilyInfoBean] flow from
 * the view model and delegates the update to [FamilyHeaderCollector].
 */
internal class FamilyHeaderLoader(
    private val fragment: ConversationFragment
) {
    /**
     * Suspends for as long as the flow keeps emitting, so it should run in a coroutine whose
     * cancellation ends it.
     */
    suspend fun load() {
        fragment.viewModel.queryFamilyConversation()
            .collect(FamilyHeaderCollector(fragment))
    }
}
