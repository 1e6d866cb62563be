/*
 * LiveRoomListener whose exitLiveRoom and openLiveRed callbacks both do nothing.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.utils.LiveRoomListener

class NoopLiveRoomListenerA : LiveRoomListener {
    override fun exitLiveRoom() {
    }

    override fun openLiveRed() {
    }
}
