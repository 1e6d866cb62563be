/*
 * Requests the banner list for the current user and reports the result through a RequestDataBack.
 * loadBannerList sends nothing when isRequesting returns true for its method name, or when the
 * built request's a value is zero or less. Otherwise it retries failures with RetryWithDelay and
 * passes both the response and the error to parseCallback under the same method name.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.bean.bannerRequest
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.api.ApiService

/**
 *  轮播图列表
 */
class BannerListModel : RequestBase() {

    private val tag: String = "BannerListModel_"

    /**
     * RetrofitHelper builds this on first use, not when the model is constructed.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    fun loadBannerList(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        val banner = bannerRequest(AppUtils.getUserId(), "com.zenvivik.jml")
        // A value of 0 or below returns silently, so resultBack is never called.
        if (banner.a <= 0) return//id异常
        addDisposable(apiService.getBannerList(banner)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe(
                {
                    parseCallback(it, methName, null, 0, true, null)
                },
                {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName)
    }
}
