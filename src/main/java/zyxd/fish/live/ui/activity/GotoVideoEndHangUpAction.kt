/*
 * Callback that resets the shared Constants.isHangUp flag to false when invoked.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.Constants

object GotoVideoEndHangUpAction : () -> Unit {
    override fun invoke() {
        Constants.isHangUp = false
    }
}
