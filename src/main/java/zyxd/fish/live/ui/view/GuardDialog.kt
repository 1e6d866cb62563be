/*
 * Shows three payment dialogs for a guard purchase: picking an amount from a list, recharging with
 * a chosen pay method, and confirming a payment from the balance. Every public show method first
 * calls showDialog, which drops any dialog this instance already holds, so only one dialog per
 * instance is open at a time. The dialog and payType fields are shared across the methods: payType
 * is set by the recharge dialog's pay rows and read when its button is tapped. Results go back
 * through the callbacks passed in, and amount taps also send an analytics event.
 */
package zyxd.fish.live.ui.view

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.GuardInfo
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.decorate.SpaceItemDecoration
import com.zenvivik.jml.R
import zyxd.fish.live.adapter.GuardMoneyAdapter
import zyxd.fish.live.callback.CallbackStringIntInt
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.ClickProxy

/// 守护弹窗
class GuardDialog {
    private val TAG = "守护开通弹框"
    private var mContext: Activity? = null
    private var dialog: AlertDialog? = null
    private var isClickRecharge = false

    // 11: 微信支付，15: 支付宝支付
    private var payType = 11

    /**
     * Closes the current dialog only if it is showing; any exception is caught and printed so that
     * it does not reach the caller.
     */
    fun dismiss() {
        try {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Despite its name this shows nothing: it dismisses and forgets any earlier dialog, then
     * reports whether the activity is still running. The earlier dialog is dropped even when this
     * returns false.
     */
    private fun showDialog(context: Activity): Boolean {
        try {
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!AppUtil.isActivityRunning(context)) {
            return false
        }
        return true
    }

    /**
     * 显示守护金额弹窗
     */
    fun showGuardMoneyDialog(
        context: Activity,
        guardInfo: GuardInfo,
        type: Int,
        callbackStringIntInt: CallbackStringIntInt
    ) {
        // Stop here if the activity is no longer running, because building a dialog on it could
        // fail.
        if (!showDialog(context)) {
            return
        }
        mContext = context
        // The adapter is created before the dialog so that the item click listener at the end of
        // this method can be attached to the same instance the list uses.
        val adapter = GuardMoneyAdapter(guardInfo.guardPayItem, guardInfo.guard)
        val builder = AlertDialog.Builder(context, R.style.theme_dialog2)
            .setContentView(R.layout.threexdjy_dialog_guard_money)
            .setText(R.id.guardMoneyNick, guardInfo.name)
            .setText(R.id.guardMoneyDesc, guardInfo.payDesc)
            .setCancelable(false)
            .location2()
        // From here on the field holds this dialog, and dismiss() and the close button act on it.
        dialog = builder.show()
        // Colours the quoted sub-phrase of the description orange inside the full sentence.
        AppUtils.setSpecialTextColor(
            dialog?.findViewById<TextView>(R.id.guardDesc),
            "成为守护伴侣，你们将还 获得独一无二的守护伴侣头框、气泡、聊天背景套装",
            "守护伴侣头框、气泡、聊天背景套装",
            "#FF5A00"
        )
        GlideUtilNew.loadCircleIcon(
            dialog?.getView<ImageView>(R.id.guardMoneyHead),
            guardInfo.icon
        )
        // The lambda reads the dialog field when it is tapped, so it closes whichever dialog this
        // instance holds at that moment.
        dialog?.setOnClickListener(R.id.guardMoneyClose) {
            DialogManger.dismiss(dialog)
        }
        dialog?.let {
            val rv = it.getView<RecyclerView>(R.id.guardMoneyRv)
            if (rv != null) {
                rv.adapter = adapter
                rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                rv.setHasFixedSize(true)
                // The check keeps the list to a single spacing decoration, so item gaps stay at
                // one spacing even if this code runs again on the same list.
                if (rv.itemDecorationCount == 0) {
                    rv.addItemDecoration(SpaceItemDecoration(0, 10))
                }
            }
        }

        // The position indexes guardPayItem directly. The callback gets the tapped item, its
        // position and the constant 1, and then the analytics event for that position is sent.
        adapter.setOnItemClickListener { _, _, position ->
            callbackStringIntInt.onCallback(guardInfo.guardPayItem[position], position, 1)
            guardItemMoneyDot(context, guardInfo, type, position)
        }
    }


    /**
     * 显示守护充值
     */
    fun showGuardRechargeDialog(
        context: Activity,
        total: Long,
        needRecharge: Int,
        money: String,
        callbackStringIntInt: CallbackStringIntInt
    ) {
        // Same precondition as the amount dialog: stop if the activity has gone.
        if (!showDialog(context)) {
            return
        }
        mContext = context
        val builder = AlertDialog.Builder(context, R.style.theme_dialog2)
            .setContentView(R.layout.threexdjy_dialog_guard_recharge)
            .setText(R.id.guardAllMoney, total.toString())
            .setText(R.id.guardRechargeMoney1, needRecharge.toString())
            .setText(R.id.guardRechargeMoney2, "￥$money")
            .setCancelable(true)
            .fullWidth()
            .location()
            .fromBottom(true)
        dialog = builder.show()
        dialog?.setOnClickListener(R.id.guardRechargeQuestion) {
            AppUtil.startCustomerWeb()
        }
        // Reset to WeChat each time this dialog opens, so an Alipay choice from an earlier dialog
        // does not carry over. initPayView then highlights the row that matches.
        payType = 11
        initPayView(dialog)
        val tv = dialog?.getView<TextView>(R.id.guardRechargeButton)
        if (tv != null) {
            // The callback gets an empty string, the current payType and 1. For example, tapping
            // the Alipay row and then this button sends ("", 15, 1).
            tv.setOnClickListener(ClickProxy {
                isClickRecharge = true
                callbackStringIntInt.onCallback("", payType, 1)
            })
        }
        // Installs an empty dismiss listener, so closing this dialog triggers no extra action.
        dialog?.setOnDismissListener {}
    }

    /**
     * Both pay rows use the same inner layout with the same child IDs, so each lookup is scoped to
     * its own row. Only the Alipay row has its icon and name rewritten; the WeChat row keeps what
     * its layout defines.
     */
    private fun initPayView(dialog: AlertDialog?) {
        if (dialog == null) return
        val wxLayout = dialog.getView<LinearLayout>(R.id.guardRechargeWx)
        val wxLayoutBg = wxLayout?.findViewById<LinearLayout>(R.id.rechargePayBtnBg)
        wxLayoutBg?.setBackgroundResource(R.drawable.threexdjy_bg_pay_chose)
        val aliLayout = dialog.getView<LinearLayout>(R.id.guardRechargeAli)
        val aliLayoutBg = aliLayout?.findViewById<LinearLayout>(R.id.rechargePayBtnBg)
        aliLayoutBg?.setBackgroundResource(R.drawable.threexdjy_bg_pay_unchose)
        aliLayout?.findViewById<ImageView>(R.id.rechargePayIcon)
            ?.setBackgroundResource(R.mipmap.threexdjy_alipay_icon)
        aliLayout?.findViewById<TextView>(R.id.rechargePayName)?.text =
            "支付宝支付"

        // The row listeners pass the background views captured here, so a later tap recolours
        // these exact views.
        wxLayout?.setOnClickListener { checkWXPay(wxLayoutBg, aliLayoutBg) }
        aliLayout?.setOnClickListener { checkAliPay(wxLayoutBg, aliLayoutBg) }
        // If payType is any value other than 11 or 15, the backgrounds set just above stay as they
        // are.
        when (payType) {
            11 -> checkWXPay(wxLayoutBg, aliLayoutBg)
            15 -> checkAliPay(wxLayoutBg, aliLayoutBg)
        }
    }

    /**
     * Selects WeChat: stores the type that the recharge button will send, then gives the WeChat
     * row the chosen background and the Alipay row the unchosen one.
     */
    private fun checkWXPay(wxLayoutBg: LinearLayout?, aliLayoutBg: LinearLayout?) {
        payType = 11
        wxLayoutBg?.setBackgroundResource(R.drawable.threexdjy_bg_pay_chose)
        aliLayoutBg?.setBackgroundResource(R.drawable.threexdjy_bg_pay_unchose)
    }

    /**
     * Mirror of checkWXPay for Alipay; the two highlights are always set together, so exactly one
     * row looks chosen.
     */
    private fun checkAliPay(wxLayoutBg: LinearLayout?, aliLayoutBg: LinearLayout?) {
        payType = 15
        wxLayoutBg?.setBackgroundResource(R.drawable.threexdjy_bg_pay_unchose)
        aliLayoutBg?.setBackgroundResource(R.drawable.threexdjy_bg_pay_chose)
    }

    /**
     * 立即支付
     */
    fun showGuardPayDialog(
        context: Activity,
        total: Long,
        needPay: Int,
        updateMsgBackpack: MsgCallback
    ) {
        // Same precondition as the other dialogs: stop if the activity has gone.
        if (!showDialog(context)) {
            return
        }
        mContext = context
        val builder = AlertDialog.Builder(context, R.style.theme_dialog2)
            .setContentView(R.layout.threexdjy_dialog_guard_pay)
            .setText(R.id.guardPayAllMoney, "余额: $total")
            .setText(R.id.guardPayMoney, needPay.toString())
            .setCancelable(true)
            .fullWidth()
            .location()
            .fromBottom(true)
        dialog = builder.show()
        // Cancel sends 0 and confirm sends 1. Neither handler here closes the dialog itself.
        dialog?.setOnClickListener(R.id.guardPayCancelButton) { updateMsgBackpack.onUpdate(0) }
        val tv = dialog?.getView<TextView>(R.id.guardPaySureButton)
        if (tv != null) {
            tv.setOnClickListener(ClickProxy { updateMsgBackpack.onUpdate(1) })
        }
    }


    /**
     * 守护金额点击埋点
     */
    private fun guardItemMoneyDot(
        context: Activity?,
        guardInfo: GuardInfo?,
        type: Int,
        position: Int
    ) {
        // With no context or guard info nothing is tracked.
        if (context == null) return
        if (guardInfo == null) return
        // 0: 首页，1: 聊天页
        when (type) {
            // The event name depends on type, then guardInfo.guard (1 or 2), then position (0 to
            // 2). Any other value at any of these levels sends no event. For example, type 0,
            // guard 2, position 2 sends "click_ExtendGuardHer30Days_Male_InHP".
            0 -> {
                when (guardInfo.guard) {
                    1 -> {
                        when (position) {
                            0 -> {
                                AppUtil.trackEvent(
                                    context,
                                    "click_GuardHer7Days_Male_InHP"
                                )
                            }
                            1 -> {
                                AppUtil.trackEvent(
                                    context,
                                    "click_GuardHer15Days_Male_InHP"
                                )
                            }
                            2 -> {
                                AppUtil.trackEvent(
                                    context,
                                    "click_GuardHer30Days_Male_InHP"
                                )
                            }
                        }
                    }
                    2 -> {
                        when (position) {
                            0 -> {
                                AppUtil.trackEvent(
                                    context,
                                    "click_ExtendGuardHer7Days_Male_InHP"
                                )
                            }
                            1 -> {
                                AppUtil.trackEvent(
                                    context,
                                    "click_ExtendGuardHer15Days_Male_InHP"
                                )
                            }
                            2 -> {
                                AppUtil.trackEvent(
                                    context,
                                    "click_ExtendGuardHer30Days_Male_InHP"
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                when (guardInfo.guard) {
                    1 -> {
                        // Only the chat-page branch checks CacheData.mSex. A value of 0 picks the
                        // "GuardHer" names, and any other value picks the "Invite" names. For
                        // example, type 1, guard 1, mSex 1, position 0 sends
                        // "click_InviteGuard7Days_Male_InMsgPage".
                        if (CacheData.mSex == 0) {
                            when (position) {
                                0 -> {
                                    AppUtil.trackEvent(
                                        context,
                                        "click_GuardHer7Days_Male_InMsgPage"
                                    )
                                }
                                1 -> {
                                    AppUtil.trackEvent(
                                        context,
                                        "click_GuardHer15Days_Male_InMsgPage"
                                    )
                                }
                                2 -> {
                                    AppUtil.trackEvent(
                                        context,
                                        "click_GuardHer30Days_Male_InMsgPage"
                                    )
                                }
                            }
                        } else {
                            when (position) {
                                0 -> {
                                    AppUtil.trackEvent(
                                        context,
                                        "click_InviteGuard7Days_Male_InMsgPage"
                                    )
                                }
                                1 -> {
                                    AppUtil.trackEvent(
                                        context,
                                        "click_InviteGuard15Days_Male_InMsgPage"
                                    )
                                }
                                2 -> {
                                    AppUtil.trackEvent(
                                        context,
                                        "click_InviteGuard30Days_Male_InMsgPage"
                                    )
                                }
                            }
                        }
                    }
                    2 -> {
                        // Same split as the guard 1 branch, but for guard 2: mSex 0 picks the
                        // "ExtendGuardHer" names, and any other value picks the
                        // "InviteExtendGuard" names.
                        if (CacheData.mSex == 0) {
                            when (position) {
                                0 -> {
                                    AppUtil.trackEvent(
                                        context,
                                        "click_ExtendGuardHer7Days_Male_InMsgPage"
                                    )
                                }
                                1 -> {
                                    AppUtil.trackEvent(
                                        context,
                                        "click_ExtendGuardHer15Days_Male_InMsgPage"
                                    )
                                }
                                2 -> {
                                    AppUtil.trackEvent(
                                        context,
                                        "click_ExtendGuardHer30Days_Male_InMsgPage"
                                    )
                                }
                            }
                        } else {
                            when (position) {
                                0 -> {
                                    AppUtil.trackEvent(
                                        context,
                                        "click_InviteExtendGuard7Days_Male_InMsgPage"
                                    )
                                }
                                1 -> {
                                    AppUtil.trackEvent(
                                        context,
                                        "click_InviteExtendGuard15Days_Male_InMsgPage"
                                    )
                                }
                                2 -> {
                                    AppUtil.trackEvent(
                                        context,
                                        "click_InviteExtendGuard30Days_Male_InMsgPage"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
