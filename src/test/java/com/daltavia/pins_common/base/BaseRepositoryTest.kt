/*
 * Checks BaseRepository.executeHttp through an instance with no overrides; each call runs its
 * suspend block inside runBlocking. One test feeds Gson-parsed responses: code 0 must give Success
 * with data and msg, and code 5 must give Failure with that code and msg. The other test throws
 * from the block and expects a fixed local error code for each exception type.
 */
package com.daltavia.pins_common.base

import com.daltavia.network.core.HttpResult
import com.daltavia.network.response.BaseResponse
import com.daltavia.pins_common.config.GlobalAppConfigBean
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Test

/** The coroutine stack's rule: the server's code decides Success or Failure; each failure has its code. */
class BaseRepositoryTest {

    private val repository = object : BaseRepository() {}

    init {
        // The app config is set before any call, with the same values TestBackend uses except that
        // the interceptor list is null.
        GlobalAppConfigManager.appConfig = GlobalAppConfigBean(false, 0, 10, 10, 10, null, null, null)
    }

    /**
     * The TypeToken keeps the generic argument, so data parses as a String.
     */
    private fun response(json: String): BaseResponse<String> =
        Gson().fromJson(json, object : TypeToken<BaseResponse<String>>() {}.type)

    private fun result(block: suspend () -> BaseResponse<String>) = runBlocking { repository.executeHttp(block = block) }

    @Test
    fun serverCodeDecidesSuccessOrFailure() {
        assertEquals(HttpResult.Success("hi", "ok"), result { response("""{"code":0,"msg":"ok","data":"hi"}""") })
        // With no data and code 5, the result is Failure(5, "recharge").
        assertEquals(HttpResult.Failure(5, "recharge"), result { response("""{"code":5,"msg":"recharge"}""") })
    }

    @Test
    fun eachExceptionMapsToItsLocalCode() {
        val cases = listOf(
            ConnectException() to 1004,
            UnknownHostException() to 1003,
            SocketTimeoutException() to 1003,
            JSONException("bad") to 1006,
            IllegalArgumentException() to 1005,
            IllegalStateException("x") to 1002
        )
        // UnknownHostException and SocketTimeoutException share code 1003. If any case gave
        // Success, the cast would throw instead of comparing.
        for ((error, code) in cases) {
            assertEquals(code, (result { throw error } as HttpResult.Failure).errorCode)
        }
    }
}
