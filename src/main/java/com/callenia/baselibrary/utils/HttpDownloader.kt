package com.callenia.baselibrary.utils

import java.net.HttpURLConnection
import java.net.URL

/**
 * Plain HTTP download of a text file (blocking: worker threads only); videoFilepath is where the
 * owner keeps a downloaded video's path.
 */
class HttpDownloader {
    var videoFilepath: String? = null

    /** The body as text, or null when the request fails. */
    fun downloadFiles(url: String): String? = try {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = 10000
        conn.readTimeout = 10000
        try {
            if (conn.responseCode == HttpURLConnection.HTTP_OK) conn.inputStream.bufferedReader().use { it.readText() } else null
        } finally {
            conn.disconnect()
        }
    } catch (e: Exception) {
        null
    }
}
