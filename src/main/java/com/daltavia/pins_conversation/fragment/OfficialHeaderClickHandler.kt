package com.daltavia.pins_conversation.fragment

import com.daltavia.pins_conversation.router.ConversationRouter
import com.daltavia.pins_conversation.widget.OfficialHeaderView

/**
 * Handler used when clicking on the official header view. Launching the
 * corresponding activity is delegated to [ConversationRouter.launchMessageOfficialActivity].
 */
internal object OfficialHeaderClickHandler : (OfficialHeaderView) -> Unit {
    /**
     * The clicked view is ignored; every click opens the same official message screen, whatever
     * the header shows.
     */
    override fun invoke(it: OfficialHeaderView) {
        ConversationRouter.launchMessageOfficialActivity()
    }
}
