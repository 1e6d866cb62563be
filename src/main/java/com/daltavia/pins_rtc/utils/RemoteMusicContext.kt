package com.daltavia.pins_rtc.utils

/** Remote playback tagged with the room generation it belongs to. */
data class RemoteMusicContext(
    val roomGeneration: Long,
    val playback: RemoteMusicPlayback
)
