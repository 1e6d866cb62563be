/*
 * Invokes the reject callback only when the banner is visible, enabled and has a non-blank caller
 * id, and returns whether it ran.
 */
package zyxd.fish.live.function.video.incomingbanner

object IncomingCallRejectCoordinator {
    fun reject(
        isVisible: Boolean,
        isEnabled: Boolean,
        callerId: String,
        reject: () -> Unit
    ) : Boolean {
        if (!isVisible ||
            !isEnabled ||
            callerId.isBlank()
        ) {
            return false
        }
        reject.invoke()
        return true
    }
}
