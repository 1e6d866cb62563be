package zyxd.fish.live.ui.activity

/**
 * Runs the release action at most once.
 */
class CallRenderReleaseGate {
    private var released = false

    @Synchronized
    fun release(action: () -> Unit) {
        // Later calls return here, including calls made from inside action.
        if (released) return
        // Mark as released before running the action so repeated calls
        // return immediately.
        released = true
        // action runs while the lock is held; if it throws, released stays true and it is never
        // retried.
        action()
    }
}
