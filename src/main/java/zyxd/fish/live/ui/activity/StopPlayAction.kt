/*
 * Stops the fragment's player when invoked, and does nothing if mLivePlayr is null.
 */
package zyxd.fish.live.ui.activity

class StopPlayAction(private val fragment: LiveRoomFragment) : () -> Unit {
    override fun invoke() {
        fragment.mLivePlayr?.stopPlay()
    }
}
