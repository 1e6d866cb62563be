/*
 * Base class for request helpers that tracks RxJava subscriptions and removes duplicate requests
 * by name. A caller first asks isRequesting, which stores the callback and a timestamp under the
 * request name. It registers the subscription with addDisposable, and it hands the outcome to
 * parseCallback. parseCallback looks up the stored callback, calls it, and removes the name so the
 * same request can run again. onDestroy disposes all subscriptions and drops both maps.
 */
package com.callenia.baselibrary.utils.http

import android.text.TextUtils
import android.util.Log

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.event.ErrorCodeEvent
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.api.ApiServiceNew

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.ConcurrentHashMap

import org.greenrobot.eventbus.EventBus

open class RequestBase {

    private val tag = "RequestDataHelper_"

    /**
     * Becomes null after onDestroy and is never recreated, so later subscriptions are not tracked.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Maps each request name to the callback that will receive its result; created lazily in
     * isRequesting.
     */
    private var callbackMap: ConcurrentHashMap<String, RequestDataBack>? =
        null
    /**
     * Holds the time in milliseconds when each name in callbackMap was registered, used for the
     * 10-second expiry.
     */
    private var timestampMap: ConcurrentHashMap<String, Long>? = null

    /**
     * Created on first access from RetrofitHelper's current Retrofit and kept for the life of this
     * instance, so a later RetrofitHelper.reset does not replace it.
     */
    val apiServiceNew : ApiServiceNew by lazy {
        RetrofitHelper.getApiService(ApiServiceNew::class.java)
    }

    init {
        createCompositeDisposable()
    }

    private fun createCompositeDisposable() {
        compositeDisposable = CompositeDisposable()
        if (ConfigValue.openLog()) {
            LogUtil.print(tag, "init request")
        }
    }

    /**
     * Clearing the CompositeDisposable disposes every tracked subscription, so none of their
     * callbacks fire afterwards. The maps are recreated by the next isRequesting call, but
     * compositeDisposable is not.
     */
    fun onDestroy() {
        try {
            if (ConfigValue.openLog()) {
                LogUtil.print(tag, "onDestroy")
            }

            if (compositeDisposable != null) {
                compositeDisposable!!.clear()
                compositeDisposable = null
                if (ConfigValue.openLog()) {
                    LogUtil.print(tag, "onDestroy Disposable")
                }
            }

            if (callbackMap != null) {
                callbackMap!!.clear()
                callbackMap = null
                if (ConfigValue.openLog()) {
                    LogUtil.print(tag, "onDestroy callback")
                }
            }
            if (timestampMap != null) {
                timestampMap!!.clear()
                timestampMap = null
                if (ConfigValue.openLog()) {
                    LogUtil.print(tag, "onDestroy callback")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true when a request with this name is already pending and is less than 10 seconds
     * old, and in that case the new callback is discarded. Example: registered at t=0, a call at
     * t=4000 returns true. A call at t=12000 replaces the callback, restarts the timer and returns
     * false. An empty name is never tracked, and an exception also yields false.
     */
    protected fun isRequesting(requestName: String, callback: RequestDataBack): Boolean {
        if (ConfigValue.openLog()) {
            LogUtil.print(tag, "isRequesting:$requestName")
        }

        try {
            if (!TextUtils.isEmpty(requestName)) {
                if (callbackMap == null) {
                    callbackMap = ConcurrentHashMap()
                }
                if (timestampMap == null) {
                    timestampMap = ConcurrentHashMap()
                }
                if (callbackMap!!.containsKey(requestName)) {
                    if (ConfigValue.openLog()) {
                        LogUtil.print(tag, "isRequesting true")
                    }
                    if (timestampMap!!.containsKey(requestName)) {
                        val lastTime = timestampMap!![requestName]
                        if (lastTime != null && System.currentTimeMillis() - lastTime!! > 10000) {
                            if (ConfigValue.openLog()) {
                                LogUtil.print(tag, "isRequesting out time")
                            }
                            // The stale entry is overwritten, so the earlier request's result, if
                            // it still arrives, goes to this newer callback.
                            callbackMap!!.put(requestName, callback)
                            timestampMap!!.put(requestName, System.currentTimeMillis())
                            return false
                        }
                    }
                    return true
                } else {
                    callbackMap!!.put(requestName, callback)
                    timestampMap!!.put(requestName, System.currentTimeMillis())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (ConfigValue.openLog()) {
            LogUtil.print(tag, "isRequesting false")
        }
        return false
    }

    /**
     * Returns the method name at index 3 of the current thread's stack trace, or an empty string
     * if the stack is shorter. The result therefore depends on the call depth at which this is
     * invoked.
     */
    fun getMethName(): String {
        val ste = Thread.currentThread().stackTrace
        return if (ste.size > 3) {
            ste[3].methodName
        } else ""

    }

    /**
     * After onDestroy the disposable is silently dropped instead of being tracked.
     */
    protected fun addDisposable(disposable: Disposable?, requestName: String) {
        if (compositeDisposable == null || compositeDisposable!!.isDisposed) {
            return
        }
        compositeDisposable!!.add(disposable!!)
        if (ConfigValue.openLog()) {
            LogUtil.print(tag, "addDisposable:$requestName")
        }
    }

    private fun removeCallBack(mapKey: String) {
        try {
            if (TextUtils.isEmpty(mapKey)) {
                return
            }

            if (callbackMap != null) {
                if (callbackMap!!.containsKey(mapKey)) {
                    callbackMap!!.remove(mapKey)
                }
            }
            if (timestampMap != null) {
                if (timestampMap!!.containsKey(mapKey)) {
                    timestampMap!!.remove(mapKey)
                }
            }
            if (ConfigValue.openLog()) {
                LogUtil.print(tag, "finish:$mapKey")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns null once onDestroy has dropped the map, or for an empty name, so the parse methods
     * then notify no one.
     */
    private fun getCallBack(mapKey: String): RequestDataBack? {
        try {
            if (callbackMap == null) {
                return null
            }
            if (TextUtils.isEmpty(mapKey)) {
                return null
            }
            if (ConfigValue.openLog()) {
                LogUtil.print(tag, "callback:$mapKey")
            }
            return callbackMap!![mapKey]
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * A non-null result wins over e. The name is removed in every branch, even when both are null
     * and nobody is notified, so the next isRequesting with this name is allowed through.
     */
    fun parseCallback(
        result: HttpResult<*>?, requestName: String, customData: Any?, customFlag: Int, isTips: Boolean,
        e: Throwable?
    ) {
        if (result != null) {
            parseResult(result, requestName, customData, customFlag, isTips)
            removeCallBack(requestName)
        } else {
            if (e != null) {
                parseError(requestName, customData, customFlag, e)
            }
            removeCallBack(requestName)
        }
    }

    /**
     * With isTips false the callback receives every response, whatever its code, and no event is
     * posted; a null code or a missing callback means nothing happens. loginCode is the same value
     * as code.
     */
    private fun parseResult(
        result: HttpResult<*>?, mapKey: String, customData: Any?, customInt: Int, isTips: Boolean
    ) {
        val code = result?.code
        val msg = result?.msg
        val data = result?.data
        val messageCode = result?.tipsMsg
        val loginCode = result?.code


        if (!isTips) {
            val callBack = getCallBack(mapKey)
            if (code == null || callBack == null) {
                return
            }
            callBack.onSuccess(data, msg, messageCode, code, loginCode, customData, customInt)
            return
        }

        // Any code other than 0 is broadcast as an ErrorCodeEvent on the default EventBus before
        // the callback runs; the callback is still called with the same arguments in both
        // branches.
        if (code == null || code != 0) {

            if (ConfigValue.openLog()) {
                LogUtil.print(tag, "错误码信息发送显示：$code")
            }

            EventBus.getDefault().post(ErrorCodeEvent(code!!, msg))
            val callBack = getCallBack(mapKey)
            callBack?.onSuccess(data, msg, messageCode, code, loginCode, customData, customInt)
        } else {
            val callBack = getCallBack(mapKey)
            callBack?.onSuccess(data, msg, messageCode, code, loginCode, customData, customInt)
        }


    }

    /**
     * Every transport failure reaches the callback through onFail, with the throwable's message
     * and the fixed code -100.
     */
    private fun parseError(mapKey: String, customData: Any?, customInt: Int, t: Throwable) {
        val message = t.message
        Log.e(tag, mapKey + message)

        val callBack = getCallBack(mapKey)

        callBack?.onFail(message, -100, customData, customInt)

        return
    }


}
