/*
 * Declares callbacks, beyond IView2, that receive Gold after a gift send, a LiveAct after a
 * message send, and impageinfo page data.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView2
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.impageinfo

interface ChatContract {

    interface View: IView2 {

        fun sendGiftSuccess(result: Gold)

        fun sendImMessageV2Success(result: LiveAct)

        fun getImPageInfoSuccess(result: impageinfo)

    }
}
