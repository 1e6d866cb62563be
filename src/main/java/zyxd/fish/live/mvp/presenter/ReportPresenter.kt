/*
 * Submits a Report through ReportModel while a loading overlay covers the current activity, then
 * tells the attached ReportContract.View whether the server accepted it. Failed requests are
 * resubscribed as RetryWithDelay decides. A code of 0 reaches reportSuccess, and any other code or
 * a transport error reaches showError.
 */
package zyxd.fish.live.mvp.presenter

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.Report
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import zyxd.fish.live.base.BasePresenter
import zyxd.fish.live.mvp.contract.ReportContract
import zyxd.fish.live.mvp.model.ReportModel

class ReportPresenter : BasePresenter<ReportContract.View>() {


    private val model: ReportModel by lazy {
        ReportModel()
    }

    fun report(report: com.callenia.baselibrary.bean.Report) {
        MyLoadViewManager.show(ZyBaseAgent.getActivity())
        val disposable = model.report(report)
            .retryWhen(RetryWithDelay())
            .subscribe({ it ->
                mView?.run {
                    val httpResult = it as HttpResult<*>
                    // Code 0 is the only success value. Any other code forwards the server's code,
                    // msgCode and msg unchanged.
                    if (httpResult.code != 0) {
                        showError(
                            httpResult.code,
                            httpResult.msgCode,
                            httpResult.msg
                        )
                    } else {
                        reportSuccess()
                    }
                    MyLoadViewManager.close()
                }

            }, {
                mView?.run {
                    MyLoadViewManager.close()
                    // A transport failure has no server response, so zeros stand in for code and
                    // msgCode, and the throwable's message is the text; a missing message prints
                    // as "null" through the string template.
                    showError(0, 0, "${it.message}")
                }
            })
        // Passing the disposable to addSubscription ties this request to the subscription handling
        // inherited from BasePresenter.
        addSubscription(disposable)
    }

}
