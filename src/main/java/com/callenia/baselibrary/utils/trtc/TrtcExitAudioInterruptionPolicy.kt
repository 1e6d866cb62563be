/*
 * Notifies the owner on TRTC exit only for VOICE playback with a callback.
 */
package com.callenia.baselibrary.utils.trtc

object TrtcExitAudioInterruptionPolicy {

    fun shouldNotifyOwner(type: RingToneType, callbackIsPresent: Boolean): Boolean {
        return type == RingToneType.VOICE && callbackIsPresent
    }
}
