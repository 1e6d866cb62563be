package com.daltavia.pins_rtc.utils

import com.daltavia.pins_rtc.interfaces.MusicActionType

/**
 * Reacts to a queue change in the current room.
 * @param settle true = request a refresh through the queue refresh window;
 *               false = refresh UI at once and verify an empty playlist with the server.
 */
internal fun MusicPlayerHelper.notifyMusicQueueChangedNow(
    roomId: Long,
    settle: Boolean
) {
    // Ignores non-positive ids and ids from a room other than the current one.
    if (roomId <= 0L || roomId != mRoomId) return
    if (settle) {
        // Settling defers the refresh to the window, so there is no immediate UI callback or
        // server check on this path.
        queueRefreshWindow.request(roomId)
    } else {
        callbackResult(MusicActionType.REFRESH_MUSIC_PLAY, null)
        advanceCoordinator.verifyEmptyPlaylistFromServer()
    }
}
