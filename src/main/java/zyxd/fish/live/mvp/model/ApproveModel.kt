/*
 * Wraps two ApiService calls as Observables passed through SchedulerUtils.ioToMain() and left for
 * the caller to subscribe; both are typed HttpResult<Any>, so no payload shape is checked here.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.AnchorApprove
import com.callenia.baselibrary.bean.RealNameVerifyRequest
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils

import io.reactivex.Observable

import zyxd.fish.live.api.ApiService
import com.callenia.baselibrary.bean.HttpResult

class ApproveModel: BaseModel() {

    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    /**
     * 主播认证
     */
    fun anchorApprove(json: AnchorApprove): Observable<HttpResult<Any>> {
        return apiService.anchorApprove(json).compose(SchedulerUtils.ioToMain())
    }

    /**
     * 实名认证
     */
    fun realNameVerify(json: RealNameVerifyRequest): Observable<HttpResult<Any>> {
        // Same shape as anchorApprove, but sends a RealNameVerifyRequest instead.
        return apiService.realNameVerify(json).compose(SchedulerUtils.ioToMain())
    }
}
