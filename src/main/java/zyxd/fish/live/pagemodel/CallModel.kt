/*
 * Reports a one-to-one call heartbeat to heartbeat1v1. The request carries the current video call
 * room id. The method follows AnswerModel's order: check isRequesting under its own name, send,
 * pass the result to parseCallback and register the Disposable.
 */
package zyxd.fish.live.pagemodel

import com.callenia.baselibrary.bean.VideoHeartReq
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.function.video.VideoChatHelper

class CallModel : RequestBase() {

    private val tag = "CallModel_"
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
        // A heartbeatId of 0 returns before any request or callback, so resultBack is not called.
        if (heartbeatId == 0L) return
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        val callRoomId = VideoChatHelper.getVideoCallRoomId()
        val req = VideoHeartReq(AppUtils.getUserId(), heartbeatId, heartbeatType, content, callRoomId, remark)
        val disposable = apiService.heartbeat1v1(req)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe(
                {
                    parseCallback(it, methName, null, 0, false, null)
                },
                {
                    // On failure parseCallback gets a null response together with the throwable;
                    // on success it gets the response and a null throwable.
                    parseCallback(null, methName, null, 0, false, it)
                }
            )
        addDisposable(disposable, methName)
    }

}
