/*
 * Sends a disconnect-call request once per room and session, using CallDisconnectGate to drop
 * concurrent or recently completed duplicates. A response that CallDisconnectResultPolicy rejects
 * releases the gate and reschedules the whole report. A stream error only releases the gate and
 * logs.
 */
package zyxd.fish.live.function.video.disconnect

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import zyxd.fish.live.mvp.model.ChatEndModel

object CallDisconnectReporter {

    private val gate = CallDisconnectGate()
    private val model by lazy { ChatEndModel() }

    fun report(request: VideoCall, source: String, sessionKey: String) {
        report(request, source, sessionKey, attempt = 0)
    }

    private fun report(request: VideoCall, source: String, sessionKey: String, attempt: Int) {
        val roomId = request.roomId?.trim().orEmpty()
        // For example, roomId "r1" with sessionKey "s9" gives the key "r1|s9". A blank sessionKey
        // gives just "r1", and a blank roomId gives an empty key that the gate rejects.
        val dedupeKey = if (roomId.isBlank() || sessionKey.isBlank()) roomId else "$roomId|$sessionKey"
        if (!gate.tryAcquire(dedupeKey)) {
            LogUtil.reportCallVideo(
                "disconnectCall跳过重复或空房间,roomId=$roomId,source=$source",
                TAG
            )
            return
        }
        LogUtil.reportCallVideo("disconnectCall开始,roomId=$roomId,source=$source", TAG)
        model.disconnectCall(request)
            .retryWhen(RetryWithDelay(3, 1_000))
            .subscribe(
                { responseData ->
                    if (CallDisconnectResultPolicy.isSuccess(responseData.code)) {
                        gate.markSuccess(dedupeKey)
                        LogUtil.reportCallVideo("disconnectCall成功,roomId=$roomId,source=$source", TAG)
                    } else {
                        // The key is released before rescheduling so that the next attempt's
                        // tryAcquire can pass.
                        gate.markFailure(dedupeKey)
                        LogUtil.reportCallVideo(
                            "disconnectCall业务失败,roomId=$roomId,source=$source,code=${responseData.code},msg=${responseData.msg}",
                            TAG
                        )
                        // Attempt 0 fails, so attempt 1 runs after 1 s; if that fails, attempt 2
                        // runs after 2 s, and attempt 2 does not reschedule, giving at most three
                        // business attempts.
                        if (attempt < 2) {
                            Observable.timer((attempt + 1).toLong(), TimeUnit.SECONDS).subscribe {
                                report(request, source, sessionKey, attempt + 1)
                            }
                        }
                    }
                },
                { error ->
                    gate.markFailure(dedupeKey)
                    LogUtil.reportCallVideo(
                        "disconnectCall失败,roomId=$roomId,source=$source,error=${error.message}",
                        TAG
                    )
                }
            )
    }

    private const val TAG = "CallDisconnectReporter"
}
