/*
 * Runs four list requests from RankModel and passes each result to a RankContract view. Every
 * method follows the same steps. It shows the global loading overlay on the current activity,
 * calls the model and retries through RetryWithDelay. On code 0 it passes it.data to the matching
 * success callback; otherwise it calls showError with the server's code, msgCode and msg. The
 * overlay is closed inside mView?.run, so it closes only while a view is attached.
 */
package zyxd.fish.live.mvp.presenter

import com.callenia.baselibrary.bean.GuardRequest
import com.callenia.baselibrary.bean.HomeFollow
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import zyxd.fish.live.base.BasePresenter
import zyxd.fish.live.mvp.contract.RankContract
import zyxd.fish.live.mvp.model.RankModel

class RankPresenter : BasePresenter<RankContract.View>() {

    private val model: RankModel by lazy {
        RankModel()
    }

    /**
     * Takes a HomeFollow as the request, the same type getCallRecordList uses; only the model call
     * and the success callback differ.
     */
    fun getvisiterList(userInfoRequest: HomeFollow) {
        MyLoadViewManager.show(ZyBaseAgent.getActivity())
        val subscribe = model.getvisiterList(userInfoRequest)
                .retryWhen(RetryWithDelay())
                .subscribe({
                    mView?.run {
                        // Example: a response with code 5 skips getvisiterListSuccess and calls
                        // showError(5, msgCode, msg); the overlay is still closed after the when
                        // block.
                        when (it.code) {

                            0 -> {
                                getvisiterListSuccess(it.data)
                            }
                            else -> {
                                showError(it.code, it.msgCode, it.msg)
                            }
                        }
                        MyLoadViewManager.close()
                    }
                }, {
                    mView?.run {
                        // On a transport error the overlay closes before showError, the reverse of
                        // the success path. The error is reported with code and msgCode 0 and the
                        // exception message as text.
                        MyLoadViewManager.close()
                        showError(0, 0, "" + it.message)
                    }
                })
        addSubscription(subscribe)
    }

    fun getCallRecordList(homeFollow: HomeFollow) {
        MyLoadViewManager.show(ZyBaseAgent.getActivity())
        val subscribe = model.getCallRecordList(homeFollow)
                .retryWhen(RetryWithDelay())
                .subscribe({
                    mView?.run {
                        when (it.code) {
                            0 -> {
                                // Only it.data reaches the view on success; the response's msg and
                                // msgCode are ignored when the code is 0.
                                getCallRecordListSuccess(it.data)
                            }
                            else -> {
                                showError(it.code, it.msgCode, it.msg)
                            }
                        }
                        MyLoadViewManager.close()
                    }

                }, {
                    mView?.run {
                        MyLoadViewManager.close()
                        showError(0, 0, "" + it.message)
                    }
                })
        addSubscription(subscribe)
    }

    fun getGuardList(guardRequest: GuardRequest) {
        MyLoadViewManager.show(ZyBaseAgent.getActivity())
        // The model method called here is startRequestGuard; the GuardRequest passes through
        // unchanged.
        val subscribe = model.startRequestGuard(guardRequest)
                .retryWhen(RetryWithDelay())
                .subscribe({
                    mView?.run {
                        when (it.code) {
                            0 -> {
                                getGuardListSuccess(it.data)
                            }
                            else -> {
                                showError(it.code, it.msgCode, it.msg)
                            }
                        }
                        MyLoadViewManager.close()
                    }
                }, {
                    mView?.run {
                        MyLoadViewManager.close()
                        showError(0, 0, "" + it.message)
                    }
                })
        addSubscription(subscribe)
    }

    fun myLoveListPage(guardRequest: GuardRequest) {
        MyLoadViewManager.show(ZyBaseAgent.getActivity())
        // Uses the same GuardRequest type as getGuardList, so one request shape drives both lists.
        val subscribe = model.myLoveListPage(guardRequest)
                .retryWhen(RetryWithDelay())
                .subscribe({
                    mView?.run {
                        when (it.code) {
                            0 -> {
                                myLoveListPageSuccess(it.data)
                            }
                            else -> {
                                showError(it.code, it.msgCode, it.msg)
                            }
                        }
                        MyLoadViewManager.close()
                    }
                }, {
                    mView?.run {
                        MyLoadViewManager.close()
                        showError(0, 0, "" + it.message)
                    }
                })
        addSubscription(subscribe)
    }


}
