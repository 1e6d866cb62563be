/*
 * A successful start returns true untouched; a failure resets state, queues onPlayBegin(1) and
 * returns false.
 */
package com.callenia.baselibrary.utils.trtc

internal class AudioPlaybackStartResultHandler(
    private val callbackDispatcher: AudioCallbackDispatcher
) {

    fun handle(
        started: Boolean,
        resetState: () -> Unit,
        onPlayBegin: ((Int) -> Unit)?
    ): Boolean {
        if (started) {
            return true
        }

        // Reset runs synchronously, before the callback is queued.
        resetState()
        if (onPlayBegin != null) {
            callbackDispatcher.dispatch({ onPlayBegin(1) })
        }
        return false
    }
}
