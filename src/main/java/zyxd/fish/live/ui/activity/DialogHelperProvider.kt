/*
 * Factory callback that creates a fresh DialogHelper every time it is invoked.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.utils.DialogHelper

object DialogHelperProvider : () -> DialogHelper {
    override fun invoke(): DialogHelper {
        return DialogHelper()
    }
}
