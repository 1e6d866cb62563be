/*
 * Reads relation lists and sends blacklist changes. Both methods forward a request body to
 * ApiService and return an Observable composed with SchedulerUtils.ioToMain(), leaving
 * subscription and disposal to the caller.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.AddBlack
import com.callenia.baselibrary.bean.RelationRequest
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.RelationList

class RelationModel : BaseModel() {

    /**
     * Lazy, so the service is only requested from RetrofitHelper on the first call.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(
            ApiService::class.java
        )
    }

    /**
     * The RelationList arrives inside an HttpResult wrapper.
     */
    fun getRelationList(relationRequest: RelationRequest): Observable<HttpResult<RelationList>> {
        return apiService.getRelationList(relationRequest).compose(SchedulerUtils.ioToMain())
    }

    fun removeBlackList(json: AddBlack): Observable<HttpResult<Any>> {
        return apiService.addBlackList(json).compose(SchedulerUtils.ioToMain())
    }

}
