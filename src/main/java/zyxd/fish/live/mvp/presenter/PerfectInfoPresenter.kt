/*
 * Submits a Perfect profile record through PerfectInfoModel and reports the result to a
 * NetCallback rather than to the view's own methods. perfectInfo shows a loading overlay and
 * retries through RetryWithDelay. It then maps code 0 to onSuccess and any other code to onFail.
 * setNetCallback must run first, or results are dropped.
 */
package zyxd.fish.live.mvp.presenter

import com.callenia.baselibrary.bean.Perfect
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import zyxd.fish.live.base.BasePresenter
import zyxd.fish.live.callback.NetCallback
import zyxd.fish.live.mvp.contract.AddInfoContract
import zyxd.fish.live.mvp.model.PerfectInfoModel

class PerfectInfoPresenter : BasePresenter<AddInfoContract.View>() {

    /**
     * Stays null until setNetCallback runs; every result is passed with ?., so an unset callback
     * drops the outcome without notice.
     */
    private var netCallback: NetCallback? = null

    private val model: PerfectInfoModel by lazy {
        PerfectInfoModel()
    }

    fun setNetCallback(callback: NetCallback) {
        netCallback = callback
    }

    fun perfectInfo(perfect: Perfect) {
        MyLoadViewManager.show(ZyBaseAgent.getActivity())
        // retryWhen sits before subscribe, so the error lambda runs only after the RetryWithDelay
        // handler stops resubscribing and passes the error on.
        val subscribe = model.perfectInfo(perfect)
                .retryWhen(RetryWithDelay())
                .subscribe({
                    mView?.run {
                        when (it.code) {
                            0 -> {
                                netCallback?.onSuccess(it.code, it.msg)
                            }
                            else -> {
                                netCallback?.onFail(it.code, it.msg)
                            }
                        }
                        MyLoadViewManager.close()
                    }
                }, {
                    mView?.run {
                        MyLoadViewManager.close()
                        // A transport error is reported with code 0, the same value a successful
                        // response carries, so callers must tell them apart by which method fires.
                        netCallback?.onFail(0, "未知异常错误")
                    }
                })
        addSubscription(subscribe)
    }

}
