/*
 * Sends a user-setting request through apiService.autoClockInSwitch as a guarded one-shot call. If
 * isRequesting reports the method name as busy, nothing is sent. Otherwise it composes
 * SchedulerUtils.ioToMain, retries through RetryWithDelay, and routes both success and error to
 * parseCallback, with the subscription registered by addDisposable.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.bean.UserSettingReq
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.api.ApiService

class UpdateUserSettingModel : RequestBase() {

    private val tag = UpdateUserSettingModel::class.java.simpleName
    private val apiService by lazy { RetrofitHelper.getApiService(ApiService::class.java) }

    fun updateUserSetting(resultBack: RequestDataBack, request: UserSettingReq) {
        // The same name string keys the busy check, both parseCallback calls and the disposable
        // registration.
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }

        val ob = apiService.autoClockInSwitch(request)

        val disposable = ob.compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ httpResult ->
                    parseCallback(httpResult, methName, null, 0, true, null)
                },
                        { throwable ->
                            parseCallback(null, methName, null, 0, true, throwable)
                        })
        addDisposable(disposable, methName)
    }
}
