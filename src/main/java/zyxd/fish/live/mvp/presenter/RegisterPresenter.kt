/*
 * Requests a phone verification code and binds an account through RegisterModel. Both results go
 * only to the NetCallback set through setNetCallback. The callback's first argument identifies the
 * step. getTelCode reports 1 on both success and failure. bindAccount reports 2 on success, the
 * server code on a failed response, and -1 on a transport error.
 */
package zyxd.fish.live.mvp.presenter

import android.util.Log
import com.callenia.baselibrary.bean.BindAccount
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import zyxd.fish.live.base.BasePresenter
import zyxd.fish.live.callback.NetCallback
import zyxd.fish.live.mvp.bean.Code
import zyxd.fish.live.mvp.contract.RegisterContract
import zyxd.fish.live.mvp.model.RegisterModel

class RegisterPresenter : BasePresenter<RegisterContract.View>() {

    /**
     * Every result from both methods is passed through this field with ?., so nothing is reported
     * until setNetCallback has run.
     */
    private var netCallback: NetCallback? = null

    private val model: RegisterModel by lazy { RegisterModel() }

    fun setNetCallback(callback: NetCallback) {
        netCallback = callback
    }

    fun getTelCode(user: Code) {
        MyLoadViewManager.show(ZyBaseAgent.getActivity())
        val subscribe = model
                .getTelCode(user)
                .retryWhen(RetryWithDelay())
                .subscribe({
                    mView?.run {
                        // In this method the overlay is closed before the callback, whereas
                        // bindAccount closes it after.
                        MyLoadViewManager.close()
                        // The server code is discarded: any nonzero response becomes onFail(1,
                        // msg), so the caller gets the message but not which error occurred.
                        when (it.code) {
                            0 -> {
                                netCallback?.onSuccess(1, it.msg)
                            }
                            else -> {
                                netCallback?.onFail(1, it.msg)
                            }
                        }
                    }

                }, {
                    mView?.run {
                        MyLoadViewManager.close()
                        netCallback?.onFail(1, "获取验证码未知错误异常")
                    }
                })
        addSubscription(subscribe)
    }

    fun bindAccount(bindAccount:BindAccount) {
        MyLoadViewManager.show(ZyBaseAgent.getActivity())
        // Logs the full request and, below, the full response through toString, so whatever those
        // classes print ends up in the log.
        Log.i("bindAccount",bindAccount.toString())
        val subscribe = model.bindAccount(bindAccount)
                .retryWhen(RetryWithDelay())
                .subscribe({
                    mView?.run {
                        Log.i("bindAccount",it.toString())
                        when (it.code) {
                            0 -> {
                                netCallback?.onSuccess(2,it.msg)
                            }
                            else -> {
                                // Failed responses pass the server's own code, so the caller sees
                                // the real error code here, unlike in getTelCode.
                                netCallback?.onFail(it.code, it.msg)
                            }
                        }
                        MyLoadViewManager.close()
                    }
                }, {
                    mView?.run {
                        MyLoadViewManager.close()
                        netCallback?.onFail(-1, "电话号码认证未知错误异常")
                    }
                })
        addSubscription(subscribe)
    }

}
