package zyxd.fish.live.utils

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.helper.BusinessHelper
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.zenvivik.jml.R
import zyxd.fish.live.callback.CallbackInt
import zyxd.fish.live.callback.MsgCallback

class DialogHelper {

    private var dialog: AlertDialog? = null


    fun showSendPictureWarring(
        context: Activity,
        playUrl: String,
        tag: String,
        liveRoomListener: CallbackInt
    ) {
        // Every show method returns without showing anything if the activity is not running, so no
        // window is attached to a finishing page.
        if (!AppUtil.isActivityRunning(context)) return
        // Each helper instance keeps a single dialog field, so resetDialog runs before the field
        // is replaced by the new dialog.
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_input_zpts_xml)
            .setOnClickListener(R.id.btn_close_dialog) { view: View? ->
                liveRoomListener.onCallback(-1)
                // The click lambdas read the dialog field when they run, not when they are built.
                // The field is assigned once show() returns, which is before any click can happen.
                DialogManger.dismiss(dialog)
            }
            .setText(R.id.tv_title, playUrl)
            .setOnClickListener(R.id.btn_surec) { view: View? ->
                liveRoomListener.onCallback(0)
                DialogManger.dismiss(dialog)
            }.fromBottom(true)
            .show()
        // The dialog is registered with its page only after show(). The view lookups below depend
        // on the dialog already existing.
        BusinessHelper.addPageDialog(dialog, context)
        // Only the exact string "1" shows the checkbox row. Any other tag hides it.
        if (tag == "1") {//可勾选
            (dialog?.getView(R.id.lin_ts) as LinearLayout?)?.visibility = View.VISIBLE
        } else {
            (dialog?.getView(R.id.lin_ts) as LinearLayout?)?.visibility = View.GONE
        }
        // 设置点击监听
        (dialog?.getView(R.id.lin_ts) as LinearLayout?)?.setOnClickListener {
            // Callback codes are -1 for close, 0 for confirm, 2 for a row tap when tag is "1", and
            // 1 for a row tap otherwise.
            if (tag == "1") {
                (dialog?.getView(R.id.img_ts) as ImageView?)?.setImageResource(R.mipmap.threexdjy_chat_tsic2)
                liveRoomListener.onCallback(2)
            } else {
                (dialog?.getView(R.id.img_ts) as ImageView?)?.setImageResource(R.mipmap.threexdjy_chat_tsic)
                liveRoomListener.onCallback(1)
            }
        }
    }


    fun showSendPictureIntimacyTips(
        context: Activity,
        title: String,
        lifebtn: String,
        rightbtn: String,
        callbackInt: CallbackInt
    ) {
        if (!AppUtil.isActivityRunning(context)) return
        // This flag is shared by both button handlers and the dismiss listener, so callbackInt
        // receives exactly one index for each dialog shown.
        var isCallBack = false
        // 只回调一次：按钮点击后关闭对话框也会触发 onDismiss
        val complete: (Int) -> Unit = { index ->
            if (!isCallBack) {
                isCallBack = true
                callbackInt.onCallback(index)
            }
        }
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_intimacy_view)
            .setText(R.id.intimacy_txt, title)
            .setText(R.id.cancel_btn, lifebtn)
            .setText(R.id.sure_btn, rightbtn)
            .setOnClickListener(R.id.cancel_btn) { view: View? ->
                complete(2)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.sure_btn) { view: View? ->
                complete(0)
                DialogManger.dismiss(dialog)
            }.fromBottom(true)
            .show()

        BusinessHelper.addPageDialog(dialog, context)

        // Cancelable lets back or an outside tap close the dialog. That path has no button, so it
        // reports 0 through the dismiss listener, the same as the sure button.
        dialog?.setCancelable(true)
        // Closing the dialog from either button also fires onDismiss. The guard in complete keeps
        // the button's index, and the 0 sent here only reaches the callback when the dialog is
        // closed some other way, such as the back key.
        dialog?.setOnDismissListener {
            complete(0)
        }

    }


    fun showPersonalNoGetDialog(context: Activity, callback: MsgCallback) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_close_live4)
            .setOnClickListener(R.id.btn_cancel) { view: View? ->
                callback.onUpdate(1)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.btn_sure) { view: View? ->
                DialogManger.dismiss(
                    dialog
                )
            }.show()
        BusinessHelper.addPageDialog(dialog, context)
    }

    fun changePhoneSameDialog(context: Activity, msg: String) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_close_live3)
            .setText(R.id.tv_title, msg)
            .setText(R.id.btn_cancel, AppUtils.getString(R.string.change_phone_dialog_sure))
            .setOnClickListener(R.id.btn_cancel) { view: View? ->
                DialogManger.dismiss(dialog)
            }.show()
        BusinessHelper.addPageDialog(dialog, context)
    }

    /* -----------------tips，点击确定后，直接退出-----------------------*/
    fun showTipsDialog(context: Activity, msg: String, liveRoomListener: LiveRoomListener) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_close_live3)
            .setText(R.id.tv_title, msg)
            .setText(R.id.btn_cancel, AppUtils.getString(R.string.change_phone_dialog_sure))
            .setOnClickListener(R.id.btn_cancel) { view: View? ->
                liveRoomListener.exitLiveRoom()
                DialogManger.dismiss(dialog)
            }.show()
        BusinessHelper.addPageDialog(dialog, context)
    }


    fun showTipsDialog2(
        context: Activity,
        title: String,
        msg: String,
        liveRoomListener: LiveRoomListener
    ) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_close_live7)
            .setText(R.id.tv_title, title)
            .setText(R.id.tv_content, msg)
            .setText(R.id.btn_cancel, AppUtils.getString(R.string.change_phone_dialog_sure))
            .setOnClickListener(R.id.btn_cancel) { view: View? ->
                liveRoomListener.exitLiveRoom()
                DialogManger.dismiss(dialog)
            }.show()
        BusinessHelper.addPageDialog(dialog, context)
        // This runs after show() because tv_title can only be found once the content view is
        // inflated.
        if (TextUtils.isEmpty(title)) {
            (dialog?.getView(R.id.tv_title) as TextView?)?.visibility = View.GONE
        } else {
            (dialog?.getView(R.id.tv_title) as TextView?)?.visibility = View.GONE
        }

    }

    /* -----------------真人检测提示-----------------------*/
    fun showLiveRealPersonDialog(
        context: Activity,
        msg: String,
        liveRoomListener: LiveRoomListener
    ) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_live_realverify)
            .setOnClickListener(R.id.dialog_close) { view: View? ->
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.btn_cancel) { view: View? ->
                liveRoomListener.exitLiveRoom()
                DialogManger.dismiss(dialog)
            }.show()
        BusinessHelper.addPageDialog(dialog, context)
    }

    /* -----------------退出登录留存-----------------------*/
    fun loginOutRetentionDialog(context: Activity, callback: MsgCallback) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_close_live)
            .setText(R.id.tv_title, AppUtils.getString(R.string.set_login_out_tip))
            .setText(R.id.btn_cancel, AppUtils.getString(R.string.set_login_out_leave))
            .setText(R.id.btn_sure, AppUtils.getString(R.string.set_login_out_stay))
            .setOnClickListener(R.id.btn_sure) { view: View? ->
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.btn_cancel) { view: View? ->
                callback.onUpdate(1)
                DialogManger.dismiss(dialog)
            }
            .setCancelable(true)
            .show()
        BusinessHelper.addPageDialog(dialog, context)
    }

    fun showSendCommentDialog(context: Activity, comment_type: Int, callback: MsgCallback) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        // type starts at 0, so confirming without tapping a row sends 0.
        var type = 0 //记录选择类型

        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_send_comment)
            .setOnClickListener(R.id.comment_select1) { view: View? ->
                type = 0
                (dialog?.getView(R.id.comment_select_img1) as ImageView?)?.visibility = View.VISIBLE
                (dialog?.getView(R.id.comment_select_img2) as ImageView?)?.visibility = View.GONE
            }
            .setOnClickListener(R.id.comment_select2) { view: View? ->
                type = 1
                (dialog?.getView(R.id.comment_select_img1) as ImageView?)?.visibility = View.GONE
                (dialog?.getView(R.id.comment_select_img2) as ImageView?)?.visibility = View.VISIBLE
            }
            .setOnClickListener(R.id.comment_cancel) { view: View? ->
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.comment_sure) { view: View? ->
                callback.onUpdate(type)
                DialogManger.dismiss(dialog)
            }
            .setCancelable(false)
            .location()
            .fullWidth()
            .show()
        BusinessHelper.addPageDialog(dialog, context)

        // The initial check mark follows comment_type. The value sent on confirm comes from type,
        // which changes only when a select row is tapped.
        if (comment_type == 0) {
            (dialog?.getView(R.id.comment_select_img1) as ImageView?)?.visibility = View.VISIBLE
            (dialog?.getView(R.id.comment_select_img2) as ImageView?)?.visibility = View.GONE
        } else {
            (dialog?.getView(R.id.comment_select_img1) as ImageView?)?.visibility = View.GONE
            (dialog?.getView(R.id.comment_select_img2) as ImageView?)?.visibility = View.VISIBLE
        }
    }

}
