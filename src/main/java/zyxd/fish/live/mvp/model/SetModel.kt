/*
 * Reads settings and sends SayHelloInfo updates. getSettingInfo sends a User and returns
 * HttpResult<SettingInfo>, while getupdateSayHello sends a SayHelloInfo through
 * apiService.updateSayHello and returns HttpResult<Any>. Both are composed with
 * SchedulerUtils.ioToMain().
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.SayHelloInfo
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.mvp.bean.User
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.SettingInfo

class SetModel : BaseModel() {

    /**
     * Shared by both methods and created on first use.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(
            ApiService::class.java
        )
    }

    fun getSettingInfo(user: User): Observable<HttpResult<SettingInfo>> {
        return apiService.getSettingInfo(user).compose(SchedulerUtils.ioToMain())
    }


    fun getupdateSayHello(user: SayHelloInfo): Observable<HttpResult<Any>> {
        return apiService.updateSayHello(user).compose(SchedulerUtils.ioToMain())
    }

}
