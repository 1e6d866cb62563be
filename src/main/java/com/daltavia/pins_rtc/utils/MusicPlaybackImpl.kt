/*
 * Forwards the coordinator's start and stop requests straight to the player helper. The generation
 * and result callback pass through unchanged.
 */
package com.daltavia.pins_rtc.utils

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean

/** Adapts [MusicPlayerHelper] to [MusicPlayback] for the advance coordinator. */
internal class MusicPlaybackImpl(private val helper: MusicPlayerHelper) : MusicPlayback {

    override fun start(
        track: ChatRoomMusicItemBean,
        generation: Long,
        onResult: (Boolean) -> Unit
    ) {
        helper.startTrack(track, generation, onResult)
    }

    override fun stop() {
        helper.stop()
    }
}
