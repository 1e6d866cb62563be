/*
 * Wraps the login request: newlogin hands a LoginRequest to the ApiService and returns the
 * Observable after composing it with SchedulerUtils.ioToMain(). The caller subscribes to it and
 * owns the subscription.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.LoginRequest
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.LoginResponse

class LoginModel : BaseModel() {

    /**
     * Kotlin's lazy builds this on first access, so RetrofitHelper is not asked for the service
     * until newlogin first runs.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(
            ApiService::class.java
        )
    }

    fun newlogin(json: LoginRequest): Observable<HttpResult<LoginResponse>> {
        return apiService.newlogin(json).compose(SchedulerUtils.ioToMain())
    }

}
