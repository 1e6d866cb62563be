package zyxd.fish.live.utils

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * File helpers of the upload pages: the base library's, plus the size of a file or folder.
 */
object FileUtil {

    @JvmStatic
    fun bitmapToByteJpg(bitmap: Bitmap): ByteArray = com.callenia.baselibrary.utils.FileUtil.bitmapToByteJpg(bitmap)

    @JvmStatic
    fun stringToBitmap(base64: String): Bitmap? = com.callenia.baselibrary.utils.FileUtil.stringToBitmap(base64)

    @JvmStatic
    fun deleteDir(file: File): Boolean = com.callenia.baselibrary.utils.FileUtil.deleteDir(file)

    @JvmStatic
    fun getDiskCachePath(context: Context): String = com.callenia.baselibrary.utils.FileUtil.getDiskCachePath(context)

    @JvmStatic
    fun getSpecialPath(): String = com.callenia.baselibrary.utils.FileUtil.getSpecialPath()

    /**
     * Size of a file, or of a folder with all it holds, in the unit sizeType names: 1 B, 2 KB,
     * 3 MB, 4 GB. A missing path is 0.
     */
    @JvmStatic
    fun getFileOrFilesSize(path: String?, sizeType: Int): Double {
        val file = File(path ?: return 0.0)
        val bytes = file.walkTopDown().filter { it.isFile }.sumOf { it.length() }.toDouble()
        return when (sizeType) {
            1 -> bytes
            2 -> bytes / 1024
            3 -> bytes / (1024 * 1024)
            4 -> bytes / (1024 * 1024 * 1024)
            else -> bytes
        }
    }
}
