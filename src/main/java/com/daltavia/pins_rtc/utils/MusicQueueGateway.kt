package com.daltavia.pins_rtc.utils

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean

/** Loads and edits a room's music queue. */
interface MusicQueueGateway {
    suspend fun loadFirstPage(roomId: Long): List<ChatRoomMusicItemBean>?
    suspend fun loadAll(roomId: Long): List<ChatRoomMusicItemBean>?
    /**
     * The result reports whether the removal succeeded. A failed call does not throw through this
     * signature.
     */
    suspend fun remove(roomId: Long, item: ChatRoomMusicItemBean): Boolean
}
