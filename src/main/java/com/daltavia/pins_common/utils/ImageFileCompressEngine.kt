/*
 * Compresses picked images for PictureSelector one at a time. onStartCompress launches a coroutine
 * on the main thread, runs each compression on the IO dispatcher, and reports a key and a path or
 * null for each source uri, in order. compress copies a content uri into a temporary cache file
 * first, skips GIFs and files below the size limit, and then runs Compressor. The temporary copy
 * is deleted on every exit path.
 */
package com.daltavia.pins_common.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * PictureSelector's image compressor, handing on to Compressor: pictures of at least
 * [minCompressSizeKb] KB are saved again as JPEG of [compressQuality] (1-100); smaller ones and
 * GIFs stay as they are (the callback gets null for them).
 */
class ImageFileCompressEngine @JvmOverloads constructor(
    private val compressQuality: Int = 80,
    private val minCompressSizeKb: Int = 100
) : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        val appContext = context.applicationContext
        MainScope().launch {
            source.forEach { uri ->
                val key = if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path.orEmpty() else uri.toString()
                // Any exception becomes null, so one failed picture doesn't stop the rest.
                // Callbacks run back on the main thread.
                val result = withContext(Dispatchers.IO) { runCatching { compress(appContext, uri) }.getOrNull() }
                call?.onCallback(key, result)
            }
        }
    }

    private suspend fun compress(context: Context, uri: Uri): String? {
        // The MIME type is checked before anything is copied, so a GIF is never read.
        if (context.contentResolver.getType(uri)?.endsWith("gif") == true) return null
        var tempCopy: File? = null
        try {
            val file = if (uri.scheme == ContentResolver.SCHEME_FILE) {
                File(uri.path ?: return null)
            } else {
                // The nanoTime suffix keeps copies from overlapping calls in separate files.
                val copy = File(context.cacheDir, "compress_src_${System.nanoTime()}")
                tempCopy = copy
                // If no stream can be opened, the result is null, and finally still deletes the
                // empty copy.
                context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } } ?: return null
                copy
            }
            // The limit is in bytes: the default 100 KB gives 102400, so a 90 KB file returns null
            // and stays as it is.
            if (file.length() < minCompressSizeKb * 1024L) return null
            // Compressor returns its own output file, so deleting the temporary source copy
            // afterwards leaves the result in place.
            return Compressor.compress(context, file) { quality(compressQuality) }.absolutePath
        } finally {
            tempCopy?.delete()
        }
    }
}
