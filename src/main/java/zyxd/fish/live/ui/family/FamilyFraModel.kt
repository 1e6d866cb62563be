/*
 * Loads data for the family screen through ApiService: the banner list, which prefers
 * BannerInitData's cache, and paged family lists per tab. Each load returns early while
 * isRequesting reports a pending call under its key. It registers its subscription with
 * addDisposable under that key and routes both results and errors to parseCallback with the same
 * key.
 */
package zyxd.fish.live.ui.family

import com.callenia.baselibrary.bean.FamilyTabBeanReq
import com.callenia.baselibrary.bean.bannerRequest
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.data.BannerInitData

class FamilyFraModel : RequestBase() {

    private val tag = "FamilyFraModel_"

    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    /**
     * A cache hit answers resultBack directly with empty and zero placeholder arguments and makes
     * no network call.
     */
    fun loadBanner(resultBack: RequestDataBack) {
        //先查缓存
        val cacheBanner= BannerInitData.getCacheData()
        if(cacheBanner != null && cacheBanner.j != null){
            resultBack.onSuccess(cacheBanner, "", "", 0, 0, "", 0)
            return
        }
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        val req= bannerRequest(AppUtils.getUserId(),"com.zenvivik.jml")
        // A request whose a is not positive ends here without calling resultBack.
        if(req.a <= 0L){
            return
        }
        // retryWhen resubscribes according to RetryWithDelay before an error reaches the second
        // lambda, which passes the throwable to parseCallback with null data.
        addDisposable(apiService.getBannerList(req).compose(SchedulerUtils.ioToMain()).retryWhen(
            RetryWithDelay()
        ).subscribe({ resultData ->
            parseCallback(
                resultData,
                methName,
                null,
                0,
                true,
                null
            )
        }) { throwable: Throwable? ->
            parseCallback(
                null,
                methName,
                null,
                0,
                true,
                throwable
            )
        }, methName)
    }

    fun loadFamilyData(tab: Int,page:Int,resultBack: RequestDataBack){
        // The tab number is appended to the key, so loads for different tabs are tracked apart and
        // only a repeat for the same tab is skipped.
        val methName = getMethName()+tab
        if (isRequesting(methName, resultBack)) {
            return
        }
        val tabReq = FamilyTabBeanReq(AppUtils.getUserId(),page,tab,20,false)
        addDisposable(apiService.familyTabList(tabReq).compose(
            SchedulerUtils.ioToMain()
        ).retryWhen(
            RetryWithDelay()
        ).subscribe({ resultData ->
            parseCallback(
                resultData,
                methName,
                null,
                0,
                true,
                null
            )
        }) { throwable: Throwable? ->
            parseCallback(
                null,
                methName,
                null,
                0,
                true,
                throwable
            )
        }, methName)
    }
}
