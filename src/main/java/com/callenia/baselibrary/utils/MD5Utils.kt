package com.callenia.baselibrary.utils

import java.io.File
import java.security.MessageDigest

/**
 * MD5 check of a downloaded file.
 */
object MD5Utils {
    /** True when the file's MD5 (hex) equals md5, case ignored. */
    fun checkFileMD5(file: File, md5: String): Boolean {
        if (!file.isFile) return false
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buf = ByteArray(8192)
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                digest.update(buf, 0, n)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }.equals(md5.trim(), ignoreCase = true)
    }
}
