/*
 * Turns download callbacks into at most one success or failure, run through dispatch and dropped
 * once isCurrent is false. Success needs the file to match expectedFile by path and be a non-empty
 * regular file.
 */
package com.daltavia.pins_rtc.utils

import com.callenia.baselibrary.helper.IDownloadListener
import java.io.File

/** 桥接异步下载回调，并要求返回文件与当前预期文件完全匹配。 */
internal class MusicPlaybackDownloadListener(
    private val expectedFile: () -> File?,
    private val dispatch: (() -> Unit) -> Unit,
    private val isCurrent: () -> Boolean,
    private val onSuccess: (File) -> Unit,
    private val onFailure: () -> Unit,
) : IDownloadListener {

    /**
     * Set by the first delivered callback; later ones are ignored.
     */
    private var completed: Boolean = false

    override fun onDownloadSuccess(file: File) {
        deliver {
            if (MusicDownloadFileMatcher.matches(file, expectedFile()) && file != null &&
                file.isFile && file.length() > 0L
            ) {
                onSuccess(file)
            } else {
                onFailure()
            }
        }
    }

    override fun onDownloadFail() {
        deliver(onFailure)
    }

    private fun deliver(callback: () -> Unit) {
        dispatch {
            // A stale callback is dropped without setting completed.
            if (completed || !isCurrent()) {
                return@dispatch
            }
            completed = true
            callback()
        }
    }
}
