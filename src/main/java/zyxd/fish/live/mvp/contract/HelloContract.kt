/*
 * Declares callbacks, beyond IView2 and ExitRoomListener, that receive a HelloContentAdviceList
 * and the refreshHello2 result of a voice sign upload.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView2
import com.callenia.baselibrary.bean.HelloContentAdviceList
import com.callenia.baselibrary.bean.refreshHello2

import zyxd.fish.live.utils.ExitRoomListener

interface HelloContract {


    interface View: IView2, ExitRoomListener {
        fun getHelloContentAdviceListSuccess(result: HelloContentAdviceList)

        fun getuploadVoiceSignSuccess(result: refreshHello2)
    }
}
