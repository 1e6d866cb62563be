package zyxd.fish.live.utils

/**
 * Buttons of a confirm dialog: exitLiveRoom is the confirm one, openLiveRed the cancel one.
 */
interface LiveRoomDialogListener {
    fun exitLiveRoom()
    fun openLiveRed()
}
