/*
 * Runs a user search for a HomeSearch query under a loading overlay, logging both the request and
 * the raw response, and hands the resulting HomeSearchList to SearchContract.View. The chain
 * retries as RetryWithDelay decides and branches on the result code. Errors are reported through
 * showError, and the overlay is closed afterward.
 */
package zyxd.fish.live.mvp.presenter

import android.util.Log
import com.callenia.baselibrary.bean.HomeSearch
import com.callenia.baselibrary.bean.HomeSearchList
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import zyxd.fish.live.base.BasePresenter
import zyxd.fish.live.mvp.contract.SearchContract
import zyxd.fish.live.mvp.model.SearchModel

class SearchPresenter : BasePresenter<SearchContract.View>() {


    private val model: SearchModel by lazy {
        SearchModel()
    }

    fun getSearchUserList(homeSearch: HomeSearch) {
        MyLoadViewManager.show(ZyBaseAgent.getActivity())
        Log.i("getSearchUserList", "" + homeSearch.toString())
        val disposable = model.getSearchUserList(homeSearch)
            .retryWhen(RetryWithDelay())
            .subscribe({ it ->
                mView?.run {
                    val user = it as HttpResult<*>
                    Log.i("getSearchUserList", "" + user.toString())

                    if (user.code != 0) {
                        showError(user.code, user.msgCode, user.msg)
                    } else {

                        // This line is reached only for code 0, so the cast to HomeSearchList
                        // applies to successful responses alone.
                        getSearchUserListSuccess(user.data as HomeSearchList)
                    }
                    MyLoadViewManager.close()
                }

            }, {
                mView?.run {
                    MyLoadViewManager.close()
                    // A failed request has no server response, so zeros fill code and msgCode and
                    // the throwable's message is passed as the text.
                    showError(0, 0, "${it.message}")
                }
            })
        addSubscription(disposable)
    }

}
