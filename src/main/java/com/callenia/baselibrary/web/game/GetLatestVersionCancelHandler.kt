/*
 * Ignores the cause; after cancelling the task, hands that same task to
 * OfflineH5Manager.clearCurrentTask.
 */
package com.callenia.baselibrary.web.game

/**
 * 当协程取消时，取消对应的下载任务，避免继续下载
 */
internal class GetLatestVersionCancelHandler(
    private val task: DownloadTask,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        task.cancel()
        OfflineH5Manager.clearCurrentTask(task)
    }
}
