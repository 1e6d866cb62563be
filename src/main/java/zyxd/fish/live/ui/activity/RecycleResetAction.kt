/*
 * Callback that resets the shared Constants.isCommunication flag to false when invoked.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.Constants

object RecycleResetAction : () -> Unit {
    override fun invoke() {
        Constants.isCommunication = false
    }
}
