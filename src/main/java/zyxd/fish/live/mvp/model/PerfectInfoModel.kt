/*
 * Sends the completed profile: perfectInfo passes a Perfect body to apiService.prefectUserInfo and
 * returns the composed Observable. Its HttpResult carries an untyped Any payload.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.Perfect
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService
import com.callenia.baselibrary.bean.HttpResult

class PerfectInfoModel : BaseModel() {

    /**
     * Fetched lazily from RetrofitHelper on first use.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(
            ApiService::class.java
        )
    }

    fun perfectInfo(perfect: Perfect): Observable<HttpResult<Any>> {
        return apiService.prefectUserInfo(perfect).compose(SchedulerUtils.ioToMain())
    }
}
