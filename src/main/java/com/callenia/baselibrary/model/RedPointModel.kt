/*
 * Asks the server for red point data for the current user, sending the channel, the version name,
 * the request type and the action type. The call is scheduled with SchedulerUtils.ioToMain and
 * retried through RetryWithDelay, and its result or error goes to parseCallback under the request
 * name.
 */
package com.callenia.baselibrary.model

import com.callenia.baselibrary.bean.RedPointReq
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils

class RedPointModel : RequestBase() {
    private val tag = "RedPointModel_"

    fun requestRedPontInfo(requestType: Int,actionType: Int,resultBack: RequestDataBack){
        val request = RedPointReq(AppUtils.getUserId(),ConfigValue.CHANNEL,ConfigValue.versionName,requestType,actionType)
        // The request's string form is appended to the method name, so isRequesting, addDisposable
        // and parseCallback all work on that single name.
        val requestName = getMethName()+request
        if (isRequesting(requestName,resultBack)){
            return
        }
        // A userId of zero or below stops the call here.
        if (request.userId <= 0) {
            return
        }
        addDisposable(
                apiServiceNew.requestRedPontInfo(request)
                        .compose(SchedulerUtils.ioToMain())
                        .retryWhen(RetryWithDelay())
                        .subscribe(
                                {parseCallback(it, requestName, null,0,true, null)},
                                {parseCallback(null, requestName, null,0,true, it)}
                        ), requestName
        )
    }
}
