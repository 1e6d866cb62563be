package zyxd.fish.live.utils

/**
 * Buttons of DialogHelper's two-button dialogs: openLiveRed is the left one, exitLiveRoom the right.
 */
interface LiveRoomListener {
    fun exitLiveRoom()
    fun openLiveRed()
}
