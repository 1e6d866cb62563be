/*
 * Wraps four ApiService calls, each returning the service's Observable after the
 * SchedulerUtils.ioToMain() transformer; the model never subscribes, so the caller starts each
 * request and handles both the HttpResult and any error.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.VideoCall2
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.bean.giftlistReq
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils

import io.reactivex.Observable

import zyxd.fish.live.api.ApiService
import com.callenia.baselibrary.bean.FollowResult
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.IdT2
import com.callenia.baselibrary.bean.RoomSig

class AcceptModel: BaseModel() {

    /**
     * Built on first use and then shared by all four methods of this instance.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }


    fun getCallInfo(videoCall: VideoCall2): Observable<HttpResult<RoomSig>> {
        return apiService.getCallInfo(videoCall).compose(SchedulerUtils.ioToMain())
    }

    /**
     * The request goes to apiService.connectCall, and its HttpResult carries an IdT2.
     */
    fun notifyAccept(videoCall: VideoInfoRequest): Observable<HttpResult<IdT2>> {
        return apiService.connectCall(videoCall).compose(SchedulerUtils.ioToMain())
    }

    fun getGiftList(heart: giftlistReq): Observable<HttpResult<GiftList>> {
        return apiService.getGiftList(heart).compose(SchedulerUtils.ioToMain())
    }

    fun follow(heart: Follow): Observable<HttpResult<FollowResult>> {
        return apiService.follow(heart).compose(SchedulerUtils.ioToMain())
    }
}
