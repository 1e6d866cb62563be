package com.callenia.baselibrary.web.game

import android.webkit.MimeTypeMap
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream

/**
 * 本地离线包 HTTP 服务: serves the files of one folder (the unpacked offline H5 bundle) on a loopback
 * port through NanoHTTPD, so the WebView loads them over http://localhost.
 */
object LocalHttpServer {

    private var server: NanoHTTPD? = null

    /** Starts serving rootDir on port (0 picks a free one); returns the port, or -1 if it could not bind. */
    @Synchronized
    fun start(port: Int, rootDir: String): Int {
        stop()
        val root = File(rootDir).canonicalFile
        val s = object : NanoHTTPD("localhost", port) {
            override fun serve(session: IHTTPSession): Response {
                var file = File(root, session.uri).canonicalFile
                if (file.isDirectory) file = File(file, "index.html")
                if (!file.path.startsWith(root.path + File.separator) || !file.isFile) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found")
                }
                val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
                    ?: "application/octet-stream"
                return newFixedLengthResponse(Response.Status.OK, mime, FileInputStream(file), file.length())
            }
        }
        return try {
            s.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
            server = s
            s.listeningPort
        } catch (e: Exception) {
            OfflineH5Manager.log("LocalHttpServer start error: ${e.message}", false)
            -1
        }
    }

    /** The base URL of the running server, without a trailing slash ("" when stopped). */
    @Synchronized
    fun getServerUrl(): String = server?.let { "http://localhost:${it.listeningPort}" } ?: ""

    @Synchronized
    fun stop() {
        server?.stop()
        server = null
    }
}
