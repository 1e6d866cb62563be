/*
 * Download lifecycle callbacks with empty default bodies, so implementers override only what they
 * need; DownloadTask invokes them on IO threads.
 */
package com.callenia.baselibrary.web.game

interface DownloadListener {
    fun taskStart(task: DownloadTask){}
    fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long){}
    fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?){}
}
