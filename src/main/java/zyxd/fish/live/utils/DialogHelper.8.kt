package zyxd.fish.live.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.executeFamilySignData
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.event.EventGiftInfo
import com.callenia.baselibrary.helper.BusinessHelper
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.widget.round.RoundTextView
import com.zenvivik.jml.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.callback.CallbackInt
import zyxd.fish.live.callback.MsgCallback

class DialogHelper {

    private var dialog: AlertDialog? = null

    // 显示家族签到弹框
    fun showFamilySign(context: Activity, data: executeFamilySignData, callback: MsgCallback) {
        // Returns early when the activity is no longer running, because showing a window on a
        // finishing or destroyed activity would fail. In that case no dialog is shown and the
        // callback is never called.
        if (!AppUtil.isActivityRunning(context)) return
        // Drops any dialog this helper still holds before building a new one, so the single dialog
        // field never points at two live dialogs.
        resetDialog()
        // The click lambdas read the dialog field when they run, not when they are built. They
        // dismiss whatever dialog the field holds at tap time, which is this one as long as no
        // later show call has replaced it.
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_family_sign)
            .setText(R.id.sign_dialog_text1, data.a)
            .setText(R.id.sign_dialog_text3, data.b)
            .setOnClickListener(R.id.sign_dialog_close) { DialogManger.dismiss(dialog) }
            .setOnClickListener(R.id.sign_dialog_btn) {
                // The confirm button and the second text both report 1 and then close, so the
                // caller cannot tell which of the two was tapped.
                callback.onUpdate(1)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.sign_dialog_text2) {
                callback.onUpdate(1)
                DialogManger.dismiss(dialog)
            }
            .location2()
            .fullWidth2(AppUtils.dip2px(284f))
            .setHeight(325)
            .show()
        // Registered only after show(), so the page's dialog list holds the live instance that was
        // just built and shown.
        BusinessHelper.addPageDialog(dialog, context)
    }

    // 显示家族公告
    fun showFamilyNotice(context: Activity, str: String) {
        if (!AppUtil.isActivityRunning(context)) return
        // Clears the previous dialog first, for the same reason as in showFamilySign.
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_family_notice)
            .setText(R.id.notice_content, str)
            .setOnClickListener(R.id.notice_close) { DialogManger.dismiss(dialog) }
            .location2()
            .setCancelable(true)
            .fullWidth2(AppUtils.dip2px(270f))
            .show()
        // Registers the dialog with the page, the same way the sign dialog does.
        BusinessHelper.addPageDialog(dialog, context)
    }

    /**
     * 会话列表排序弹框
     */
    fun showConversationDialog(
        context: Activity,
        type: Int,
        sviptype: Int,
        callbackInt: CallbackInt,
    ) {
        // Same guard as the other dialogs: with no running activity nothing is shown and
        // callbackInt never fires.
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_conversation_bottom_adapter)
            .setOnClickListener(R.id.conversation_sort1) {
                // Codes 1 to 5 come from the five sort buttons, in the same order as the type
                // values used below to highlight them. Codes 6 to 10 come from the five
                // con_more_lin rows. Every tap reports its code first and then closes the dialog.
                callbackInt.onCallback(1)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.conversation_sort2) {
                callbackInt.onCallback(2)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.conversation_sort3) {
                callbackInt.onCallback(3)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.conversation_sort4) {
                    callbackInt.onCallback(4)
                    DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.conversation_sort5) {
                    callbackInt.onCallback(5)
                    DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.con_more_lin1) {
                callbackInt.onCallback(6)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.con_more_lin2) {
                callbackInt.onCallback(7)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.con_more_lin3) {
                callbackInt.onCallback(8)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.con_more_lin4) {
                callbackInt.onCallback(9)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.con_more_lin5) {
                callbackInt.onCallback(10)
                DialogManger.dismiss(dialog)
            }
            .location()
            .fromBottom(true)
            .setCancelable(true)
            .show()
        BusinessHelper.addPageDialog(dialog, context)
        // Styling runs after show(), because getView reads views from the dialog that now exists.
        // The selected sort button gets the pink gradient and white text, and the other four get
        // the flat grey and black text. A type outside 1 to 5 leaves every button with its layout
        // default.
        when (type) {
            1 -> {
                val view1 = dialog?.getView<RoundTextView>(R.id.conversation_sort1)
                view1?.delegate?.setBackgroundColors(
                    intArrayOf(
                        Color.parseColor("#FF8AB9"),
                        Color.parseColor("#FF005A")
                    )
                )
                val view2 = dialog?.getView<RoundTextView>(R.id.conversation_sort2)
                view2?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view3 = dialog?.getView<RoundTextView>(R.id.conversation_sort3)
                view3?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view4 = dialog?.getView<RoundTextView>(R.id.conversation_sort4)
                view4?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view5 = dialog?.getView<RoundTextView>(R.id.conversation_sort5)
                view5?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                view1?.setTextColor(Color.WHITE)
                view2?.setTextColor(Color.BLACK)
                view3?.setTextColor(Color.BLACK)
                view4?.setTextColor(Color.BLACK)
                view5?.setTextColor(Color.BLACK)
            }

            2 -> {
                val view2 = dialog?.getView<RoundTextView>(R.id.conversation_sort2)
                view2?.delegate?.setBackgroundColors(
                    intArrayOf(
                        Color.parseColor("#FF8AB9"),
                        Color.parseColor("#FF005A")
                    )
                )
                val view1 = dialog?.getView<RoundTextView>(R.id.conversation_sort1)
                view1?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view3 = dialog?.getView<RoundTextView>(R.id.conversation_sort3)
                view3?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view4 = dialog?.getView<RoundTextView>(R.id.conversation_sort4)
                view4?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view5 = dialog?.getView<RoundTextView>(R.id.conversation_sort5)
                view5?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                view2?.setTextColor(Color.WHITE)
                view1?.setTextColor(Color.BLACK)
                view3?.setTextColor(Color.BLACK)
                view4?.setTextColor(Color.BLACK)
                view5?.setTextColor(Color.BLACK)
            }

            3 -> {
                val view3 = dialog?.getView<RoundTextView>(R.id.conversation_sort3)
                view3?.delegate?.setBackgroundColors(
                    intArrayOf(
                        Color.parseColor("#FF8AB9"),
                        Color.parseColor("#FF005A")
                    )
                )
                val view1 = dialog?.getView<RoundTextView>(R.id.conversation_sort1)
                view1?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view2 = dialog?.getView<RoundTextView>(R.id.conversation_sort2)
                view2?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view4 = dialog?.getView<RoundTextView>(R.id.conversation_sort4)
                view4?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view5 = dialog?.getView<RoundTextView>(R.id.conversation_sort5)
                view5?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                view3?.setTextColor(Color.WHITE)
                view1?.setTextColor(Color.BLACK)
                view2?.setTextColor(Color.BLACK)
                view4?.setTextColor(Color.BLACK)
                view5?.setTextColor(Color.BLACK)
            }

            4 -> {
                val view4 = dialog?.getView<RoundTextView>(R.id.conversation_sort4)
                view4?.delegate?.setBackgroundColors(
                    intArrayOf(
                        Color.parseColor("#FF8AB9"),
                        Color.parseColor("#FF005A")
                    )
                )
                val view1 = dialog?.getView<RoundTextView>(R.id.conversation_sort1)
                view1?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view2 = dialog?.getView<RoundTextView>(R.id.conversation_sort2)
                view2?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view3 = dialog?.getView<RoundTextView>(R.id.conversation_sort3)
                view3?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view5 = dialog?.getView<RoundTextView>(R.id.conversation_sort5)
                view5?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                view4?.setTextColor(Color.WHITE)
                view1?.setTextColor(Color.BLACK)
                view2?.setTextColor(Color.BLACK)
                view3?.setTextColor(Color.BLACK)
                view5?.setTextColor(Color.BLACK)
            }

            5 -> {
                val view5 = dialog?.getView<RoundTextView>(R.id.conversation_sort5)
                view5?.delegate?.setBackgroundColors(
                    intArrayOf(
                        Color.parseColor("#FF8AB9"),
                        Color.parseColor("#FF005A")
                    )
                )
                val view1 = dialog?.getView<RoundTextView>(R.id.conversation_sort1)
                view1?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view2 = dialog?.getView<RoundTextView>(R.id.conversation_sort2)
                view2?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view3 = dialog?.getView<RoundTextView>(R.id.conversation_sort3)
                view3?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view4 = dialog?.getView<RoundTextView>(R.id.conversation_sort4)
                view4?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                view5?.setTextColor(Color.WHITE)
                view1?.setTextColor(Color.BLACK)
                view2?.setTextColor(Color.BLACK)
                view3?.setTextColor(Color.BLACK)
                view4?.setTextColor(Color.BLACK)
            }
        }
        // tip2 is also the row that reports code 8, so hiding it removes that option from the
        // dialog.
        val tip1 = dialog?.getView<LinearLayout>(R.id.kong_lin)
        val tip2 = dialog?.getView<LinearLayout>(R.id.con_more_lin3)
        val view6 = dialog?.getView<TextView>(R.id.con_more_wurao)
        // sviptype 1 and 2 both show the extra rows and differ only in the label, where 2 marks
        // the mode as already on. Any other value hides both rows and leaves the label as the
        // layout sets it.
        when (sviptype) {
            1 -> {
                tip1?.visibility = View.VISIBLE
                tip2?.visibility = View.VISIBLE
                //勿扰模式
                view6?.text = "勿扰模式"
            }

            2 -> {
                tip1?.visibility = View.VISIBLE
                tip2?.visibility = View.VISIBLE
                //勿扰模式 已开启
                view6?.text = "勿扰模式 (已开启)"
            }

            else -> {
                // GONE rather than INVISIBLE, so the hidden rows take no space and the bottom
                // sheet shrinks to fit.
                tip1?.visibility = View.GONE
                tip2?.visibility = View.GONE
            }
        }

    }

    /**
     * 充值监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRechargeCallback(event: EventGiftInfo) {
        // Fires on any EventGiftInfo and closes whichever dialog this helper last opened, whatever
        // its kind. It only works if this instance is registered with EventBus, and MAIN mode
        // makes the dismiss run on the UI thread.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

}
