/*
 * Wraps an OkHttp response body so that each read of its source reports the running byte count to
 * a listener, keyed by URL. Content type and length pass straight through from the wrapped body. A
 * reader pulls bytes through source(), and the forwarding source counts them before handing them
 * on.
 */
package com.daltavia.image.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Response body that reports, under [url], how many bytes of [body] have been read so far.
 */
class ProgressResponseBody(
    private val url: String,
    private val listener: InternalProgressListener,
    private val body: ResponseBody
) : ResponseBody() {

    interface InternalProgressListener {
        fun onProgress(keyURL: String, bytesRead: Long, contentSize: Long)
    }

    /**
     * Built once, on the first source() call, so every caller reads through the same counting
     * wrapper and totalRead never restarts.
     */
    private val source: BufferedSource by lazy {
        object : ForwardingSource(body.source()) {
            var totalRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                if (read != -1L) totalRead += read
                // Called on every read, even the last one that returns -1, so the listener always
                // gets a final call with the full total. contentLength is -1 when the length is
                // unknown.
                listener.onProgress(url, totalRead, contentLength())
                return read
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun source(): BufferedSource = source
}
