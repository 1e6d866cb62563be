/*
 * Callbacks fired as tracks start and finish, the playlist ends, or the queue changes.
 */
package com.daltavia.pins_rtc.utils

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean

/** 歌曲播放和播放队列的推进事件。 */
interface MusicAdvanceEvents {
    fun onTrackStarted(track: ChatRoomMusicItemBean)
    fun onTrackFinished(track: ChatRoomMusicItemBean)
    fun onPlaylistFinished()
    fun onQueueChanged()
}
