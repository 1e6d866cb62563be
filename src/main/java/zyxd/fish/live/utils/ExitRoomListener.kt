/*
 * Callback that confirms a room exit; fromType defaults to 0.
 */
package zyxd.fish.live.utils

/**
 * 监听直播是否退出
 */
interface ExitRoomListener {
    fun sureExitRoom(source: String, fromType: Int = 0)
}
