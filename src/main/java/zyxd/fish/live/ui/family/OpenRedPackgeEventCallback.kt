/*
 * Reloads the family chat's red packet history when the callback reports code 1.
 */
package zyxd.fish.live.ui.family

import zyxd.fish.live.callback.CallbackInt

class OpenRedPackgeEventCallback(private val activity: FamilyChatActivity) : CallbackInt {
    override fun onCallback(code: Int) {
        if (code == 1) {
            activity.getRedpackgeHistory()
        }
    }
}
