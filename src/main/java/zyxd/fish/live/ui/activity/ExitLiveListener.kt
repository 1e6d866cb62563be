/*
 * Room listener that finishes the fragment's activity on exitLiveRoom and ignores openLiveRed.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.utils.LiveRoomListener

class ExitLiveListener(
    private val fragment: LiveRoomFragment
) : LiveRoomListener {
    override fun exitLiveRoom() {
        fragment.finishActivity()
    }

    override fun openLiveRed() {
    }
}
