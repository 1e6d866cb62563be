/*
 * Reports a rejected voice request as a playback termination, passing on the optional callback.
 */
package com.callenia.baselibrary.utils.trtc

internal class VoiceRequestRejectionNotifier(
    private val terminationNotifier: AudioPlaybackTerminationNotifier
) {
    fun reject(function: ((Int) -> Unit)?) {
        terminationNotifier.notifyTermination(function)
    }
}
