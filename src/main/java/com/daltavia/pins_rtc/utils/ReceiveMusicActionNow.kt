package com.daltavia.pins_rtc.utils

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import com.daltavia.pins_rtc.interfaces.MusicActionType

/** Hands a server broadcast for the current room to the coordinator; refreshes UI if accepted. */
internal fun MusicPlayerHelper.receiveMusicActionNow(
    roomId: Long,
    musicInfo: ChatRoomMusicItemBean,
    sequence: Long
) {
    if (roomId <= 0L || roomId != mRoomId) return
    // The coordinator uses the sequence to decide acceptance; the UI refreshes only when it
    // returns true.
    if (advanceCoordinator.receiveServerBroadcast(musicInfo, sequence)) {
        callbackResult(MusicActionType.REFRESH_MUSIC_PLAY, null)
    }
}
