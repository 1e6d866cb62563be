/*
 * Handles the buttons of the upload-greeting prompt. exitLiveRoom tracks the upload choice and
 * starts CustomHelloActivity, while openLiveRed only tracks the cancel event.
 */
package zyxd.fish.live.ui.activity

import android.content.Intent
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.LiveRoomDialogListener

internal class ChatHelloExitListener(private val activity: ChatActivity) : LiveRoomDialogListener {
    override fun exitLiveRoom() {
        AppUtil.trackEvent(activity, "click_UploadNow_InUploadBox_InMsgPage")
        val intent = Intent(activity, CustomHelloActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openLiveRed() {
        AppUtil.trackEvent(activity, "click_Cancel_InUploadBox_InMsgPage")
    }
}
