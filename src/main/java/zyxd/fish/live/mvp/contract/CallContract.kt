/*
 * Declares the callbacks a view implements, on top of IView2 and ExitRoomListener, for a follow, a
 * room configuration paired with an Int code, a gift send returning Gold, and a gift list.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView2
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.RoomConfig

import zyxd.fish.live.utils.ExitRoomListener

interface CallContract {

    interface View: IView2, ExitRoomListener {

        /**
         * 关注用户
         */
        fun followSuccess()

        fun getRoomIdSuccess(result: RoomConfig,code: Int)

        fun sendGiftSuccess(result: Gold)

        fun getGiftListSuccess(result: GiftList)

    }
}
