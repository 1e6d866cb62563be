package com.callenia.baselibrary.web.game

import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.KBaseAgent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.ServerSocket

/** The offline game package: the installed config survives a failed update check. */
@RunWith(RobolectricTestRunner::class)
class OfflineH5ManagerTest {
    /** A config download that fails keeps the config already on disk. */
    @Test
    fun failedConfigDownloadKeepsOldConfig() {
        val app = RuntimeEnvironment.getApplication()
        KBaseAgent.application = app
        KBaseAgent.context = app
        OfflineH5Manager.init(app)
        val port = ServerSocket(0).use { it.localPort } // closed: the download is refused
        CacheData3.appInitData = """{"l1":"http://127.0.0.1:$port/channelConfig.json"}"""
        val config = File(OfflineH5Manager.getLocalChannelJsonPath()).apply { writeText("""{"version":"1"}""") }

        runBlocking { runCatching { OfflineH5Manager.getLatestVersionFromServer() } }

        assertTrue(config.exists())
    }
}
