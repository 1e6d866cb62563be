/*
 * Checks whether a path or URL names an SVGA resource and whether that resource looks non-empty or
 * reachable. It tries a local file first, then a file URL, then an HTTP HEAD request.
 */
package com.daltavia.pins_common.utils

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object SvgaSafetyUtils {
    fun isSvgaPath(path: String?): Boolean {
        if (path.isNullOrBlank()) return false
        // Drops the query and fragment so that "a.svga?v=2#x" still counts as ending in .svga.
        val cleanedPath = path.substringBefore('?').substringBefore('#')
        return cleanedPath.endsWith(".svga", ignoreCase = true)
    }

    fun isSvgaFileSizeAllowed(path: String?): Boolean {
        if (path.isNullOrBlank()) return false
        return try {
            val file = File(path)
            // An existing plain path passes only when its length is above zero; no upper size
            // limit is applied.
            if (file.exists()) return file.length() > 0L

            val url = URL(path)
            when (url.protocol?.lowercase()) {
                "file" -> {
                    val localFile = File(url.toURI())
                    localFile.exists() && localFile.length() > 0L
                }
                "http", "https" -> {
                    val connection = url.openConnection() as? HttpURLConnection ?: return true
                    try {
                        connection.requestMethod = "HEAD"
                        connection.connectTimeout = 2_000
                        connection.readTimeout = 2_000
                        connection.instanceFollowRedirects = true
                        connection.connect()
                        // Any status from 200 to 399 passes, so a HEAD reply of 302 or 304 is
                        // accepted without reading a body.
                        val ok = connection.responseCode in 200..399
                        if (!ok) return false
                    } finally {
                        connection.disconnect()
                    }
                    true
                }
                else -> true
            }
        } catch (e: Exception) {
            // A malformed URL, a timeout or an I/O error counts as allowed rather than rejected.
            true
        }
    }
}
