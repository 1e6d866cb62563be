/*
 * Asks the server for the current user's profile completion percentage and delivers it through a
 * RequestDataBack. profilePercentage wraps AppUtils.getUserId() in a UserId and skips the call
 * when isRequesting is true for its method name. It retries failures with RetryWithDelay and
 * passes the response or the error to parseCallback, keyed by the same method name used for
 * addDisposable.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.api.ApiService

class CompleteInfoModel : RequestBase() {

    private val tag = "CompleteInfoModel"

    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    fun profilePercentage(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        // Unlike BannerListModel, this method does not check the id before sending it.
        val userId = UserId(AppUtils.getUserId())
        addDisposable(
            apiService.profilePercentage(userId).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe(
                    {
                        parseCallback(it, methName, null, 0, true, null)
                    },
                    {
                        parseCallback(null, methName, null, 0, true, it)
                    }
                ), methName
        )
    }

}
