/*
 * Sends two requests through one ApiService: a call heartbeat report and a server-time fetch. Each
 * method takes its name from getMethName and returns early if isRequesting reports that name as
 * busy. It then subscribes with a delayed retry, passes the response or the final error to
 * parseCallback, and registers the Disposable with addDisposable. All three calls use the same
 * name.
 */
package zyxd.fish.live.pagemodel

import com.callenia.baselibrary.bean.Test
import com.callenia.baselibrary.bean.VideoHeartReq
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.function.video.VideoChatHelper

class AnswerModel : RequestBase() {

    private val tag = "AnswerModel_"
    /**
     * Built on first access and shared by both request methods.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    // 上报心跳
    fun reportHeart(
        heartbeatId: Long,
        heartbeatType: Int,
        content: String?,
        remark: String?,
        resultBack: RequestDataBack
    ) {
        // An id of 0 returns here, before isRequesting, so resultBack is never invoked for it.
        if (heartbeatId == 0L) return
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        val callRoomId = VideoChatHelper.getVideoCallRoomId()
        val req = VideoHeartReq(AppUtils.getUserId(), heartbeatId, heartbeatType, content, callRoomId, remark)
        // retryWhen resubscribes on errors as RetryWithDelay decides; only an error it gives up on
        // reaches the second handler.
        val disposable = apiService.callReceiveHeartbeat(req)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe(
                {
                    parseCallback(it, methName, null, 0, false, null)
                },
                {
                    parseCallback(null, methName, null, 0, false, it)
                }
            )
        addDisposable(disposable, methName)
    }

    // 拉取服务器时间
    fun requestServerTime(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        val test = Test(AppUtils.getUserId())
        val disposable = apiService.requestServerTime(test)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe(
                {
                    parseCallback(it, methName, null, 0, false, null)
                },
                {
                    parseCallback(null, methName, null, 0, false, it)
                }
            )
        addDisposable(disposable, methName)
    }

}
