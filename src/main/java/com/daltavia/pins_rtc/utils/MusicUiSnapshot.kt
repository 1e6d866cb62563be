/*
 * Builds the UI snapshot by letting one flag choose the remaining time and lyric position
 * together, from either the local or the remote source, so the two are never mixed.
 */
package com.daltavia.pins_rtc.utils

import com.daltavia.pins_rtc.bean.LrcEntry

/** Immutable lyrics, remaining time and lyric position shown by the music UI. */
internal data class MusicUiSnapshot(
    val lyrics: List<LrcEntry?>,
    val remainingTime: String,
    val lyricPosition: Int
) {
    companion object {
        /**
         * The lyrics are copied with toList, so later edits to the caller's list do not reach the
         * snapshot.
         */
        fun create(
            lyrics: List<LrcEntry?>,
            isLocal: Boolean,
            localRemainingTime: String,
            localLyricPosition: Int,
            remoteRemainingTime: String,
            remoteLyricPosition: Int
        ): MusicUiSnapshot = MusicUiSnapshot(
            lyrics = lyrics.toList(),
            remainingTime = if (isLocal) localRemainingTime else remoteRemainingTime,
            lyricPosition = if (isLocal) localLyricPosition else remoteLyricPosition
        )
    }
}
