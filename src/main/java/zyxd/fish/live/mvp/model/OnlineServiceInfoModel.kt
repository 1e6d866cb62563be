/*
 * Sends the two customer-service requests and reports their results through RequestBase callbacks
 * instead of returning Observables. Each method takes a tag from getMethName and returns early
 * when isRequesting reports that tag busy. Otherwise it builds an OnlineServiceReq from the
 * current user id and a fixed string, subscribes, and registers the subscription with
 * addDisposable under that tag.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.OnlineServiceReq
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.api.ApiService

/**
 * Model 模式
 */
class OnlineServiceInfoModel : RequestBase() {
    private val tag = "OnlineServiceInfoModel_"
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    /**
     * 获取客服信息接口
     */
    fun getOnlineServiceInfo(resultBack: RequestDataBack) {
        // This local tag shadows the class field; the same value keys the busy check, the
        // disposable and parseCallback for this call.
        val tag = getMethName()
        if (isRequesting(tag, resultBack)) {
            return
        }
        val request = OnlineServiceReq(
            AppUtils.getUserId(),
            "jml_huawei"
        )
        // On success the result goes to parseCallback with a null error; on failure a null result
        // goes with the throwable. Errors pass through RetryWithDelay before they reach the error
        // callback. The fifth argument is true here.
        addDisposable(apiService.getOnlineServiceInfo(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result ->
                parseCallback(result, tag, null, 0, true, null)
            }, { e ->
                parseCallback(null, tag, null, 0, true, e)
            }), tag
        )
    }

    /**
     * Same flow as getOnlineServiceInfo against the enter endpoint; only the false flag passed to
     * parseCallback differs.
     */
    fun enterOnlineService(resultBack: RequestDataBack) {
        val tag = getMethName()
        if (isRequesting(tag, resultBack)) {
            return
        }
        val request = OnlineServiceReq(
                AppUtils.getUserId(),
                "jml_huawei"
        )
        addDisposable(apiService.enterOnlineService(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ result ->
                    parseCallback(result, tag, null, 0, false, null)
                }, { e ->
                    parseCallback(null, tag, null, 0, false, e)
                }), tag
        )
    }
}
