/*
 * Declares the callbacks a view implements, on top of IView2 and ExitRoomListener, to receive
 * results: a RoomSig, a follow acknowledgement, a Long or IdT2 connect result, and a GiftList.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView2
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.IdT2
import com.callenia.baselibrary.bean.RoomSig

import zyxd.fish.live.utils.ExitRoomListener

interface AcceptContract {

    interface View: IView2, ExitRoomListener {
        fun getCallInfoSuccess(result: RoomSig)

        fun followSuccess()

        fun connectSuccess(result: Long)

        fun connectSuccess2(result: IdT2)

        fun getGiftListSuccess(result: GiftList)
    }
}
