/*
 * Passes a message callback on to the family chat screen, and opens the family box only when the
 * code is 1.
 */
package zyxd.fish.live.ui.family

import zyxd.fish.live.callback.MsgCallback

class ClickFamilyBoxCallback(private val activity: FamilyChatActivity) : MsgCallback {
    override fun onUpdate(code: Int) {
        if (code == 1) {
            activity.clickFamilyBox()
        }
    }
}
