package com.daltavia.pins_rtc.utils

/**
 * Where the current track came from.
 */
enum class TrackSource {
    /**
     * The track came from an IM message.
     */
    IM,
    PLAYLIST_SYNC,
    MANUAL,
}
