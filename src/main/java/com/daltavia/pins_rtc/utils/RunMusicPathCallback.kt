package com.daltavia.pins_rtc.utils

/** Runs a music-resolve callback. */
private fun runMusicPathCallback(callback: () -> Unit) {
    // Runs the callback on the caller's thread, synchronously.
    callback()
}
