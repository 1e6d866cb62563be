package com.daltavia.module_chatroom.viewmodel

/** Refreshes seats only for a callback of the current room with nothing outstanding and a valid seat. */
internal object MusicSeatRefreshPolicy {
    fun shouldRefresh(
        callbackRoomId: Long,
        currentRoomId: Long,
        outstandingCount: Long,
        callbackSeatId: Int
    ): Boolean =
        callbackRoomId > 0L && callbackRoomId == currentRoomId && outstandingCount <= 0L &&
            callbackSeatId >= 0
}
