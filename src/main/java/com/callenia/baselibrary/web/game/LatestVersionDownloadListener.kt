/*
 * Bridges one download task back into a suspended coroutine. When the task ends with COMPLETED,
 * the config is parsed through OfflineH5Manager.parseConfigJson, and a non-null entity resumes the
 * continuation with success. A null entity, or any other end cause, resumes it with an exception
 * instead. The shared resumed flag goes unchanged to each resume helper, and the current task is
 * cleared after either outcome.
 */
package com.callenia.baselibrary.web.game

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CancellableContinuation

class LatestVersionDownloadListener(
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<OfflineInfoEntity?>
) : DownloadListener {
    override fun taskStart(task: DownloadTask) {
        OfflineH5Manager.log("json下载: 任务开始")
    }

    override fun taskEnd(
        task: DownloadTask,
        cause: EndCause,
        realCause: Exception?
    ) {
        OfflineH5Manager.log("json下载: 任务结束, cause: ${cause.name}")
        if (cause == EndCause.COMPLETED) {
            OfflineH5Manager.parseConfigJson()?.let {
                OfflineH5Manager.log("entity name: ${it.name}")
                OfflineH5Manager.latestVersionResumeSuccess(resumed, continuation, it)
            } ?: run {
                OfflineH5Manager.log( "entity is null", false)
                OfflineH5Manager.latestVersionResumeFailure(resumed, continuation, Exception("entity is null"))
            }
        } else {
            // If realCause is null, the template inserts the text null at the end of the message.
            val failureMessage = "json下载: 任务失败 ${cause.name}, ${realCause?.message}"
            OfflineH5Manager.log(failureMessage, false)
            OfflineH5Manager.latestVersionResumeFailure(resumed, continuation, Exception(failureMessage))
        }
        OfflineH5Manager.clearCurrentTask(task)
    }

}
