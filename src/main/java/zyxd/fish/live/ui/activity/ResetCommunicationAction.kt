/*
 * Clears the shared Constants.isCommunication flag each time it is invoked.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.Constants

internal object ResetCommunicationAction : () -> Unit {
    override fun invoke() {
        Constants.isCommunication = false
    }
}
