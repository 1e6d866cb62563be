/*
 * Resolves an SVGA URL to a local file by checking a managed cache named by the URL's SHA-256,
 * then a legacy directory, and otherwise downloading. getOrDownload holds a per-URL lock from
 * urlLocks around the download, so callers of one URL that wait get the file the first one stored
 * instead of fetching it again. Cancellation is polled through a callback before and during the
 * download, and every failure is reported as SvgaCacheException. Downloads go to a temporary file
 * that is synced and renamed into place only once it passes the same size check that cache hits
 * use.
 */
package com.callenia.baselibrary.svga

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

/**
 * maxFileBytes is both the largest accepted cached file and the download limit, and the two
 * timeouts are applied to each HTTP connection.
 */
internal class SvgaDiskCache(
    context: Context,
    private val maxFileBytes: Long,
    private val connectTimeoutMillis: Int,
    private val readTimeoutMillis: Int,
) {
    private val appContext = context.applicationContext
    /**
     * Created once at construction, preferring external cache storage and falling back to internal
     * cache storage.
     */
    private val directory = File(appContext.externalCacheDir ?: appContext.cacheDir, "managed_svga").apply { mkdirs() }
    /**
     * Recomputed on every access, so it follows the current state of the files directory.
     */
    private val legacyGiftDirectory: File?
        get() = (appContext.getExternalFilesDir(null) ?: appContext.filesDir)?.let { File(it, "GiftMp4Dir") }

    /**
     * Holds one lock per URL only while some caller holds or waits for it, and entries are removed
     * in getOrDownload's finally block.
     */
    private val urlLocks = ConcurrentHashMap<String, ReentrantLock>()

    fun get(url: String): File? {
        val managedFile = cacheFile(url)
        // A usable file is a regular file of 1 to maxFileBytes bytes, so an empty file or one over
        // the limit is not a hit.
        if (managedFile.isUsable()) {
            Log.d(TAG, "SVGA managed cache hit: $url -> ${managedFile.absolutePath}")
            return managedFile
        }

        // An unusable managed file, such as a zero-byte one, is removed before the fallback so it
        // cannot be returned later.
        if (managedFile.exists()) {
            managedFile.delete()
        }

        // Fall back to files already cached by the older preload path.
        val legacyFile = legacyGiftCacheFile(url)
        if (legacyFile != null && legacyFile.isUsable()) {
            Log.d(TAG, "SVGA preload cache hit: $url -> ${legacyFile.absolutePath}")
            return legacyFile
        }

        Log.d(TAG, "SVGA cache miss, download required: $url")
        return null
    }

    @Throws(SvgaCacheException::class)
    fun getOrDownload(url: String, isCancelled: () -> Boolean): File {
        // Checked before any disk or lock work, so a call that is already cancelled fails at once.
        checkCancelled(isCancelled)
        get(url)?.let { return it }

        val lock = urlLocks.getOrPut(url) { ReentrantLock() }
        try {
            lock.lockInterruptibly()
            // The lock may have left the map before it was acquired; use it only while it is the
            // map's lock for this URL, otherwise start over with the current one.
            val current = synchronized(urlLocks) { urlLocks.putIfAbsent(url, lock) }
            if (current != null && current !== lock) {
                lock.unlock()
                return getOrDownload(url, isCancelled)
            }
            checkCancelled(isCancelled)
            get(url)?.let { return it }
            return download(url, isCancelled)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw SvgaCacheException(SvgaError.REQUEST_CANCELLED)
        } finally {
            // The lock may not be held here, for example when lockInterruptibly threw or the retry
            // branch already unlocked it.
            if (lock.isHeldByCurrentThread) lock.unlock()
            synchronized(urlLocks) {
                // Runs under the same monitor as the putIfAbsent check, and remove(url, lock)
                // drops the entry only if it still maps to this exact lock.
                if (!lock.isLocked && !lock.hasQueuedThreads()) {
                    urlLocks.remove(url, lock)
                }
            }
        }
    }

    /**
     * Streams the body to a temp file beside the target, enforces maxFileBytes on both the
     * declared length and the bytes read, then renames the temp file over the target.
     */
    private fun download(url: String, isCancelled: () -> Boolean): File {
        val target = cacheFile(url)
        // Sharing the target's directory keeps the rename within one filesystem.
        val temp = File(directory, "${target.name}.download")
        // Clears a leftover from an earlier attempt that ended before its cleanup ran.
        temp.delete()

        var connection: HttpURLConnection? = null
        try {
            checkCancelled(isCancelled)
            connection = URL(url).openConnection() as HttpURLConnection
            connection.apply {
                connectTimeout = connectTimeoutMillis
                readTimeout = readTimeoutMillis
                useCaches = true
                instanceFollowRedirects = true
            }
            connection.connect()
            checkCancelled(isCancelled)
            if (connection.responseCode !in 200..299) {
                throw SvgaCacheException(SvgaError.DOWNLOAD_FAILED)
            }
            // contentLengthLong is -1 when the length is unknown, so that case passes here and is
            // limited by the byte count in the read loop.
            if (connection.contentLengthLong > maxFileBytes) {
                throw SvgaCacheException(SvgaError.FILE_TOO_LARGE)
            }

            var downloadedBytes = 0L
            connection.inputStream.buffered().use { input ->
                FileOutputStream(temp).use { output ->
                    output.buffered().use { bufferedOutput ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        while (true) {
                            // Polled before each buffer read, so a cancellation stops the copy
                            // within one read.
                            checkCancelled(isCancelled)
                            val read = input.read(buffer)
                            if (read == -1) break
                            downloadedBytes += read
                            // With maxFileBytes at 1,000,000, the read that brings the total to
                            // 1,000,001 throws before its bytes are written, and the partial temp
                            // file is deleted in finally.
                            if (downloadedBytes > maxFileBytes) {
                                throw SvgaCacheException(SvgaError.FILE_TOO_LARGE)
                            }
                            bufferedOutput.write(buffer, 0, read)
                        }
                        bufferedOutput.flush()
                        // Forces the written bytes to storage before the rename makes the file
                        // visible as a cache entry.
                        output.fd.sync()
                    }
                }
            }

            // Rejects an empty body or one that somehow exceeds the limit.
            if (!temp.isUsable()) {
                throw SvgaCacheException(SvgaError.DOWNLOAD_FAILED)
            }
            // renameTo over an existing file behaves differently across platforms, so the old
            // target is removed first.
            if (target.exists()) {
                target.delete()
            }
            if (!temp.renameTo(target)) {
                throw SvgaCacheException(SvgaError.DOWNLOAD_FAILED)
            }
            Log.d(TAG, "SVGA download cached: $url -> ${target.absolutePath}")
            return target
        } catch (e: SvgaCacheException) {
            // Rethrown as is, so the specific SvgaError chosen above is not replaced by the
            // generic mapping below.
            throw e
        } catch (e: Exception) {
            // I/O errors, bad URLs and other exceptions become REQUEST_CANCELLED if the callback
            // reports cancellation at this point, and DOWNLOAD_FAILED otherwise.
            throw SvgaCacheException(
                if (isCancelled()) SvgaError.REQUEST_CANCELLED else SvgaError.DOWNLOAD_FAILED
            )
        } finally {
            connection?.disconnect()
            // After a successful rename the temp file no longer exists, so this removes only the
            // leftovers of failed attempts.
            if (temp.exists()) temp.delete()
        }
    }

    private fun File.isUsable(): Boolean =
        isFile && length() in 1..maxFileBytes

    @Throws(SvgaCacheException::class)
    private fun checkCancelled(isCancelled: () -> Boolean) {
        if (isCancelled()) throw SvgaCacheException(SvgaError.REQUEST_CANCELLED)
    }

    /**
     * The same URL always maps to the same 64-character lowercase hex name, and the URL's text is
     * hashed as UTF-8.
     */
    private fun cacheFile(url: String): File = File(directory, "${url.sha256()}.svga")

    private fun legacyGiftCacheFile(url: String): File? =
        legacyGiftDirectory?.let { File(it, SvgaCacheFileNames.legacyGiftFileName(url)) }

    /**
     * Each digest byte, including negative ones, is formatted as exactly two hex digits.
     */
    private fun String.sha256(): String =
        MessageDigest.getInstance("SHA-256")
            .digest(toByteArray())
            .joinToString("") { "%02x".format(it) }

    private companion object {
        const val TAG = "SvgaDiskCache"
    }
}
