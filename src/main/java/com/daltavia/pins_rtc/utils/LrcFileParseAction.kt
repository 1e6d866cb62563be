/*
 * Parses one fixed lyric file, running the caller's cancellation check from inside the parser's
 * callback.
 */
package com.daltavia.pins_rtc.utils

import java.io.File

private class LrcFileParseAction(private val musicFile: File) : (() -> Unit) -> List<*>? {
    override fun invoke(checkCancelled: () -> Unit): List<*>? =
        LrcUtils.parseLrc(musicFile) { checkCancelled() }
}
