/*
 * Cleanup ignores the cause and runs the same for any Throwable or null; the shared task map is
 * keyed by bundle name.
 */
package com.callenia.baselibrary.web.game

/**
 * 协程取消时：取消下载任务并从任务表中移除，下载完成回调走 taskEnd(COMPLETED)。
 */
internal class DownloadBundleCancelHandler(
    private val task: DownloadTask,
    private val bundle: BundleInfo,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        task.cancel()
        OfflineH5Manager.bundleDownloadTasks.remove(bundle.name)
    }
}
