/*
 * Prepares and shows the chat report dialog. The blacklist label is set from iminfo.q, and new
 * listeners are attached to the remark, report, blacklist and cancel buttons, so each tap acts on
 * the activity's current state.
 */
package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.TextView
import zyxd.fish.live.R

internal class ChatReportDialogClickListener(private val activity: ChatActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null iminfo counts as false, giving the add-to-blacklist label.
        val isBlack = activity.iminfo?.q == true
        (activity.mReportDialog.getView(R.id.tv_black_status) as TextView).text = if (isBlack) "解除黑名单" else "加入黑名单"
        activity.mReportDialog.setOnClickListener(R.id.btn_remark, ChatRemarkClickListener(activity.mReportDialog, activity))
        activity.mReportDialog.setOnClickListener(R.id.btn_report, ChatReportClickListener(activity.mReportDialog, activity))
        activity.mReportDialog.setOnClickListener(R.id.btn_blacklist, ChatBlacklistClickListener(activity.mReportDialog, activity))
        activity.mReportDialog.setOnClickListener(com.zenvivik.jml.R.id.btn_cancel, ChatCancelClickListener(activity.mReportDialog))
        // Listeners are rebound on every click, but show is skipped while the dialog is already
        // visible.
        if (!activity.mReportDialog.isShowing) activity.mReportDialog.show()
    }
}
