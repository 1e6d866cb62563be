/*
 * Returns ApiService Observables composed with SchedulerUtils.ioToMain() for the hello-content
 * advice list and getuploadVoiceSign. It neither subscribes nor checks the request, so callers own
 * subscription, disposal and error handling.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.HelloContentAdviceListRequest
import com.callenia.baselibrary.bean.delHelloContentRequest
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.api.ApiService

class HelloModel : BaseModel() {

    private val apiService: ApiService by lazy { RetrofitHelper.getApiService(ApiService::class.java) }


    fun getHelloContentAdviceList(json: HelloContentAdviceListRequest) =
            apiService.getHelloContentAdviceList(json).compose(SchedulerUtils.ioToMain())



    /**
     * The return type is inferred from ApiService.getuploadVoiceSign.
     */
    fun getuploadVoiceSign(json: delHelloContentRequest) =
            apiService.getuploadVoiceSign(json).compose(SchedulerUtils.ioToMain())

}
