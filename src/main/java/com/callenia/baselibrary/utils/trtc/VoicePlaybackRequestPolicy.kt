/*
 * A path is playable only if it is non-null and not blank.
 */
package com.callenia.baselibrary.utils.trtc

object VoicePlaybackRequestPolicy {
    fun isPlayablePath(path: String?): Boolean = !path.isNullOrBlank()
}
