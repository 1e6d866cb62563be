/*
 * Sends the result of a task of a given type for the current user through apiServiceNew. The call
 * is scheduled with SchedulerUtils.ioToMain and retried through RetryWithDelay, and both its
 * success and its error go to parseCallback under one request name.
 */
package com.callenia.baselibrary.model

import com.callenia.baselibrary.bean.TaskInfoRequest
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils

class GlobalRedModel : RequestBase() {

    private val tag = "GlobalRedModel_"

    fun sendTaskResult(taskType: Int,resultBack: RequestDataBack){
        val request = TaskInfoRequest(AppUtils.getUserId(),taskType)
        // The request object's toString is appended to the method name, and that one name is the
        // key passed to isRequesting, addDisposable and parseCallback.
        val requestName = getMethName()+request
        if (isRequesting(requestName,resultBack)){
            return
        }
        // No request is sent when taskId is zero or negative.
        if (request.taskId <= 0) {
            return
        }
        addDisposable(
                apiServiceNew.sendTaskResult(request)
                        .compose(SchedulerUtils.ioToMain())
                        .retryWhen(RetryWithDelay())
                        .subscribe(
                                {parseCallback(it, requestName, null,0,true, null)},
                                {parseCallback(null, requestName, null,0,true, it)}
                        ), requestName
        )
    }
}
