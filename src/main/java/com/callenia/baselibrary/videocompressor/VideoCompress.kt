/* Stand-in for the app's missing video compressor: no re-encoding engine here, compressVideoLow copies
 * the video unchanged to the destination on a worker thread and reports on the main thread. */
package com.callenia.baselibrary.videocompressor

import android.os.Handler
import android.os.Looper
import java.io.File

/**
 * Copies the file in 64 KB chunks. Every listener call is posted to the main looper, so the calls
 * run in order on the UI thread: onStart, one onProgress per chunk, then onSuccess or onFail.
 */
object VideoCompress {

    interface CompressListener {
        fun onStart()
        fun onSuccess()
        fun onFail()
        fun onProgress(percent: Float)
    }

    @JvmStatic
    fun compressVideoLow(srcPath: String, destPath: String, listener: CompressListener) {
        val main = Handler(Looper.getMainLooper())
        main.post { listener.onStart() }
        Thread {
            val ok = try {
                val src = File(srcPath)
                // The floor of 1 avoids dividing by zero; an empty source gets no onProgress call
                // and still ends in onSuccess.
                val total = src.length().coerceAtLeast(1L)
                File(destPath).parentFile?.mkdirs()
                src.inputStream().use { input ->
                    File(destPath).outputStream().use { out ->
                        val buf = ByteArray(64 * 1024)
                        var done = 0L
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                            done += n
                            // For example, with a 200 KB file the first 64 KB chunk reports 32 and
                            // the last chunk reports 100.
                            val percent = done * 100f / total
                            main.post { listener.onProgress(percent) }
                        }
                    }
                }
                true
            } catch (e: Exception) {
                // Any failure to open, read or write turns into onFail; a partly written
                // destination is left in place.
                false
            }
            main.post { if (ok) listener.onSuccess() else listener.onFail() }
        }.start()
    }
}
