package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.sendImMessageRequest
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService

/**
 * Calls here have no retry or in-flight guard; the caller subscribes, handles errors and disposes.
 */
class ChatModel : BaseModel() {

    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    fun getImPageInfo(videoCall: QuickTipsRequest): Observable<*> {
        return apiService.getImPageInfo(videoCall)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Same endpoint as CallModel.sendGift, with its own ioToMain scheduling.
     */
    fun sendGift(sendGift: SendGift): Observable<*> {
        return apiService.sendGift(sendGift)
            .compose(SchedulerUtils.ioToMain())
    }

    fun sendImMessageV2(videoCall: sendImMessageRequest): Observable<*> {
        return apiService.sendImMessageV2(videoCall)
            .compose(SchedulerUtils.ioToMain())
    }

}
