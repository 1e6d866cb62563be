/*
 * Sends anchor approval and real-name verification requests through ApproveModel as Rx streams
 * retried with RetryWithDelay. Each subscription is registered with addSubscription. Approval
 * results go to mView, while real-name results go to a NetCallback that is used once. Because the
 * callback is cleared after each outcome, setNetCallback must be called before each
 * realNameVerify.
 */
package zyxd.fish.live.mvp.presenter

import com.callenia.baselibrary.bean.AnchorApprove
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.RealNameVerifyRequest
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import zyxd.fish.live.base.BasePresenter
import zyxd.fish.live.callback.NetCallback
import zyxd.fish.live.mvp.contract.ApproveContract
import zyxd.fish.live.mvp.model.ApproveModel

/**
 * 主播认证
 */
class ApprovePresenter : BasePresenter<ApproveContract.View>() {
    private val model: ApproveModel by lazy {
        ApproveModel()
    }
    /**
     * Holds the receiver for one realNameVerify outcome; it is set to null after each success,
     * failure or error.
     */
    private var netCallback: NetCallback? = null

    fun setNetCallback(callback: NetCallback) {
        this.netCallback = callback
    }

    /**
     * Code 0 calls approveSuccess with the message. Any other code calls showError with code,
     * msgCode and msg. hideLoading runs after either.
     */
    fun anchorApprove(anchorApprove: AnchorApprove) {
        val disposable =
            model.anchorApprove(anchorApprove)
                .retryWhen(RetryWithDelay())
                .subscribe({
                    val approveResult = it as HttpResult<String>
                    mView?.run {
                        if (approveResult.code == 0) {
                            approveSuccess(approveResult.msg)
                        } else {
                            showError(
                                approveResult.code,
                                approveResult.msgCode,
                                approveResult.msg
                            )
                        }
                        hideLoading()
                    }
                }, {
                    // Runs only once the retries are used up. Concatenating with "" turns a null
                    // message into the text "null".
                    val throwable = it as Throwable
                    mView?.run {
                        hideLoading()
                        showError(0, 0, "" + throwable.message)
                    }
                })
        addSubscription(disposable)
    }

    fun realNameVerify(realNameVerify: RealNameVerifyRequest) {
        val disposable =
            model.realNameVerify(realNameVerify)
                .retryWhen(RetryWithDelay())
                .subscribe({
                    val realNameResult = it as HttpResult<String?>
                    // The callback is reached only inside mView?.run. With no view attached, it is
                    // neither called nor cleared.
                    mView?.run {
                        if (realNameResult.code != 0) {
                            netCallback?.onFail(realNameResult.code, realNameResult.msg)
                        } else {
                            netCallback?.onSuccess(0, realNameResult.msg)
                        }
                        // Cleared so a later result cannot reach a callback that already got its
                        // answer.
                        netCallback = null
                        hideLoading()
                    }
                }, {
                    val throwable = it as Throwable
                    mView?.run {
                        hideLoading()
                        showError(0, 0, "" + throwable.message)
                        // A stream error is reported to the callback as a failure with a fixed
                        // message, after showError has already shown it.
                        netCallback?.onFail(0, "实名认证未知错误异常")
                        netCallback = null
                    }
                })
        addSubscription(disposable)
    }
}
