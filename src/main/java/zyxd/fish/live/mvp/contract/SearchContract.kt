/*
 * Declares one callback, beyond IView, that receives a HomeSearchList of user search results.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView
import com.callenia.baselibrary.bean.HomeSearchList

interface SearchContract {

    interface View: IView {

        fun getSearchUserListSuccess(result: HomeSearchList)
    }
}
