/*
 * Submits a user report: report sends the Report body to apiService.reportUser and returns a
 * composed Observable of HttpResult<Any> for the caller to subscribe to.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.Report
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService
import com.callenia.baselibrary.bean.HttpResult

class ReportModel : BaseModel() {

    /**
     * Built once, on first access.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(
            ApiService::class.java
        )
    }

    fun report(json: Report): Observable<HttpResult<Any>> {
        return apiService.reportUser(json).compose(SchedulerUtils.ioToMain())
    }
}
