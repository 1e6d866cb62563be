/*
 * Loads video configuration for a User through VisualModel and reports the outcome to the attached
 * VisualContract.View. A loading view is shown before the request starts and is closed in both the
 * success handler and the error handler. The subscription goes to addSubscription so that
 * BasePresenter can keep track of it.
 */
package zyxd.fish.live.mvp.presenter

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.VideoConfigInfo
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import io.reactivex.disposables.Disposable
import zyxd.fish.live.base.BasePresenter
import zyxd.fish.live.mvp.bean.User
import zyxd.fish.live.mvp.contract.VisualContract
import zyxd.fish.live.mvp.model.VisualModel

class VisualPresenter : BasePresenter<VisualContract.View>() {

    private val model: VisualModel by lazy {
        VisualModel()
    }

    //获取视频配置信息
    fun getVisualConfigInfo(user: User) {
        MyLoadViewManager.show(ZyBaseAgent.getActivity())
        val subscriber: Disposable = model.getVisualConfigInfo(user)
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<VideoConfigInfo> ->
                mView?.apply {
                    // A code of 0 means success. Any other code is passed to showError together
                    // with msgCode and msg.
                    if (result.code != 0) showError(
                        result.code, result.msgCode, result.msg
                    ) else getVisualConfigSuccess(result.data)
                    MyLoadViewManager.close()
                }
            }, { throwable: Throwable ->
                mView?.apply {
                    MyLoadViewManager.close()
                    // Stream errors carry no server code, so they are reported as code 0 with the
                    // throwable's message.
                    showError(0, 0, "" + throwable.message)
                }
            })
        addSubscription(subscriber)
    }
}
