/*
 * Handles the blacklist button of the chat report dialog. When iminfo.q is true, it sends an
 * addBlack request at once. Otherwise it first shows a confirmation dialog and sends the same
 * request only from that dialog's listener.
 */
package zyxd.fish.live.ui.activity

import android.view.View
import com.callenia.baselibrary.bean.AddBlack
import com.callenia.baselibrary.dialog.AlertDialog
import zyxd.fish.live.cache.UserSession
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper

internal class ChatBlacklistClickListener(private val dialog: AlertDialog,
                                          private val activity: ChatActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // iminfo is force-unwrapped, so a null iminfo throws here.
        if (activity.iminfo!!.q) {
            activity.mPresenter.addBlack(AddBlack(UserSession.userId, AppUtil.toLongId(activity.otherId)))
        } else {
            // Only exitLiveRoom sends the request. openLiveRed is left empty, so that choice
            // blacklists nobody.
            DialogHelper().show(activity, "拉黑后ta将无法给你发消息 确认把ta拉黑吗？", "取消", "确定", object : zyxd.fish.live.utils.LiveRoomDialogListener {
                override fun exitLiveRoom() {
                    activity.mPresenter.addBlack(AddBlack(UserSession.userId, AppUtil.toLongId(activity.otherId)))
                }

                override fun openLiveRed() {}
            })
        }
        // The report dialog is dismissed in both branches, before the confirmation is answered.
        dialog.dismiss()
    }
}
