/*
 * Queues onPlayEnd(1) through the dispatcher, and does nothing when no callback is given.
 */
package com.callenia.baselibrary.utils.trtc

internal class AudioPlaybackTerminationNotifier(
    private val callbackDispatcher: AudioCallbackDispatcher
) {

    fun notifyTermination(onPlayEnd: ((Int) -> Unit)?) {
        if (onPlayEnd == null) {
            return
        }
        callbackDispatcher.dispatch({ onPlayEnd(1) })
    }
}
