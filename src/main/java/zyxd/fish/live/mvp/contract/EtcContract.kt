/*
 * Declares one callback, beyond IView, that receives the refreshHello result of a remark nickname
 * check.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView
import com.callenia.baselibrary.bean.refreshHello

interface EtcContract {

    interface View: IView {

        fun checkRemarkNicknameSuccess(result: refreshHello)

    }
}
