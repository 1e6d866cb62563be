/*
 * Thin wrapper over ApiService for in-call actions: fetching the video room configuration, loading
 * the gift list, sending a gift and following a user. Each method passes its request object
 * unchanged to the matching ApiService call. It returns that Observable with
 * SchedulerUtils.ioToMain() applied and does not subscribe to it. Nothing here retries or tracks
 * subscriptions, so callers must subscribe and dispose the stream themselves.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.bean.giftlistReq
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService
import com.callenia.baselibrary.bean.FollowResult
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.RoomConfig

class CallModel : BaseModel() {

    /**
     * Resolved through RetrofitHelper the first time any method here runs.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    fun getRoomId(videoCall: VideoInfoRequest): Observable<HttpResult<RoomConfig>> {
        return apiService.getVideoRoomId(videoCall)
            .compose(SchedulerUtils.ioToMain())
    }

    fun getGiftList(heart: giftlistReq): Observable<HttpResult<GiftList>> {
        return apiService.getGiftList(heart)
            .compose(SchedulerUtils.ioToMain())
    }

    fun sendGift(sendGift: SendGift): Observable<HttpResult<Gold>> {
        return apiService.sendGift(sendGift)
            .compose(SchedulerUtils.ioToMain())
    }

    fun follow(heart: Follow): Observable<HttpResult<FollowResult>> {
        return apiService.follow(heart)
            .compose(SchedulerUtils.ioToMain())
    }


}
