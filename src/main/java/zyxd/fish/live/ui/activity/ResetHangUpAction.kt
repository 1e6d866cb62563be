/*
 * Clears the shared Constants.isHangUp flag each time it is invoked.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.Constants

internal object ResetHangUpAction : () -> Unit {
    override fun invoke() {
        Constants.isHangUp = false
    }
}
