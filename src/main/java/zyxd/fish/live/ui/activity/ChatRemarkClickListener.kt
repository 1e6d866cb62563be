/*
 * Handles the remark button of the chat report dialog. It closes the dialog, tracks the click,
 * then opens the remark screen with the other user's id, iminfo.tName and the current remark name.
 */
package zyxd.fish.live.ui.activity

import android.view.View
import com.callenia.baselibrary.dialog.AlertDialog
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.ChatUtils

internal class ChatRemarkClickListener(private val dialog: AlertDialog,
                                       private val activity: ChatActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        AppUtil.trackEvent(dialog.context, "click_RemarkNickname_InMsgPage")
        ChatUtils.openRemark(activity, activity.otherId, activity.iminfo!!.tName, activity.remarkname, "0")
    }
}
