/*
 * Accepts a gift event result and ignores every code and payload.
 */
package zyxd.fish.live.ui.family

import zyxd.fish.live.callback.CallBackAny

class GiftEventBackCallback : CallBackAny {
    override fun onBack(code: Int, msg: String?, data: Any?) {
    }
}
