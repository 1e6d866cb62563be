/*
 * Shows a bottom-anchored first-recharge dialog. showRechargeFirstDialog clears any earlier
 * dialog, fetches recharge data through RechargeTwoManager, marks the default goods item, picks
 * the pay type, then builds the dialog and fills its top banner. showRechargeView wires the goods
 * rows, pay-method rows, pay button and tip text in a fixed order, all reading the shared fields
 * dialog, goodList, mPosition and payType. Tapping a goods row or a pay method rewrites that
 * shared state, and the pay button hands it to PayManager. The instance is registered with
 * EventBus while the dialog is open, so an EventGiftInfo closes it.
 */
package zyxd.fish.live.ui.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.callenia.baselibrary.bean.GoodsInfo
import com.callenia.baselibrary.bean.RechargeInfo
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.event.EventGiftInfo
import com.callenia.baselibrary.event.RechargeSuccessEvent
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.helper.BusinessHelper
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.KBaseAgent
import com.zenvivik.jml.R
import com.daltavia.pins_common.utils.ImageLoaderUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.imnewlib.chatpage.IMNChatActivity
import zyxd.fish.live.adapter.RechargeDialogAdapter
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.callback.CallBackObj
import com.callenia.baselibrary.callback.CallbackStringInt
import zyxd.fish.live.function.video.VideoCallNavigationCoordinator
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.PayManager
import zyxd.fish.live.manager.RechargeDialogManager
import zyxd.fish.live.manager.RechargeTwoManager
import zyxd.fish.live.ui.activity.DailyRewardActivity
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.ToastUtil

class RechargeDialogFirst {
    /**
     * The dialog currently open, replaced on each show. Every view helper reads it, so they only
     * do work after showRechargeView has built it.
     */
    private var dialog: AlertDialog? = null
    private var goodListInfo: RechargeInfo? = null
    private var isClickRecharge: Boolean = false
    private var mContext: Activity? = null
    /**
     * Index into goodList of the selected item. It starts at 0 and keeps its previous value across
     * shows when getPos returns -1.
     */
    private var mPosition: Int = 0
    private val TAG = "首充快捷充值弹框"

    /**
     * Pay channel sent to PayManager. checkWXPay stores 11 for the rechargeWX row and checkAliPay
     * stores 15 for the rechargeAli row.
     */
    private var payType: Int = 11
    /**
     * The same list instance is reused across shows. updateCheck writes cartCount flags on its
     * GoodsInfo objects.
     */
    private var goodList: MutableList<GoodsInfo> = mutableListOf()

    /**
     * Resolved once per instance, so a later change to InitConfig.UI_TYPE does not change the row
     * layout. UI11 looks its layout up by name; other types use the compiled resource.
     */
    private val layoutId: Int by lazy {
        if (InitConfig.UI_TYPE == AppUiType.UI11) {
            AppUtils.getLayoutId("threexdjy_eleven_recharge_view_two_item_tag2")
        } else {
            R.layout.threexdjy_recharge_view_two_item_tag2
        }
    }

    fun dismiss() {
        DialogManger.dismiss(dialog)
    }

    /**
     * 刷新弹窗
     */
    private fun resetDialog(activity: Activity?): Boolean {
        // The old dialog is dismissed and dropped before the activity check, so even a call with a
        // dead activity leaves no stale dialog. Exceptions here are printed and ignored; a false
        // result makes the caller stop.
        try {
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    DialogManger.dismiss(dialog)
                }
                dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //先判断activity是否存在并且没有销毁
        if (AppUtil.isActivityRunning(activity) == false) {
            return false
        }
        return true

    }

    private val rechargeDialogAdapter: RechargeDialogAdapter by lazy {
        RechargeDialogAdapter()
    }

    var source: String = ""

    /*
         *支付回调
         */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRechargeCallback(event: EventGiftInfo) {

        // Any EventGiftInfo closes the open dialog. It arrives on the main thread only between the
        // register in showRechargeView and the unregister in the dismiss listener.
        val d: AlertDialog? = dialog
        if (d != null && d!!.isShowing) {
            d!!.dismiss()
        }
    }

    /**
     * The context and source are stored before the asynchronous fetch. A null result only shows a
     * toast and builds no dialog.
     */
    fun showRechargeFirstDialog(mContext: Activity?, source: String) {
        if (!resetDialog(mContext)) return
        this.mContext = mContext
        this.source = source
        RechargeTwoManager.getRechargeData(CallBackObj { any ->
            if (null == any) {
                ToastUtil.showToast("网络异常，请重试！")
            } else {
                val info = any as RechargeInfo
                goodListInfo = info
                goodList.clear()
                // Clearing and refilling the list, instead of assigning a new one, keeps the same
                // list object that the other methods use.
                goodList.addAll(goodListInfo!!.goods)

                //取默认选中的价格项
                val pos = RechargeDialogManager.getPos(goodList)
                // A result of -1 means no default item, so the previous mPosition stays. Example:
                // getPos returns 2 for four goods, so updateCheck sets cartCount to 0,0,1,0.
                if (pos != -1) {
                    mPosition = pos
                }
                updateCheck(mPosition)
                // A positive status is used directly as payType, and zero or a negative value
                // falls back to 11. Example: status 15 makes initPayView select the rechargeAli
                // row.
                payType = if (goodListInfo?.status!! > 0) {
                    goodListInfo?.status!!
                } else {
                    11
                }
                // showRechargeView must run first, because loadTopContent reads dialog with a
                // non-null assertion.
                showRechargeView(mContext)
                loadTopContent(info)

            }

        }, 12, 2)

    }

    /**
     * Returns early when firstRecharge is null or its e list is empty. Otherwise the banner layout
     * depends on the entry count: 3 uses type_2, 4 uses type_3, and any other count uses type_1.
     */
    private fun loadTopContent(info: RechargeInfo) {
        val h = info.firstRecharge ?: return
        val e = h.e
        if (e.isNullOrEmpty()) {
            return
        }

        var view: View? = null
        val dialog = dialog!!
        val layout: LinearLayout = dialog.findViewById(R.id.rechargeFirstTopContainer)
        when (e.size) {
            3 -> {
                view = LayoutInflater.from(KBaseAgent.application).inflate(R.layout.threexdjy_recharge_first_top_content_type_2, layout, false) as View
            }

            4 -> {
                view = LayoutInflater.from(KBaseAgent.application).inflate(R.layout.threexdjy_recharge_first_top_content_type_3, layout, false) as View
            }

            else -> {
                view = LayoutInflater.from(KBaseAgent.application).inflate(R.layout.threexdjy_recharge_first_top_content_type_1, layout, false) as View
            }

        }

        layout.addView(view)

        val group = layout.findViewById<LinearLayout>(R.id.chargeFirstParentView)

        // Entries are bound only when chargeFirstParentView has exactly as many children as there
        // are entries. Otherwise the inflated template is left as it is. The counter starts at -1
        // and is incremented first, so entry 0 maps to child 0.
        if (group.childCount == e.size) {
            var i = -1;
            for (kf in e) {
                i++
                val iv_item1 = group.getChildAt(i).findViewById<ImageView>(R.id.rechargeFirstTopItemIcon)
                val tv_item1 = group.getChildAt(i).findViewById<TextView>(R.id.rechargeFirstTopItemDesc)
                tv_item1.text = kf.tag
                ImageLoaderUtils.loadIconNoBg(iv_item1, kf.iconUrl)

            }

        }


    }

    /**
     * The content layout depends on UI_TYPE: UI5 and the default use compiled layouts, and UI11 is
     * looked up by name. The dialog cannot be cancelled, sits at the bottom and fills the width.
     */
    private fun showRechargeView(activity: Activity?) {
        val i1: Int = when(InitConfig.UI_TYPE) {
            AppUiType.UI5 -> {
                R.layout.threexdjy_eview_dialog_recharge_first
            }
            AppUiType.UI11 -> {
                AppUtils.getLayoutId("threexdjy_eleven_dialog_recharge_first")
            }
            else -> {
                R.layout.threexdjy_dialog_recharge_first
            }
        }
        dialog = AlertDialog.Builder(activity)
                .setContentView(i1)
                .setOnClickListener(R.id.rechargeClose) {
                    dismiss()
                    showSecondDialog(activity, null)
                    AppUtils.trackEvent(activity, "click_close_sctk_pay")
                }
                .setOnClickListener(R.id.rechargeMore) {
                    if (activity == null) return@setOnClickListener
                    AppUtils.trackEvent(activity, "click_jt_sctk_pay")
                    dismiss()
                    VideoCallNavigationCoordinator.navigate(activity) {
                        MFGT.gotoEtcActivity(activity, source)
                    }
                }
                .setCancelable(false)
                .fromBottom(true)
                .fullWidth()
                .location()
                .show()

        // These helpers run only after show() has created the view tree. priceAdapterView sets the
        // adapter's click listener before loadItemView binds the rows.
        BusinessHelper.addPageDialog(dialog, activity)
        EventBus.getDefault().register(this@RechargeDialogFirst)
        AppUtils.trackEvent(activity, "pop_sctk_pay")
        priceAdapterView()
        initPayView()
        rechargeView()
        loadItemView()
        initRechargeFirstTip()

        // Runs on every dismissal, including dismiss() from the close, more and pay-success paths,
        // so each show's register has a matching unregister.
        dialog?.setOnDismissListener {
            EventBus.getDefault().unregister(this@RechargeDialogFirst)
            if (isClickRecharge) {
            }
        }
    }

    /**
     * Each LinearLayout slot in recyclerViewContainer is emptied, given a freshly inflated row,
     * and bound to the goods item at the same index. Slots past the end of the list are hidden.
     * Example: 3 goods and 4 slots hide slot 3. Children that are not LinearLayouts are skipped
     * but still use up an index.
     */
    private fun loadItemView() {
        if (dialog == null) return;
        val container = dialog!!.findViewById<LinearLayout>(R.id.recyclerViewContainer)
        if (container == null) return;

        val size = goodList!!.size

        for (index in 0 until container.childCount) {
            val childAt = container.getChildAt(index)
            if (childAt is LinearLayout) {
                childAt.removeAllViews()


                val view = LayoutInflater.from(KBaseAgent.application).inflate(layoutId, childAt, false)
                // These params replace whatever the row layout declared: full width, height
                // wrapping its content.
                view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

                childAt.addView(view)

                if (index < size) {
                    rechargeDialogAdapter.loadView(view, goodList!!.get(index), index)
                } else {
                    childAt.gone()
                }
            }

        }
    }

    /**
     * Builds a separate local dialog with its own layout (UI5 or default) and leaves the field
     * dialog untouched. It returns without showing anything when the activity is not running.
     */
    fun showSecondDialog(activity: Activity?, callback: MsgCallback?) {
        if (AppUtil.isActivityRunning(activity) == false) return
        val i1: Int
        if (InitConfig.UI_TYPE == AppUiType.UI5) {
            i1 = R.layout.threexdjy_eview_dialog_charge_first_tip
        } else {
            i1 = R.layout.threexdjy_dialog_charge_first_tip
        }
        val dialog = AlertDialog.Builder(activity)
                .setContentView(i1)
                .fullWidth()
                .setCancelable(false)
                .show()

        // This registers the local tip dialog, not the field dialog.
        BusinessHelper.addPageDialog(dialog, activity)
        AppUtils.trackEvent(activity, "pop_scwltk_pay")

        // Dismisses and tracks first. It navigates to DailyRewardActivity through
        // VideoCallNavigationCoordinator only when activity is non-null.
        dialog?.getView<TextView>(R.id.dialogSure)?.setOnClickListener {
            DialogManger.dismiss(dialog)
            AppUtils.trackEvent(activity, "click_ljb_scwltk_pay")
            if (activity == null) return@setOnClickListener
            VideoCallNavigationCoordinator.navigate(activity) {
                AppUtils.startActivity(activity, DailyRewardActivity::class.java, false)
            }

        }


        dialog?.getView<TextView>(R.id.dialogCancel)?.setOnClickListener {
            DialogManger.dismiss(dialog)
            AppUtils.trackEvent(activity, "click_abandon_scwltk_pay")
        }

        // Only the UI5 layout gets an extra close view, looked up by name. It behaves exactly like
        // the cancel button.
        if (InitConfig.UI_TYPE == AppUiType.UI5) {
            dialog?.getView<View>(AppUtils.getViewId("rechargeDialogTipsClose"))?.setOnClickListener {
                DialogManger.dismiss(dialog)
                AppUtils.trackEvent(activity, "click_abandon_scwltk_pay")
            }
        }
    }

    /**
     * A row tap stores pos as mPosition, moves the cartCount flag to that item, and rebinds the
     * rows in place without inflating new ones.
     */
    private fun priceAdapterView() {
        rechargeDialogAdapter.setOnClickListener { pos ->
            mPosition = pos
            updateCheck(pos)
            updateView()
            AppUtils.trackEvent(mContext, "click_item_sctk_pay")
        }
    }

    /**
     * The parameter shadows the field. Exactly one item gets cartCount 1 when the index is in
     * range; an out-of-range index leaves every item at 0.
     */
    private fun updateCheck(mPosition: Int) {
        val size = goodList.size
        for (index in 0 until size) {
            if (index == mPosition) {
                val cartInfo = goodList!!.get(index)
                cartInfo.cartCount = 1
            } else {
                val cartInfo = goodList!!.get(index)
                cartInfo.cartCount = 0
            }
        }

    }

    /**
     * Unlike loadItemView, this inflates nothing. It passes the slot LinearLayout itself to
     * loadView, not the row inflated inside it.
     */
    private fun updateView() {
        if (dialog == null) return;
        val container = dialog?.findViewById<LinearLayout>(R.id.recyclerViewContainer)
        if (container == null) return;

        val size = goodList!!.size
        for (index in 0 until container.childCount) {
            val childAt = container.getChildAt(index)
            if (childAt is LinearLayout) {
                if (index < size) {
                    rechargeDialogAdapter.loadView(childAt, goodList!!.get(index), index)
                } else {
                    childAt.gone()
                }
            }
        }
    }

    /**
     * Sets the defaults first: rechargeWX shows the chosen background and rechargeAli shows the
     * unchosen background, icon and name. Only UI11 fills checkIconRes and uncheckIconRes; for
     * other types they stay 0, so the click listeners skip swapping icons.
     */
    private fun initPayView() {
        val rechargeWX: LinearLayout? = dialog?.getView(R.id.rechargeWX)
        val wx: LinearLayout? = rechargeWX?.findViewById(R.id.rechargePayBtnBg)
        wx?.setBackgroundResource(R.drawable.threexdjy_bg_pay_chose)

        val rechargeAli: LinearLayout? = dialog?.getView(R.id.rechargeAli)
        val ali: LinearLayout? = rechargeAli?.findViewById(R.id.rechargePayBtnBg)
        ali?.setBackgroundResource(R.drawable.threexdjy_bg_pay_unchose)
        val aliIcon: ImageView? = rechargeAli?.findViewById(R.id.rechargePayIcon)
        aliIcon?.setBackgroundResource(R.mipmap.threexdjy_alipay_icon)

        val aliName: TextView? = rechargeAli?.findViewById(R.id.rechargePayName)
        aliName?.text = "支付宝支付"

        val wxCheck: ImageView? = rechargeWX?.findViewById(AppUtils.getViewId("rechargeCheckIcon"))
        val aliCheck: ImageView? = rechargeAli?.findViewById(AppUtils.getViewId("rechargeCheckIcon"))
        var checkIconRes = 0
        var uncheckIconRes = 0
        if (InitConfig.UI_TYPE == AppUiType.UI11) {
            checkIconRes = AppUtils.getImageId("threexdjy_eleven_balance_check_icon")
            uncheckIconRes = AppUtils.getImageId("threexdjy_eleven_balance_uncheck_icon")
            aliName?.text = "支付宝"
            wxCheck?.setBackgroundResource(if (payType == 15) uncheckIconRes else checkIconRes)
            aliCheck?.setBackgroundResource(if (payType == 15) checkIconRes else uncheckIconRes)
        }

        rechargeWX?.setOnClickListener {
            checkWXPay(wx, ali)
            AppUtils.trackEvent(mContext, "click_wxpay_sctk_pay")
            if (checkIconRes != 0 && uncheckIconRes != 0) {
                wxCheck?.setBackgroundResource(checkIconRes)
                aliCheck?.setBackgroundResource(uncheckIconRes)
            }
        }

        rechargeAli?.setOnClickListener {
            checkAliPay(wx, ali)
            AppUtils.trackEvent(mContext, "click_alipay_sctk_pay")
            if (checkIconRes != 0 && uncheckIconRes != 0) {
                aliCheck?.setBackgroundResource(checkIconRes)
                wxCheck?.setBackgroundResource(uncheckIconRes)
            }
        }

        // Only 11 and 15 change the visuals. Example: status 20 leaves payType at 20 and the WX
        // row shown as chosen, and PayManager receives 20 until a pay row is tapped.
        when (payType) {
            11 -> checkWXPay(wx, ali)
            15 -> checkAliPay(wx, ali)
        }
    }


    /**
     * Background swaps happen only outside UI11, because UI11 shows the choice with check icons
     * instead.
     */
    private fun checkWXPay(wx: LinearLayout?, ali: LinearLayout?) {
        payType = 11

        if (InitConfig.UI_TYPE != AppUiType.UI11) {
            wx?.setBackgroundResource(R.drawable.threexdjy_bg_pay_chose)
            ali?.setBackgroundResource(R.drawable.threexdjy_bg_pay_unchose)
        }
    }

    private fun checkAliPay(wx: LinearLayout?, ali: LinearLayout?) {
        payType = 15


        if (InitConfig.UI_TYPE != AppUiType.UI11) {
            wx?.setBackgroundResource(R.drawable.threexdjy_bg_pay_unchose)
            ali?.setBackgroundResource(R.drawable.threexdjy_bg_pay_chose)
        }
    }

    /**
     * On tap, the order id comes from goodListInfo and mPosition. A result of -1 shows a toast and
     * returns before tracking, so no request is sent. Otherwise the current payType is sent, and
     * resultCode 1 dismisses the dialog and posts RechargeSuccessEvent(1).
     */
    private fun rechargeView() {
        dialog?.getView<TextView>(R.id.rechargeGotoPay)?.setOnClickListener {
            val orderId = RechargeDialogManager.getOrderId(goodListInfo, mPosition)
            if (orderId == -1) {
                ToastUtil.showToast("充值异常，请重新选择")
                return@setOnClickListener
            } else {
                mContext?.let { it1 ->
                    Constants.isClickRechargeDialog = true
                    PayManager.request(it1, orderId, payType, "", CallbackStringInt { type: String?, resultCode: Int ->
                        if (resultCode == 1) {
                            dismiss()
                            EventBus.getDefault().post(RechargeSuccessEvent(1))
                        }
                    })

                }
            }
            AppUtils.trackEvent(mContext, "click_ljczpay_sctk_pay")
        }
    }

    /**
     * The tip text depends on whether the host activity is an IMNChatActivity: charge_first_tip1
     * inside chat and charge_first_tip2 everywhere else.
     */
    private fun initRechargeFirstTip() {
        if (mContext == null) return
        val tv: TextView? = dialog?.getView(R.id.rechargeFirstTip)
        mContext.apply {
            if (this is IMNChatActivity) {
                tv?.text = mContext?.getString(R.string.charge_first_tip1)
            } else {
                tv?.text = mContext?.getString(R.string.charge_first_tip2)
            }
        }
    }

}
