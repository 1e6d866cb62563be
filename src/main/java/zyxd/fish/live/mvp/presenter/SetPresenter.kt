/*
 * Fetches the user's SettingInfo and submits a SayHelloInfo update for SetContract.View, showing a
 * loading overlay until each response is dispatched. Both methods use the same chain: the model
 * call is retried as RetryWithDelay decides, any code other than 0 goes to showError, and the
 * disposable is passed to addSubscription. A confirmed SayHelloInfo update also asks the global
 * account state manager to refresh its switch config.
 */
package zyxd.fish.live.mvp.presenter

import android.util.Log
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.SayHelloInfo
import com.callenia.baselibrary.bean.SettingInfo
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import zyxd.fish.live.base.BasePresenter
import zyxd.fish.live.mvp.bean.User
import zyxd.fish.live.mvp.contract.SetContract
import zyxd.fish.live.mvp.model.SetModel

class SetPresenter : BasePresenter<SetContract.View>() {


    private val model: SetModel by lazy {
        SetModel()
    }

    fun getSettingInfo(user: User) {
        MyLoadViewManager.show(ZyBaseAgent.getActivity())
        Log.i("getSettingInfo", "" + user.toString())
        val disposable = model.getSettingInfo(user)
            .retryWhen(RetryWithDelay())
            .subscribe({ it ->
                mView?.run {
                    // This local `user` is the HttpResult and shadows the method's User parameter
                    // inside the lambda.
                    val user = it as HttpResult<*>
                    Log.i("getSettingInfo", "" + user.toString())

                    if (user.code != 0) {
                        showError(user.code, user.msgCode, user.msg)
                    } else {

                        getSettingInfoSuccess(user.data as SettingInfo)
                    }
                    MyLoadViewManager.close()
                }

            }, {
                mView?.run {
                    MyLoadViewManager.close()
                    showError(0, 0, "${it.message}")
                }
            })
        addSubscription(disposable)
    }


    fun getupdateSayHello(user: SayHelloInfo) {
        MyLoadViewManager.show(ZyBaseAgent.getActivity())
        Log.i("getupdateSayHello", "" + user.toString())
        val disposable = model.getupdateSayHello(user)

            .retryWhen(RetryWithDelay())
            .subscribe({ it ->
                mView?.run {
                    val user = it as HttpResult<*>
                    Log.i("getupdateSayHello", "" + user.toString())

                    if (user.code != 0) {
                        showError(user.code, user.msgCode, user.msg)
                    } else {

                        // Unlike getSettingInfo, this passes the whole HttpResult to the view
                        // rather than its data payload.
                        getupdateSayHelloSuccess(user)
                        // Runs only after a code 0 response and after the view has been notified.
                        // The `?.` call skips it when accountStateManager is null.
                        GlobalAppConfigManager.appConfig.accountStateManager?.updateSwitchConfig()
                    }
                    MyLoadViewManager.close()
                }

            }, {
                mView?.run {
                    MyLoadViewManager.close()
                    // Zeros fill code and msgCode because a transport failure brings no server
                    // response.
                    showError(0, 0, "${it.message}")
                }
            })
        addSubscription(disposable)
    }


}
