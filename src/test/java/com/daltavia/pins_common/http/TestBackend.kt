package com.daltavia.pins_common.http

import com.daltavia.pins_common.config.GlobalAppConfigBean
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * The backend for tests: answers each call of the app's RetrofitManager with [reply] for its path.
 * RetrofitManager takes its interceptors once per test JVM, so every test that talks to the
 * backend installs this one and sets its own [reply].
 */
object TestBackend {

    var reply: (path: String) -> String = { """{"code":1,"msg":"no answer"}""" }

    private val backend = Interceptor { chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(reply(chain.request().url.encodedPath).toResponseBody()).build()
    }

    fun install(reply: (path: String) -> String) {
        this.reply = reply
        GlobalAppConfigManager.appConfig = GlobalAppConfigBean(false, 0, 10, 10, 10, listOf(backend), null, null)
        GlobalAppConfigManager.updateBaseHttpUrl("https://backend.test/")
    }
}
