/*
 * Stores the user's dialog choice in UserSession: "1" for exitLiveRoom and "2" for openLiveRed.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.cache.UserSession
import zyxd.fish.live.utils.LiveRoomDialogListener

class ChatLiveRoomListener : LiveRoomDialogListener {
    override fun exitLiveRoom() {
        UserSession.recordChoice( "1")
    }

    override fun openLiveRed() {
        UserSession.recordChoice("2")
    }
}
