/*
 * Ends a video call on the server in one of three ways: disconnect, reject or cancel. Reject takes
 * a VideoCallReject, while the other two take a VideoCall, and only disconnect returns a typed
 * ModifyUserInfoRes body. Each Observable is returned without a subscription, with
 * SchedulerUtils.ioToMain() applied, so the caller decides when the request runs.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.VideoCallReject
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.ModifyUserInfoRes

/**
 * 功能描述: 视频结束后跳转的页面
 */
class ChatEndModel : BaseModel() {

    /**
     * Created on first access through RetrofitHelper.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    fun disconnectCall(videoCall: VideoCall): Observable<HttpResult<ModifyUserInfoRes>> {
        return apiService.disconnectCall(videoCall)
            .compose(SchedulerUtils.ioToMain())
    }

    fun rejectCall(videoCall: VideoCallReject): Observable<HttpResult<Any>> {
        return apiService.rejectCall(videoCall)
            .compose(SchedulerUtils.ioToMain())
    }

    fun cancelCall(videoCall: VideoCall): Observable<HttpResult<Any>> {
        return apiService.cancelCall(videoCall)
            .compose(SchedulerUtils.ioToMain())
    }
}
