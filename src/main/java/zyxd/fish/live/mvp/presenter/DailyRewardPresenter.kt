/*
 * Sends three kinds of request through FindModel and turns each reply into a call on
 * DailyRewardContract.View: uploading user profile data, claiming a task reward and saving contact
 * details. Each method shows the loading overlay and subscribes to the model's call with
 * RetryWithDelay for retries. A zero code counts as success and any other code is passed to
 * showError as a server error, while a thrown error is reported as showError(0, 0, message). Each
 * resulting Disposable is handed to addSubscription from BasePresenter.
 */
package zyxd.fish.live.mvp.presenter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.callenia.baselibrary.bean.ChangeContactData
import com.callenia.baselibrary.bean.TaskInfoRequest
import com.callenia.baselibrary.bean.UploadUserAuthData
import com.callenia.baselibrary.bean.refreshHello2
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import zyxd.fish.live.base.BasePresenter
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.contract.DailyRewardContract
import zyxd.fish.live.mvp.model.FindModel

/**
 * In every callback mView is copied into a local val, so the null check and the calls after it use
 * the same reference.
 */
class DailyRewardPresenter : BasePresenter<DailyRewardContract.View>() {

    private val model: FindModel by lazy {
        FindModel()
    }

    /**
     * desc: 提交用户资料
     */
    fun uploadUserAuthData(
        context: Activity,
        uploadUserAuthData: UploadUserAuthData,
        clickView: View?,
        iconPath: String
    ) {

        MyLoadViewManager.show(ZyBaseAgent.getActivity())

        // The error callback runs only after RetryWithDelay stops retrying. In this method the
        // loading overlay is closed only while mView is set.
        val disposable = model.uploadUserAuthData(uploadUserAuthData)
            .retryWhen(RetryWithDelay())
            .subscribe({ data ->
                val mView = mView
                if (mView != null) {
                    MyLoadViewManager.close()
                    // The avatar path is cached as under review only when the server answered with
                    // a zero code.
                    if (data.code == 0 && !TextUtils.isEmpty(iconPath)) {
                        CacheData.mAvatarReview = iconPath
                    }
                    // clickView is made clickable again only on failure, here and in the error
                    // callback, so the user can submit again; on success its state is not changed.
                    if (data.code != 0) {
                        clickView?.isClickable = true
                        mView.showError(data.code, data.msgCode, data.msg)
                    } else {
                        // A zero code is expected to carry a refreshHello2 payload.
                        mView.uploadUserAuthDataSuccess(
                            data.code,
                            data.msg,
                            data.data
                        )
                    }
                }
            }, { throwable ->
                val mView = mView
                if (mView != null) {
                    MyLoadViewManager.close()
                    clickView?.isClickable = true
                    // A throwable without a message produces the text "null", because toString on
                    // a null String? returns that word.
                    mView.showError(0, 0, throwable.message.toString() + "")
                }
            })
        addSubscription(disposable)
    }

    fun sendTaskReward(request: TaskInfoRequest) {
        MyLoadViewManager.show(ZyBaseAgent.getActivity())

        // Unlike the other two methods, this one closes the overlay before mView is checked, so
        // the overlay closes even when no view is attached.
        val disposable = model.sendTaskResult(request)
            .retryWhen(RetryWithDelay())
            .subscribe({ data ->
                //隐藏loading
                MyLoadViewManager.close()

                val mView = mView
                if (mView != null) {
                    if (data.code != 0) {
                        mView.showError(data.code, data.msgCode, data.msg)
                    } else {
                        mView.sendTaskRewardSuccess(data.data)
                    }

                }
            }, { throwable ->
                MyLoadViewManager.close()
                val mView = mView
                if (mView != null) {
                    mView.showError(0, 0, throwable.message.toString() + "")
                }
            })
        addSubscription(disposable)

    }

    /**
     * desc: 提交联系方式
     */
    fun setContactDetails(context: Activity, changeContactData: ChangeContactData) {

        MyLoadViewManager.show(ZyBaseAgent.getActivity())

        // On success only the code and message are reported; any data in the reply is not passed
        // on. The overlay is closed only while mView is set.
        val disposable =
            model.setContactDetails(changeContactData).retryWhen(RetryWithDelay())
                .subscribe({ data ->
                    val mView = mView
                    if (mView != null) {
                        //隐藏loading
                        MyLoadViewManager.close()

                        if (data.code != 0) {
                            mView.showError(data.code, data.msgCode, data.msg)
                        } else {
                            mView.setContactDetailsSuccess(data.code, data.msg)
                        }
                    }
                }, { throwable ->
                    val mView = mView
                    if (mView != null) {
                        MyLoadViewManager.close()
                        mView.showError(0, 0, throwable.message.toString() + "")
                    }
                })
        addSubscription(disposable)
    }
}
