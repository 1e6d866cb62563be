/*
 * Builds a new CallPageHelper on each invocation, so it can serve as a lazy initializer.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.manager.CallPageHelper

internal object CallPageHelperFactory : () -> CallPageHelper {
    override fun invoke(): CallPageHelper = CallPageHelper()
}
