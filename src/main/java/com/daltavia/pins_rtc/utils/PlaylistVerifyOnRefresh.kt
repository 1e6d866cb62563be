/*
 * For any room id, asks the coordinator to verify an empty playlist.
 */
package com.daltavia.pins_rtc.utils

internal class PlaylistVerifyOnRefresh(private val helper: MusicPlayerHelper) : (Long) -> Unit {
    override fun invoke(roomId: Long) {
        helper.advanceCoordinator.verifyEmptyPlaylistFromServer()
    }
}
