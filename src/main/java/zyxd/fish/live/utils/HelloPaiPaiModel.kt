/*
 * Sends hello-related requests through ApiService: reporting an interaction, saving hello
 * settings, fetching a content config and fetching recommended voice hello content. Each method
 * takes its own name from getMethName() as a key and returns early when isRequesting reports true
 * for it. Otherwise it builds an Rx chain that runs on IO, delivers on main and retries through
 * RetryWithDelay. Both the result and any error go to parseCallback under that key, and the
 * subscription is registered with addDisposable under the same key. Some methods also drop a
 * request when a field checked for a negative value is below zero.
 */
package zyxd.fish.live.utils

import com.callenia.baselibrary.bean.HelloCfgReq
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.InteractReq
import com.callenia.baselibrary.bean.MyHelloContentListV3Req
import com.callenia.baselibrary.bean.SettingHelloReq
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils

import zyxd.fish.live.api.ApiService

class HelloPaiPaiModel : RequestBase() {
    private val tag = "HelloPaiPaiModel_"
    /**
     * Created lazily on first use, so constructing the model does not touch RetrofitHelper.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    /**
     * report hello interact
     */
    fun reportHello(request: InteractReq, resultBack: RequestDataBack) {
        // The same name is passed to isRequesting, parseCallback and addDisposable, so all three
        // refer to this call by one key.
        val mothName = getMethName()
        // When isRequesting returns true, no request is sent.
        if (isRequesting(mothName, resultBack)) return
        addDisposable(apiService.interact(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*>? ->
                parseCallback(result, mothName, null, 0, true, null)
            }) { throwable: Throwable ->
                parseCallback(null, mothName, null, 0, true, throwable)
            }, mothName)
    }

    /**
     * setting hello
     */
    fun settingHello(
        request: SettingHelloReq,
        resultBack: RequestDataBack
    ) {
        val mothName = getMethName()
        if (isRequesting(mothName, resultBack)) return
        // A negative userId returns without sending anything. This check runs only after the
        // isRequesting check has already been made for this name.
        if (request.userId < 0) return
        addDisposable(apiService.settingHello(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*>? ->
                parseCallback(result, mothName, null, 0, true, null)
            }) { throwable: Throwable ->
                parseCallback(null, mothName, null, 0, true, throwable)
            }, mothName)
    }


    fun myHelloContentCfg(
        request: HelloCfgReq,
        resultBack: RequestDataBack
    ) {
        val mothName = getMethName()
        if (isRequesting(mothName, resultBack)) return
        // This is the same negative-value guard as in settingHello, applied to request.a.
        if (request.a < 0) return
        addDisposable(apiService.myHelloContentCfg(request)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*>? ->
                parseCallback(result, mothName, null, 0, true, null)
            }) { throwable: Throwable ->
                parseCallback(null, mothName, null, 0, true, throwable)
            }, mothName)
    }

    fun getVoiceHelloContentRecommend(
        chatType: Int,
        resultBack: RequestDataBack
    ) {
        val mothName = getMethName()
        if (isRequesting(mothName, resultBack)) return


        // The request is built from the cached CacheData.mUserId and the given chatType. The
        // contentId guard below then checks this built object, not caller input.
        val req = MyHelloContentListV3Req(CacheData.mUserId, chatType)
        if (req.contentId < 0) return
        addDisposable(apiService.getVoiceHelloContentRecommend(req)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*>? ->
                parseCallback(result, mothName, null, 0, true, null)
            }) { throwable: Throwable ->
                parseCallback(null, mothName, null, 0, true, throwable)
            }, mothName)
    }


}
