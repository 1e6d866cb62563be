/*
 * Connects download callbacks to a suspended caller: taskEnd removes the bundle's entry from the
 * shared task map, then resumes through downloadBundleResumeOnce. The resumed flag is passed along
 * with it, shared with whoever built the listener.
 */
package com.callenia.baselibrary.web.game

import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 分包下载 listener，成功时用 zipPath 恢复协程，失败时用 null 恢复协程。
 */
class DownloadBundleListener(
    private val bundle: BundleInfo,
    private val zipPath: String,
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<String?>,
) : DownloadListener {

    override fun taskStart(task: DownloadTask) {
        OfflineH5Manager.log("分包下载开始: ${bundle.name}")
    }

    /**
     * Any end cause other than COMPLETED counts as failure and resumes with null; the map entry is
     * removed first in both cases.
     */
    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        OfflineH5Manager.bundleDownloadTasks.remove(bundle.name)
        if (cause == EndCause.COMPLETED) {
            OfflineH5Manager.log("分包下载完成: ${bundle.name}")
            OfflineH5Manager.downloadBundleResumeOnce(resumed, continuation, zipPath)
        } else {
            OfflineH5Manager.log("分包下载失败: ${bundle.name}, ${realCause?.message}", false)
            OfflineH5Manager.downloadBundleResumeOnce(resumed, continuation, null)
        }
    }
}
