/*
 * Declares callbacks, beyond IView, that receive SettingInfo and an HttpResult whose payload type
 * the star projection leaves open.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.SettingInfo

interface SetContract {

    interface View: IView {

        fun getSettingInfoSuccess(result: SettingInfo)

        fun getupdateSayHelloSuccess(result: HttpResult<*>)
    }
}
