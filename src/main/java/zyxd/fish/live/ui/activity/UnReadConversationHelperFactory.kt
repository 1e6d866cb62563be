/*
 * Function object returning a new UnReadConversationHelper on each call, usable wherever a factory
 * lambda is expected.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.manager.UnReadConversationHelper

internal object UnReadConversationHelperFactory : () -> UnReadConversationHelper {
    override fun invoke(): UnReadConversationHelper {
        return UnReadConversationHelper()
    }
}
