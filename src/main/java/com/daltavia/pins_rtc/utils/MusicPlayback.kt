/*
 * Declares starting a track with a generation number and a Boolean result callback, and stopping
 * playback.
 */
package com.daltavia.pins_rtc.utils

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean

/** 抽象歌曲音频的下载和播放。 */
interface MusicPlayback {
    fun start(
        track: ChatRoomMusicItemBean,
        generation: Long,
        onResult: (Boolean) -> Unit,
    )

    fun stop()
}
