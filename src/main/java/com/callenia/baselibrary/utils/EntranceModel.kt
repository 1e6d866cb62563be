/*
 * Sends the banner request for the current user id and ConfigValue.PKG_NAME, switches it from io
 * to main thread, retries through RetryWithDelay, and routes both the result and any error into
 * parseCallback under the method name.
 */
package com.callenia.baselibrary.utils

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.bannerRequest
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils

class EntranceModel : RequestBase() {
    private val tag: String = "EntranceModel"


    //请求 banner
    fun requestBanner(resultBack: RequestDataBack) {

        val methName = getMethName()

        // Returns early when isRequesting reports a request for this method name.
        if (isRequesting(methName, resultBack)) {
            return
        }
        val userId = AppUtils.getUserId()
        val packageName = ConfigValue.PKG_NAME
        val request = bannerRequest(userId, packageName)

        val getBanner = apiServiceNew.getBannerList(request).compose(SchedulerUtils.ioToMain()).retryWhen(
            RetryWithDelay()
        )

        // The disposable is registered under methName, the same key used by isRequesting.
        addDisposable(getBanner.subscribe({ it: HttpResult<*>? ->
            parseCallback(it, methName, null, 0, true, null)
        }, {
            parseCallback(null, methName, null, 0, true, it)
        }), methName
        )
    }


}
