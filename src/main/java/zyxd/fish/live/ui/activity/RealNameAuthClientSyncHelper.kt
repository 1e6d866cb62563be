/*
 * Syncs a real-name auth result to the server. The incoming code is turned into a sync status by
 * RealNameAuthClientSyncPolicy. A token is then requested from YiDunHelper.send, and the request
 * is repeated from inside the callback while the token is null or empty. Once a non-empty token
 * arrives, it and the status are posted through RequestManager.aliYunCSAuthClientSync. Success or
 * failure is only logged, and logging happens only when ConfigValue.isOpenLog is set.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.RealNameAuthClientSyncRequest
import com.callenia.baselibrary.manager.YiDunHelper
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil

import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager

/**
 * 实名认证：获取易盾 token 后将认证结果同步到服务端。
 */
object RealNameAuthClientSyncHelper {
    private const val TAG = "RealNameAuthClientSync"

    fun updateYiDunToken() {
        YiDunHelper.update()
    }

    fun log(msg: String) {
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, msg)
        }
    }

    fun syncAliAuthResult(aliCode: Int) {
        // The status is fixed before any token request, and the same value is carried through
        // every retry.
        getYiDunTokenAndSync(RealNameAuthClientSyncPolicy.toSyncStatus(aliCode), 1)
    }

    private fun getYiDunTokenAndSync(syncStatus: Int, attempt: Int) {
        YiDunHelper.send { token ->
            val safeToken = token ?: ""
            log("实名认证易盾token获取：第${attempt}次，是否为空：${safeToken.isEmpty()}")
            if (safeToken.isEmpty()) {
                // Example: empty tokens on attempts 1, 2 and 3 each trigger another request, and
                // an empty token on attempt 4 stops. That makes at most four requests, after which
                // nothing is sent to the server.
                if (RealNameAuthClientSyncPolicy.shouldRetryEmptyToken(attempt)) {
                    getYiDunTokenAndSync(syncStatus, attempt + 1)
                } else {
                    log("实名认证易盾token获取失败：超过最大次数")
                }
            } else {
                syncClientResult(syncStatus, safeToken)
            }
        }
    }

    private fun syncClientResult(syncStatus: Int, ydToken: String) {
        RequestManager.aliYunCSAuthClientSync(
            RealNameAuthClientSyncRequest(
                syncStatus,
                ydToken
            ),
            object : RequestBack() {
                override fun onSuccess(obj: Any?, msg: String, code: Int, flag: Int) {
                    super.onSuccess(obj, msg, code, flag)
                    log("实名认证客户端同步成功：code=$code")
                }

                override fun onFail(msg: String, code: Int, flag: Int) {
                    super.onFail(msg, code, flag)
                    log("实名认证客户端同步失败：code=$code msg=$msg")
                }
            }
        )
    }
}
