/*
 * Declares one callback, beyond IView, that receives a NextUserList.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView
import com.callenia.baselibrary.bean.NextUserList

interface FindContract {


    interface View: IView {

        fun getNextUserListSuccess(result: NextUserList)

    }
}
