/*
 * Sends the user-info request for a target user on behalf of the current user, runs it on IO and
 * delivers it on the main thread, and retries with RetryWithDelay. Each request is keyed by method
 * name plus user id; that key is used for the duplicate check, for the disposable and for
 * parseCallback.
 */
package com.callenia.baselibrary.utils

import com.callenia.baselibrary.bean.LongLongRequest
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.api.ApiServiceNew
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils

class UserInfoHelperModel : RequestBase(){

    private val tag = "UserInfoHelperModel_"


    fun queryUserInfo(userId:Long, resultBack: RequestDataBack) {
        // Appending the id gives one key per user, for user 42 the method name followed by 42, so
        // requests for different users do not block each other.
        var methName = getMethName()
        methName += userId
        // If a request with this key is already running no second one is sent, and resultBack is
        // handed to isRequesting instead.
        if (isRequesting(methName, resultBack)) {
            return
        }
        // The request carries both the current user's id and the target id.
        val request = LongLongRequest(AppUtils.getUserId(),userId)

        // Both outcomes go through parseCallback under the same key: success passes the result
        // with no error, failure passes null with the throwable last.
        addDisposable(
                RetrofitHelper.getApiService(ApiServiceNew::class.java).queryUserInfo(request)
                        .compose(SchedulerUtils.ioToMain())
                        .retryWhen(RetryWithDelay())
                        .subscribe({ result ->
                            parseCallback(
                                result,
                                methName,
                                null,
                                0,
                                true,
                                null
                            )
                        }, { e ->
                            parseCallback(
                                null,
                                methName,
                                null,
                                0,
                                true,
                                e
                            )
                        }), methName
        )
    }

}
