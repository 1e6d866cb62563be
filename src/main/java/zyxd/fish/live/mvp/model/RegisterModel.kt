/*
 * Covers the phone-code and account-binding calls. Each method hands its body to ApiService and
 * returns a composed Observable of HttpResult<Any>, so callers can check only the result wrapper,
 * not a typed payload.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.BindAccount
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.mvp.bean.Code
import com.callenia.baselibrary.bean.HttpResult

class RegisterModel : BaseModel() {

    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(
            ApiService::class.java
        )
    }

    /**
     * Code comes from the app's own mvp.bean package, not from the base library.
     */
    fun getTelCode(json: Code): Observable<HttpResult<Any>> {
        return apiService.getTelCode(json).compose(SchedulerUtils.ioToMain())
    }

    fun bindAccount(bindAccount: BindAccount): Observable<HttpResult<Any>> {
        return apiService.bindAccount(bindAccount).compose(SchedulerUtils.ioToMain())
    }
}
