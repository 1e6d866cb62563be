/*
 * Handles the report button of the chat report dialog. When iminfo has a reportH5 link, the dialog
 * is dismissed. c_2.a then receives the camera and storage permission names plus a d_2 callback.
 * Its requestSuccess opens the report page with that link and tracks the click. With no link, a
 * toast tells the user to leave the page and come back.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.text.TextUtils
import android.view.View
import com.f.a.a.a.c_2
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.utils.LogUtil
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.ChatUtils
import zyxd.fish.live.utils.ToastUtils

internal class ChatReportClickListener(private val dialog: AlertDialog,
                                       private val activity: ChatActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        LogUtil.d("举报人链接：" + activity.iminfo?.reportH5)
        // TextUtils.isEmpty treats null as empty, so a null iminfo also takes the toast branch.
        if (!TextUtils.isEmpty(activity.iminfo?.reportH5)) {
            dialog.dismiss()
            c_2.a(activity,
                object : com.f.a.a.a.a.d_2() {
                    override fun requestSuccess() {
                        ChatUtils.openReport(activity, activity.iminfo?.reportH5, "举报")
                        AppUtil.trackEvent(dialog.context, "click_Report_InMsgPage")
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            ToastUtils.show(activity, activity, "举报异常，退出页面重新进入试试")
        }
    }
}
