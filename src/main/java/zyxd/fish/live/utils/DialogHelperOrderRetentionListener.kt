/*
 * Answers both live-room events by reporting a code to the optional callback and then dismissing
 * the helper's dialog. It reports 1 on exitLiveRoom and 0 on openLiveRed.
 */
package zyxd.fish.live.utils

import com.callenia.baselibrary.manager.DialogManger
import zyxd.fish.live.callback.MsgCallback

class DialogHelperOrderRetentionListener(
    private val mCallback: MsgCallback?,
    private val mHelper: DialogHelper
) : LiveRoomListener {
    override fun exitLiveRoom() {
        mCallback?.onUpdate(1)
        DialogManger.dismiss(mHelper.dialog)
    }

    override fun openLiveRed() {
        mCallback?.onUpdate(0)
        DialogManger.dismiss(mHelper.dialog)
    }
}
