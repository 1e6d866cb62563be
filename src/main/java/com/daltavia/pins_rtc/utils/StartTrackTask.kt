package com.daltavia.pins_rtc.utils

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean

/**
 * Resolves the music path of a pending track if it may still be started for its generation.
 */
private class StartTrackTask(
    private val helper: MusicPlayerHelper,
    private val playMusic: ChatRoomMusicItemBean,
    private val generation: Long,
    private val musicUrl: String,
    private val onResult: (Any) -> Unit
) {
    fun run() {
        // A track whose generation is no longer allowed to start is dropped silently, and onResult
        // is never called for it.
        if (helper.advanceCoordinator.canStartPending(playMusic, generation)) {
            // The result callback is handed on unchanged, so it receives whatever checkMusicPath
            // reports for this generation.
            helper.checkMusicPath(
                musicUrl,
                playMusic.lyricUrl,
                playMusic,
                generation,
                onResult
            )
        }
    }
}
