/*
 * Helpers for video thumbnails: they pick a cache directory on external or internal storage, grab
 * a frame from a video and write that frame as a JPEG under the app's files directory.
 */
package com.daltavia.pins_common.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File

object VideoUtil {
    /** 优先存在外部存储的缓存目录，如没有则取内部存储的缓存目录 */
    fun getPublicDiskCacheDir(context: Context, dirName: String): String {
        val cacheDir = context.externalCacheDir ?: context.cacheDir
        val file = File(cacheDir, dirName)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /** 获取视频截图 */
    fun getVideoThumbnail(videoPath: String): Bitmap? {
        var b: Bitmap? = null
        try {
            b = MediaMetadataRetriever().use { retriever ->
                retriever.setDataSource(videoPath)
                retriever.frameAtTime
            }
        } catch (ignore: Throwable) { }
        return b
    }

    /** 保存截图 */
    fun saveVideoThumbnail(context: Context, fileName: String, bitmap: Bitmap): String {
        try {
            val dir = File(context.filesDir, "images")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, fileName)
            file.outputStream().use { fOut ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut)
            }
            return file.absolutePath
        } catch (ignore: Throwable) {}
        // An empty string tells the caller that creating the directory or writing the file failed.
        return ""
    }
}
