/*
 * Fetches IM page info for the id passed in. It builds the API service from RetrofitHelper instead
 * of the inherited apiServiceNew, schedules the call with ioToMain, retries it through
 * RetryWithDelay and sends its result to parseCallback.
 */
package com.callenia.baselibrary.present

import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.api.ApiServiceNew
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils

class ImPageInfoModel : RequestBase() {

    private val tag = "ImPageInfoModel_"

    fun getImPageInfo(useId: String, resultBack: RequestDataBack) {
        // The name is only the method name, so every call shares it whatever useId is passed.
        val requestName = getMethName()
        if (isRequesting(requestName, resultBack)) {
            return
        }
        // useId goes through AppUtils.toLong before it enters the request, and the call is dropped
        // when data.a is zero or negative.
        val data = QuickTipsRequest(AppUtils.getUserId(), AppUtils.toLong(useId))
        if (data.a <= 0) {
            return
        }
        addDisposable(
                RetrofitHelper.getApiService(ApiServiceNew::class.java).getImPageInfo(data)
                        .compose(SchedulerUtils.ioToMain())
                        .retryWhen(RetryWithDelay())
                        .subscribe(
                                { parseCallback(it, requestName, null, 0, true, null) },
                                { parseCallback(null, requestName, null, 0, true, it) }
                        )
                , requestName
        )
    }

}
