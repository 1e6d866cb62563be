package com.callenia.baselibrary.helper

import com.callenia.baselibrary.utils.KBaseAgent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** The video download queue: a queued download is tried, retried and reported, even across the idle quit. */
@RunWith(RobolectricTestRunner::class)
class VideoDownloadHelperTest {
    private fun answer(socket: Socket, status: String, body: String = "") {
        socket.getOutputStream().write("HTTP/1.1 $status\r\nContent-Length: ${body.length}\r\nConnection: close\r\n\r\n$body".toByteArray())
        socket.close()
    }

    /** A task added after the queue drained keeps its retries when the idle quit's 30 s come round. */
    @Test
    fun taskAddedAfterDrainSurvivesIdleQuit() {
        KBaseAgent.application = RuntimeEnvironment.getApplication()
        val server = ServerSocket(0)
        val held = LinkedBlockingQueue<Socket>()
        // a.mp4 downloads at once; the first b.mp4 request is held for the test, later ones get 500.
        thread(isDaemon = true) {
            var heldOne = false
            while (true) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                val reader = socket.getInputStream().bufferedReader()
                val path = reader.readLine()?.split(" ")?.getOrNull(1)
                while (!reader.readLine().isNullOrEmpty()) Unit
                when {
                    path == "/a.mp4" -> answer(socket, "200 OK", "x")
                    path == "/b.mp4" && !heldOne -> { heldOne = true; held.put(socket) }
                    else -> answer(socket, "500 Oops")
                }
            }
        }
        val base = "http://127.0.0.1:${server.localPort}"
        val results = LinkedBlockingQueue<String>()
        val helper = VideoDownloadHelper("idleQuitTest${System.nanoTime()}")
        helper.setOnDownloadListener(object : IDownloadListener {
            override fun onDownloadSuccess(file: File) { results.put("ok") }
            override fun onDownloadFail() { results.put("fail") }
        })
        try {
            helper.addTask("$base/a.mp4")
            assertEquals("ok", results.poll(30, TimeUnit.SECONDS))
            Thread.sleep(300) // the handler sees the empty queue and schedules the 30 s idle quit
            helper.addTask("$base/b.mp4")
            val first = held.poll(30, TimeUnit.SECONDS)!!
            ShadowSystemClock.advanceBy(Duration.ofSeconds(31))
            Thread.sleep(300) // time for a stale idle quit to run
            answer(first, "500 Oops") // first try fails; two retries follow, then onDownloadFail

            assertEquals("fail", results.poll(30, TimeUnit.SECONDS))
        } finally {
            helper.shutdown()
            server.close()
        }
    }

    /** A download whose body is still arriving is not reported as cached. */
    @Test
    fun downloadStillWritingIsNotCached() {
        KBaseAgent.application = RuntimeEnvironment.getApplication()
        val server = ServerSocket(0)
        val open = LinkedBlockingQueue<Socket>()
        // One byte of the two announced is sent; the rest never comes while the test looks.
        thread(isDaemon = true) {
            val socket = runCatching { server.accept() }.getOrNull() ?: return@thread
            val reader = socket.getInputStream().bufferedReader()
            while (!reader.readLine().isNullOrEmpty()) Unit
            socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\nx".toByteArray())
            open.put(socket)
        }
        val url = "http://127.0.0.1:${server.localPort}/c.mp4"
        val helper = VideoDownloadHelper("writingTest${System.nanoTime()}")
        try {
            helper.addTask(url)
            val socket = open.poll(30, TimeUnit.SECONDS)!!
            val dir = File(helper.fileDirPath)
            for (i in 0 until 100) if (dir.listFiles().isNullOrEmpty()) Thread.sleep(100) // the download opens its file
            assertEquals("", helper.getCacheVideoPath(url))
            socket.close()
        } finally {
            helper.shutdown()
            server.close()
        }
    }
}
