/*
 * Groups the list requests for visitors, call records, guarding and the liked list. Each method
 * forwards its request to the matching ApiService call and returns the Observable after
 * SchedulerUtils.ioToMain(), without subscribing.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.GuardRequest
import com.callenia.baselibrary.bean.HomeFollow
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService
import com.callenia.baselibrary.bean.CallRecordList
import com.callenia.baselibrary.bean.GuardRecordList
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.MyLoveList
import com.callenia.baselibrary.bean.visiterList

class RankModel : BaseModel() {

    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(
            ApiService::class.java
        )
    }

    /**
     * The HomeFollow request type is also used by getCallRecordList.
     */
    fun getvisiterList(userInfoRequest: HomeFollow): Observable<HttpResult<visiterList>> {
        return apiService.getvisiterList(userInfoRequest).compose(SchedulerUtils.ioToMain())
    }

    /**
     *
     * 通话记录
     */
    fun getCallRecordList(homeFollow: HomeFollow): Observable<HttpResult<CallRecordList>> {
        return apiService.getCallRecordList(homeFollow).compose(SchedulerUtils.ioToMain())
    }

    /**
     * 开始守护
     */
    fun startRequestGuard(request: GuardRequest): Observable<HttpResult<GuardRecordList>> {
        // Posts to apiService.requestGuard, and the reply is typed as a GuardRecordList.
        return apiService.requestGuard(request).compose(SchedulerUtils.ioToMain())
    }

    /**
     *
     * 我的心动
     */
    fun myLoveListPage(request: GuardRequest): Observable<HttpResult<MyLoveList>> {
        // Takes the same GuardRequest type as startRequestGuard but returns a MyLoveList.
        return apiService.myLoveListPage(request).compose(SchedulerUtils.ioToMain())
    }
}
