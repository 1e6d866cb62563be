/*
 * Creates a fresh VideoDownloadHelper on every call, always passing the same fixed name string.
 */
package com.daltavia.pins_rtc.utils

import com.callenia.baselibrary.helper.VideoDownloadHelper

internal object LrcDownloadHelperFactory : () -> VideoDownloadHelper {
    override fun invoke(): VideoDownloadHelper = VideoDownloadHelper("chatRoomSongLRCDir")
}
