/*
 * Downloads one URL into a named file inside a directory on a coroutine, and reports start,
 * per-chunk progress and the outcome to a DownloadListener. A Builder checks the filename and
 * listener, and enqueue can start the task at once. download streams the HTTP body to disk and
 * reports COMPLETED. start catches cancellation and exceptions, deletes the partial file and
 * reports CANCELED or ERROR. cancel stops both the job and the task's own scope.
 */
package com.callenia.baselibrary.web.game

import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadTask private constructor(
    val url: String,
    private val targetDir: File,
    private val filename: String,
    private val listener: DownloadListener,
    private val connectTimeout: Int = 15000,
    private val readTimeout: Int = 15000
) {
    private var downloadJob: Job? = null
    /**
     * SupervisorJob keeps one failing child from cancelling the scope; once cancel has run, a
     * later start will not run the download.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val targetFile: File get() = File(targetDir, filename)

    fun start() {
        downloadJob = scope.launch {
            try {
                download()
            } catch (e: CancellationException) {
                // 取消时清理文件
                if (targetFile.exists()) targetFile.delete()
                listener.taskEnd(this@DownloadTask, EndCause.CANCELED, null)
                // Rethrown so the coroutine completes as cancelled rather than normally.
                throw e
            } catch (e: Exception) {
                log("download error: ${e.message}",false)
                // Any other failure, such as a bad URL, a timeout or an IO error, removes the
                // partial file and passes the exception to taskEnd.
                if (targetFile.exists()) targetFile.delete()
                listener.taskEnd(this@DownloadTask, EndCause.ERROR, e)
            }
        }
    }

    fun cancel() {
        downloadJob?.cancel()
        scope.cancel()
    }

    private suspend fun download() = withContext(Dispatchers.IO) {
        listener.taskStart(this@DownloadTask)
        var connection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            if (!targetDir.exists()) targetDir.mkdirs()
            // A stale file is deleted before connecting, so a failed fetch never leaves an old
            // copy behind.
            if (targetFile.exists()) targetFile.delete()

            val url = URL(url)
            connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = connectTimeout
            connection.readTimeout = readTimeout
            connection.connect()
            // Blocking I/O does not react to coroutine cancellation, so cancel is checked at these
            // points instead.
            ensureActive()

            // Any final status other than 200 ends as ERROR with a null cause; returning normally
            // skips the catch in start, so taskEnd is not called a second time.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                log("download failed, responseCode: ${connection.responseCode}",false)
                listener.taskEnd(this@DownloadTask, EndCause.ERROR, null)
                return@withContext
            }

            inputStream = connection.inputStream
            outputStream = FileOutputStream(targetFile)
            val buffer = ByteArray(8 * 1024)
            var bytes: Int
            while (inputStream.read(buffer).also { bytes = it } != -1) {
                ensureActive()
                outputStream.write(buffer, 0, bytes)
                // Progress gives the bytes of this chunk, not a running total, and blockIndex is
                // always 0; for example, a 20000-byte body might arrive as 8192, 8192 and 3616.
                listener.fetchProgress(this@DownloadTask, 0, bytes.toLong())
            }
            // This final check stops a cancel that arrives during the last read from being
            // reported as COMPLETED.
            ensureActive()
            outputStream.flush()
            log("download success: ${targetFile.absolutePath}")
            listener.taskEnd(this@DownloadTask, EndCause.COMPLETED, null)
        } finally {
            // Close errors are swallowed so they cannot replace the outcome already reported.
            try { outputStream?.close() } catch (_: Exception) {}
            try { inputStream?.close() } catch (_: Exception) {}
            connection?.disconnect()
        }
    }

    class Builder(private val url: String, private val targetDir: File) {
        private var filename: String = ""
        private var listener: DownloadListener? = null
        private var connectTimeout: Int = 15000
        private var readTimeout: Int = 15000

        fun setFilename(filename: String) = apply { this.filename = filename }
        fun setListener(listener: DownloadListener) = apply { this.listener = listener }
        fun setConnectTimeout(timeout: Int) = apply { this.connectTimeout = timeout }
        fun setReadTimeout(timeout: Int) = apply { this.readTimeout = timeout }

        fun build(): DownloadTask {
            // Both checks throw IllegalArgumentException before any task is created.
            require(filename.isNotBlank()) { "filename must not be blank" }
            requireNotNull(listener) { "listener must not be null" }
            return DownloadTask(url, targetDir, filename, listener!!, connectTimeout, readTimeout)
        }
        /**
         * 加入队列异步执行，直接调用start()
         */
        fun enqueue(listener: DownloadListener): DownloadTask {
            // Replaces any listener set earlier, then builds the task and starts the download
            // immediately.
            this@Builder.listener = listener
            return build().apply { start() }
        }
    }

    /**
     * Console output depends on ConfigValue.isOpenLog and uses debug or error level, but reportLog
     * runs for every message.
     */
    fun log(msg: String,isDebug: Boolean = true) {
        if (ConfigValue.isOpenLog) {
            if (isDebug) {
                LogUtil.d(TAG, msg)
            }else{
                LogUtil.e(TAG, msg)
            }
        }
        LogUtil.reportLog(TAG, msg)
    }

    private companion object {
        private const val TAG = "offline===>DownloadTask"
    }
}
