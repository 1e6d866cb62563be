/*
 * Factory callback that returns a new CallVideoRemindHelper instance on each invocation.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.manager.CallVideoRemindHelper

object VideoRemindHelperProvider : () -> CallVideoRemindHelper {

    override fun invoke(): CallVideoRemindHelper {
        return CallVideoRemindHelper()
    }
}
