/*
 * Chat-screen requests: loading IM page info from a QuickTipsRequest, sending a gift, and sending
 * an IM message through the V2 endpoint. Each method forwards its argument unchanged to ApiService
 * and returns the resulting Observable with SchedulerUtils.ioToMain() applied. Nothing is
 * subscribed, retried or disposed here, so the caller owns the subscription.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.sendImMessageRequest
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.impageinfo

class ChatModel : BaseModel() {

    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    fun getImPageInfo(videoCall: QuickTipsRequest): Observable<HttpResult<impageinfo>> {
        return apiService.getImPageInfo(videoCall)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Uses the same endpoint and result type as CallModel.sendGift.
     */
    fun sendGift(sendGift: SendGift): Observable<HttpResult<Gold>> {
        return apiService.sendGift(sendGift)
            .compose(SchedulerUtils.ioToMain())
    }

    fun sendImMessageV2(videoCall: sendImMessageRequest): Observable<HttpResult<LiveAct>> {
        return apiService.sendImMessageV2(videoCall)
            .compose(SchedulerUtils.ioToMain())
    }

}
