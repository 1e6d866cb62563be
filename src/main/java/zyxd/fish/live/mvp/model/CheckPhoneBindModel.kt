/*
 * Fetches the phone binding status and delivers it through a RequestDataBack. checkPhoneBindPage
 * returns at once when isRequesting is true for its method name. Otherwise it sends the request,
 * retries failures with RetryWithDelay, and hands the response or the throwable to parseCallback.
 * The subscription is registered with addDisposable under that same method name.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.api.ApiService

/*
功能描述: 获取手机绑定情况
*/
class CheckPhoneBindModel : RequestBase() {

    private val tag = "CheckPhoneBindPageModel"
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    fun checkPhoneBindPage(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        // The endpoint takes a map body, and no entries are added to it.
        val map = HashMap<String, Any>()
        addDisposable(
            apiService.checkPhoneBindPage(map).compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe(
                    {
                        parseCallback(it, methName, null, 0, true, null)
                    },
                    {
                        parseCallback(null, methName, null, 0, true, it)
                    }), methName
        )
    }

}
