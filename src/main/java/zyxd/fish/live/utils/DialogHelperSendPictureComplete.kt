/*
 * Passes a result code to the callback at most once. The shared flag is set before the callback
 * runs, so every later invocation is ignored, whatever its code.
 */
package zyxd.fish.live.utils

import kotlin.jvm.internal.Ref
import zyxd.fish.live.callback.CallbackInt

internal class DialogHelperSendPictureComplete(
    callbackDelivered: Ref.BooleanRef,
    callbackInt: CallbackInt
) : (Int) -> Unit {
    private val callbackDelivered: Ref.BooleanRef = callbackDelivered
    private val callbackInt: CallbackInt = callbackInt
    override fun invoke(code: Int) {
        if (!callbackDelivered.element) {
            callbackDelivered.element = true
            callbackInt.onCallback(code)
        }
    }
}
