/*
 * Loads the relation list and removes users from the blacklist through RelationModel, reporting
 * results to a RelationContract view. Both methods show the loading overlay, log the request and
 * the response, retry through RetryWithDelay and branch on code 0. getRelationList also records a
 * tracker event when the request fails outright. removeBlackList shows a success notice before
 * telling the view which row to drop.
 */
package zyxd.fish.live.mvp.presenter

import android.util.Log
import com.callenia.baselibrary.bean.AddBlack
import com.callenia.baselibrary.bean.RelationRequest
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.trakerpoint.TrackerPointUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.daltavia.frame.utils.ActivityUtils
import zyxd.fish.live.base.BasePresenter
import zyxd.fish.live.mvp.contract.RelationContract
import zyxd.fish.live.mvp.model.RelationModel
import zyxd.fish.live.utils.SettingUtil

class RelatinPresenter : BasePresenter<RelationContract.View>() {

    private val model: RelationModel by lazy { RelationModel() }

    fun getRelationList(relationRequest: RelationRequest) {
        MyLoadViewManager.show(ZyBaseAgent.getActivity())
        Log.i("getRelationList",relationRequest.toString())
        val subscribe = model.getRelationList(relationRequest)
                .retryWhen(RetryWithDelay())
                .subscribe({
                    mView?.run {
                        Log.i("getRelationList",it.toString())
                        when (it.code) {
                            0 -> {
                                getRelationListSuccess(it.data)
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
                        // Sends a custom exception event tagged with the endpoint path; only
                        // thrown errors that get past the retry are tracked, not responses with a
                        // nonzero code. message.toString() yields "null" when the throwable has no
                        // message.
                        TrackerPointUtil.setCustomExceptionNoResult(ZyBaseAgent.getApplication(), "core/myFollowList", "请求关系列表失败", it.message.toString(),
                                0)
                    }
                })
        addSubscription(subscribe)
    }

    /**
     * position is not sent to the server; it is only handed back to removeBlackListSuccess so the
     * view can update the matching row.
     */
    fun removeBlackList(addBlack: AddBlack,position:Int) {
        MyLoadViewManager.show(ZyBaseAgent.getActivity())
        Log.i("removeBlackList",addBlack.toString())
        val subscribe = model.removeBlackList(addBlack)
                .retryWhen(RetryWithDelay())
                .subscribe({
                    mView?.run {
                        Log.i("removeBlackList",it.toString())
                        when (it.code) {
                            0 -> {
                                // The notice is shown on the top activity from ActivityUtils, not
                                // on the ZyBaseAgent activity that hosts the overlay, and it runs
                                // before the view drops the row.
                                SettingUtil.successCode(ActivityUtils.getTopActivity(), it.msg)
                                removeBlackListSuccess(position)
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
