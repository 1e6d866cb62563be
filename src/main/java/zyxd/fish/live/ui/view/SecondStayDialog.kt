/*
 * Builds and shows a set of modal prompts that ask the user to stay or act, each laid out with a
 * library AlertDialog. Every show method first calls resetDialog, which closes and forgets the
 * dialog held in the shared dialog field and stops when the activity is no longer running. The
 * method then picks its texts from cached settings or string resources and builds a new dialog.
 * Cancel buttons call the callback with 1, and some confirm buttons call it with 0.
 * fromJsonKeepData and keepDataToJson convert the cached KeepPopupData to and from JSON.
 */
package zyxd.fish.live.ui.view

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.KeepPopupData
import com.callenia.baselibrary.bean.UserDataRes
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.GlideUtilNew
import com.google.gson.Gson
import com.tencent.imsdk.conversation.IMConversation
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils
import zyxd.fish.imnewlib.init.IMNAgent
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT

/**
 * One instance holds at most one dialog at a time, and each show call on it replaces the one shown
 * before.
 */
class SecondStayDialog {
    private val TAG = "二次挽留弹框"
    /**
     * The last dialog built by any show method. Click handlers call dismiss(), which acts on
     * whatever this field holds when the button is tapped.
     */
    var dialog: AlertDialog? = null
    fun showNoCompleteInfoDialog(content: String?){
        // Returns quietly when there is no top activity.
        val topActivity = ActivityUtils.getTopActivity()?:return
        // Nothing is shown when the top activity is not running.
        if(resetDialog(topActivity).not()){
            return
        }
        // A null content, or one that isNoEmpty rejects, falls back to the fixed prompt text.
        val tips=if(content?.isNoEmpty()==true){
            content
        }else{
            "使用此功能前资料完整度至少要＞60%哦"
        }
            dialog = AlertDialog.Builder(topActivity)
                    .setContentView(R.layout.threexdjy_app_dialog_no_complete_info)
                .setText(R.id.tv_title,tips)
                    .setOnClickListener(R.id.btn_sure) {
                        // The dialog is closed before the edit screen opens, so it does not stay
                        // on top of the activity being left.
                        dismiss()
                        MFGT.gotoEditActivity(topActivity, false)
                    }
                    .setOnClickListener(R.id.btn_close_dialog) {
                        dismiss()
                    }
                    .show()

    }
    /**
     * Passes the current dialog, possibly null, to DialogManger to close it; the field itself is
     * left unchanged.
     */
    fun dismiss() {
        DialogManger.dismiss(dialog)
    }

    /**
     * Returns true only when the given activity is still running. Any earlier dialog is cleared
     * first either way, so a false result also leaves the field null.
     */
    private fun resetDialog(context: Activity): Boolean {
        // Exceptions thrown while closing the old dialog are only printed, so the running check
        // below still happens.
        try {
            dialog?.let {
                if (it.isShowing) {
                    dismiss()
                }
                // Cleared even when the old dialog was not showing, so the field never points at
                // an earlier dialog.
                dialog = null
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        if (AppUtil.isActivityRunning(context).not()) {
            return false
        }
        return true
    }

    /**
     * 注册信息完善二次挽留
     */
    fun showRegisterInfoStayDialog(context: Activity, callback: MsgCallback?) {
        if(resetDialog(context).not()){
            return
        }
        // This is null when the cached string is empty or not valid JSON. Each text then falls
        // back on its own: a cached title with an empty message shows that title plus the
        // register_stay_des resource.
        var keepData = fromJsonKeepData(CacheData.secondStayInfo)
        val giftName = if (TextUtils.isEmpty(keepData?.title)) context.getString(R.string.register_stay_gift) else keepData?.title
        val des = if (TextUtils.isEmpty(keepData?.message)) context.getString(R.string.register_stay_des) else keepData?.message

        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_register_stay)
            .setText(R.id.register_stay_gift, giftName)
            .setText(R.id.register_stay_des, des)
            .setOnClickListener(R.id.btn_sure) {
                dismiss()
                // The confirm button reports a click event but does not call the callback, unlike
                // showRegisterInfoStayDialog2.
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_GetBT_DetentionBox_InNicknamePage.eventID)
            }
            .setOnClickListener(R.id.btn_cancel) {
                // The callback runs before the dialog closes, passing 1 for the cancel choice.
                callback?.onUpdate(1)
                dismiss()
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_QuitBT_DetentionBox_InNicknamePage.eventID)
            }.setCancelable(true)
            .show()
    }

    /**
     * Same texts and layout as showRegisterInfoStayDialog, but confirm passes 0 to the callback
     * and no click events are reported.
     */
    fun showRegisterInfoStayDialog2(context: Activity, callback: MsgCallback?) {
        if(resetDialog(context).not()){
            return
        }
        var keepData = fromJsonKeepData(CacheData.secondStayInfo)
        val giftName = if (TextUtils.isEmpty(keepData?.title)) context.getString(R.string.register_stay_gift) else keepData?.title
        val des = if (TextUtils.isEmpty(keepData?.message)) context.getString(R.string.register_stay_des) else keepData?.message
        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_register_stay)
            .setText(R.id.register_stay_gift, giftName)
            .setText(R.id.register_stay_des, des)
            .setOnClickListener(R.id.btn_sure) {
                dismiss()
                callback?.onUpdate(0)
            }
            .setOnClickListener(R.id.btn_cancel) {
                callback?.onUpdate(1)
                dismiss()

            }.setCancelable(true)
            .show()
    }


    fun showRegisterInfoStayManDialog(context: Activity, callback: MsgCallback?) {
        if(resetDialog(context).not()){
            return
        }
        // Reads the secondStayInfoMan cache and the man-specific resources and layout instead of
        // the generic ones.
        var keepData = fromJsonKeepData(CacheData.secondStayInfoMan)
        val giftName =
            if (TextUtils.isEmpty(keepData?.title)) context.getString(R.string.register_stay_man_gift) else keepData?.title
        val des = if (TextUtils.isEmpty(keepData?.message)) context.getString(R.string.register_stay_man_des) else keepData?.message

        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_register_stay_man)
                .setText(R.id.register_stay_man_gift, giftName)
                .setText(R.id.register_stay_man_des, des)
                .setOnClickListener(R.id.btn_sure) {
                    dismiss()
                    callback?.onUpdate(0)
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_GetBT_DetentionBox_InNicknamePage.eventID)
                }
                .setOnClickListener(R.id.btn_cancel) {
                    callback?.onUpdate(1)
                    dismiss()
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_QuitBT_DetentionBox_InNicknamePage.eventID)
                }.setCancelable(true)
            .show()
            // Done after show() and only in this variant, so Man2 leaves this container with
            // whatever visibility its layout gives it.
            dialog?.findViewById<LinearLayout>(R.id.register_stay_red_parent)?.visibility= View.VISIBLE


    }

    /**
     * Same as showRegisterInfoStayManDialog but without event reports and without changing the
     * container's visibility.
     */
    fun showRegisterInfoStayManDialog2(context: Activity, callback: MsgCallback?) {
        if(resetDialog(context).not()){
            return
        }
        var keepData = fromJsonKeepData(CacheData.secondStayInfoMan)
        val giftName =
            if (TextUtils.isEmpty(keepData?.title)) context.getString(R.string.register_stay_man_gift) else keepData?.title
        val des = if (TextUtils.isEmpty(keepData?.message)) context.getString(R.string.register_stay_man_des) else keepData?.message
        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_register_stay_man)
                .setText(R.id.register_stay_man_gift, giftName)
                .setText(R.id.register_stay_man_des, des)
                .setOnClickListener(R.id.btn_sure) {
                    dismiss()
                    callback?.onUpdate(0)
                }
                .setOnClickListener(R.id.btn_cancel) {
                    callback?.onUpdate(1)
                    dismiss()
                }.setCancelable(true)
            .show()

    }

    fun showRegisterSexStayDialog(context: Activity, callback: MsgCallback?) {
        if(resetDialog(context).not()){
            return
        }
        // 二次挽留 弹出性别引导窗的title内容
        val title =if (TextUtils.isEmpty(CacheData.secondStaySexTip))  context.getString(R.string.register_stay_sex_title) else CacheData.secondStaySexTip
        // Reuses the close_live layout and overrides both button labels with the leave and stay
        // strings.
        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_close_live)
                .setText(R.id.tv_title, title)
                .setText(R.id.btn_cancel, context.getString(R.string.register_leave))
                .setText(R.id.btn_sure, context.getString(R.string.set_login_out_stay))
                .setOnClickListener(R.id.btn_sure) {
                    dismiss()
                    // The stay button only closes the dialog and reports the click; the callback
                    // is not called.
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_WaitBT_DetentionBox_InGenderPage.eventID)
                }
                .setOnClickListener(R.id.btn_cancel) {
                    callback?.onUpdate(1)
                    dismiss()
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_QuitBT_DetentionBox_InGenderPage.eventID)

                }.setCancelable(true)
            .show()
    }

    /**
     * Shows no dialog when the conversation or its c2cUserID is null. The dialog is built only
     * after the user data request succeeds, so resetDialog's running check happens before the
     * request.
     */
    fun showHomeMsgStayDialog(context: Activity, conversation: IMConversation?, callback: MsgCallback?) {
        if(resetDialog(context).not()){
            return
        }
        conversation?.c2cUserID?.let {
            RequestManager.getUserData(it.toLong(), object : RequestBack() {
                override fun onSuccess(o: Any?, currentTime: String?, againRequestTime: Int, requestTime: Int) {
                    super.onSuccess(o, currentTime, againRequestTime, requestTime)
                    // The running check is repeated because the activity may finish while the
                    // request is pending; a null result also shows nothing.
                    if (o != null && AppUtil.isActivityRunning(context)) {
                        val userDataRes = o as UserDataRes
                        // mSex equal to 0 selects home_stay_tip, and any other value selects
                        // home_stay_man_tip.
                        val title =
                            if (CacheData.mSex == 0) context.getString(R.string.home_stay_tip) else context.getString(
                                R.string.home_stay_man_tip)
                        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_home_stay)
                                .setText(R.id.home_stay_tip, title)
                                .setText(R.id.home_stay_name, conversation?.c2cNickname)
                                .setText(R.id.home_stay_unread, "${conversation?.unreadMessageCount}")
                                .setText(R.id.home_stay_hometown, userDataRes.e)
                                .setText(R.id.home_stay_age, "年龄：${userDataRes.d}")
                                .setOnClickListener(R.id.btn_sure) {
                                    // Opens the chat with this conversation's user, passing a
                                    // fixed source label, then closes the dialog.
                                    IMNAgent.startChatActivity(context, conversation?.c2cUserID,
                                            conversation?.c2cNickname, conversation?.c2cFaceUrl,
                                            "二次离开挽留弹窗")
                                    dismiss()
                                }
                                .setOnClickListener(R.id.btn_cancel) {
                                    callback?.onUpdate(1)
                                    dismiss()
                                }.setCancelable(true)
                            .show()

                        // These views are changed after show(). With unreadMessageCount 3 the
                        // unread view stays visible showing "3", while 0 or null hides it. The
                        // hometown view is hidden when userDataRes.e is empty.
                        GlideUtilNew.loadCircleIcon(dialog?.getView(R.id.home_stay_head) as ImageView?, conversation?.c2cFaceUrl)
                        (dialog?.getView(R.id.home_stay_hometown) as TextView?)?.visibility = if (TextUtils.isEmpty(userDataRes.e)) View.GONE else View.VISIBLE
                        (dialog?.getView(R.id.home_stay_unread) as TextView?)?.visibility = if ((conversation?.unreadMessageCount
                                ?: 0) > 0
                        ) View.VISIBLE else View.GONE


                    }
                }
            })
        }
    }


    /**
     * Uses the same layout and button labels as showRegisterSexStayDialog. The title comes from
     * resources chosen by mSex, and the stay button only closes the dialog.
     */
    fun showHomeStayDialog(context: Activity, callback: MsgCallback?) {
        if(resetDialog(context).not()){
            return
        }
        var title = context.getString(if (CacheData.mSex == 0) R.string.home_stay_des else R.string.home_stay_man_des)
        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_close_live)
                .setText(R.id.tv_title, title)
                .setText(R.id.btn_cancel, context.getString(R.string.register_leave))
                .setText(R.id.btn_sure, context.getString(R.string.set_login_out_stay))
                .setOnClickListener(R.id.btn_sure) {
                    dismiss()
                }
                .setOnClickListener(R.id.btn_cancel) {
                    callback?.onUpdate(1)
                    dismiss()
                }.setCancelable(true)
            .show()
    }


    // 将 String 转换为 KeepPopupData
    fun fromJsonKeepData(myData: String): KeepPopupData? {
        // An empty cache string returns null without calling Gson.
        if (TextUtils.isEmpty(myData)) {
            return null
        }
        var user: KeepPopupData? = null
        try {
            // Malformed JSON is printed and swallowed, leaving user null so callers fall back to
            // resources.
            user = Gson().fromJson(myData, KeepPopupData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return user
    }

    /**
     * Returns an empty string for null data or when Gson throws, so callers always get a non-null
     * String.
     */
    fun keepDataToJson(data: KeepPopupData?):String {
        return try {
            if (data == null) {
                return ""
            }
            return Gson().toJson(data)
        } catch (e: Exception) {
            ""
        }
    }

}
