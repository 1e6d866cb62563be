/*
 * Shows a bottom-sheet recharge dialog with a list of goods and a WeChat/Alipay choice, and runs a
 * payment when the user taps pay. showRechargeDialog fetches goods asynchronously, marks one as
 * selected through cartCount, builds the dialog, then wires the items, the pay-type toggles and
 * the pay button. The pay button first calls payPreCheck; a non-empty title in its reply shows a
 * confirm or risk dialog, while any other reply or error goes straight to PayManager.request. A
 * pay result of 1 dismisses the dialog and posts RechargeSuccessEvent. goodList, mPosition,
 * payType, dialog and mContext are shared by every click handler, so they always hold the values
 * of the latest show.
 */
package zyxd.fish.live.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.bean.GoodsInfo
import com.callenia.baselibrary.bean.NewcomerGiftPackGoodsRes
import com.callenia.baselibrary.bean.RechargeInfo
import com.callenia.baselibrary.bean.payPreCheckData
import com.callenia.baselibrary.bean.payPreCheckReq
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.event.RechargeSuccessEvent
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.helper.BusinessHelper
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.zenvivik.jml.R
import com.daltavia.module_riches.dialog.NewcomerGiftPackDialog
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.adapter.RechargeDialogAdapter
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.VideoCallNavigationCoordinator
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.PayManager
import zyxd.fish.live.manager.RechargeDialogManager
import zyxd.fish.live.manager.RechargeTwoManager
import zyxd.fish.live.ui.activity.DailyRewardActivity
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.ToastUtil

/**
 * One instance keeps at most one recharge dialog in the dialog field; every showRechargeDialog
 * call dismisses the previous one before building a new one.
 */
class RechargeDialogNew {


    private val TAG = "余额不足快捷充值弹框"
    private var mContext: Activity? = null

    private var dialog: AlertDialog? = null

    /**
     * Holds 11 or 15 after a user tap. It can also take the server status in showRechargeDialog,
     * and it is read only when the pay request is built.
     */
    private var payType = 11//默认微信


    /**
     * The same list is reused across shows; it is cleared and refilled on each fetch, and each
     * item's cartCount (1 or 0) marks the selected good.
     */
    private var goodList = ArrayList<GoodsInfo>()
    private var goodListInfo: com.callenia.baselibrary.bean.RechargeInfo? = null
    /**
     * Index into goodList of the selected good; it keeps its value from the previous show when
     * RechargeDialogManager.getPos returns -1.
     */
    private var mPosition = 0
    /**
     * Set from outside; the close button reads it and clears it, so the gift pack dialog is
     * offered at most once per assignment.
     */
    var newcomerFirstGiftData: NewcomerGiftPackGoodsRes? = null
    private val rechargeDialogAdapter by lazy {
        RechargeDialogAdapter()
    }
    /**
     * Item layout inflated into each slot by loadItemView; for UI11 the resource is looked up by
     * name at runtime instead of through R.
     */
    private val layoutId: Int by lazy {
        if (InitConfig.UI_TYPE == AppUiType.UI11) {
            AppUtils.getLayoutId("threexdjy_eleven_recharge_view_two_item_tag2")
        } else {
            R.layout.threexdjy_recharge_view_two_item_tag2
        }
    }

    private val apiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }


    /**
     * Assigned in showRechargeDialog before the dialog exists, so the click handlers that pass it
     * to MFGT.gotoEtcActivity never read it uninitialised.
     */
    lateinit var source: String

    private var isClickRecharge = false

    fun dismiss() {
        DialogManger.dismiss(dialog)
    }

    /**
     * Dismisses a showing dialog and drops the reference so a repeated call cannot stack dialogs;
     * an exception from dismissal is only printed, so the activity check below still decides
     * whether to continue.
     */
    private fun resetDialog(activity: Activity?): Boolean {
        try {
            if (dialog != null) {
                if (dialog!!.isShowing()) {
                    DialogManger.dismiss(dialog)
                }
                dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return AppUtil.isActivityRunning(activity)
    }

    /**
     * Nothing is built until the async goods fetch returns; a null result shows a network toast
     * and leaves no dialog on screen.
     */
    fun showRechargeDialog(mContext: Activity?, source: String) {
        //防止多次弹框
        if (!resetDialog(mContext)) {
            return
        }
        this.source = source
        this.mContext = mContext
        RechargeTwoManager.getRechargeData({ result ->
            if (null == result) {
                ToastUtil.showToast("网络异常，请重试！")
                return@getRechargeData
            }
            // The selection is applied to goodList before showRechargeView runs, so the first item
            // binding already sees the right cartCount values.
            goodListInfo = result as RechargeInfo
            goodList.clear()
            goodList.addAll(result.goods)
            // For example, if getPos returns 2, item 2 becomes selected; if it returns -1, the
            // index from the last show is reused.
            val checkPos = RechargeDialogManager.getPos(goodList)
            if (checkPos != -1) {
                mPosition = checkPos
            }
            updateCheck(mPosition)

            // A positive server status becomes the default pay type; for example, status 15
            // preselects Alipay, while status 0 or a negative status falls back to 11.
            payType = if (result.status > 0) result.status else 11
            showRechargeView(mContext)
        }, 13, 2)
    }

    /**
     * UI5 and UI11 have their own layouts and every other UI type uses the common one; all of them
     * must contain the ids looked up below.
     */
    private fun showRechargeView(context: Activity?) {
        val layoutId = when (InitConfig.UI_TYPE) {
            AppUiType.UI5 -> {
                R.layout.threexdjy_eview_dialog_recharge
            }
            AppUiType.UI11 -> {
                AppUtils.getLayoutId("threexdjy_eleven_dialog_recharge")
            }
            else -> {
                R.layout.threexdjy_dialog_recharge
            }
        }
        dialog = AlertDialog.Builder(context).setContentView(layoutId)
                .setOnClickListener(R.id.rechargeClose) {
                    //关闭弹框时 先检查超值大礼包
                    val giftData = newcomerFirstGiftData
                    // Cleared before dismiss so a second tap or a later show cannot open the gift
                    // pack again.
                    newcomerFirstGiftData = null
                    dismiss()
                    if (giftData != null) {
                        // If the context is not a live FragmentActivity, no gift dialog appears,
                        // and the retention dialog is skipped too, because that branch is taken
                        // only when giftData is null.
                        val activity = context as? androidx.fragment.app.FragmentActivity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            NewcomerGiftPackDialog.newInstance(giftData, "我的页面Tab").show(activity.supportFragmentManager, "NewcomerGiftPackDialog")
                        }
                    } else {
                        showSecondDialog(context, null)
                        AppUtils.trackEvent(context, "click_close_yebztk_pay")
                    }
                }
                .setOnClickListener(R.id.rechargeMore) {
                    // The tap is ignored when there is no context. Otherwise the dialog closes and
                    // the full recharge page opens through the video-call navigation check.
                    if (context == null) return@setOnClickListener
                    AppUtils.trackEvent(context, "click_jt_yebztk_pay")
                    dismiss()
                    VideoCallNavigationCoordinator.navigate(context) {
                        MFGT.gotoEtcActivity(context, source)
                    }
                }
                .setCancelable(false)
                .fromBottom(true)
                .fullWidth()
                .location()
                .show()
        // Registers the dialog with the page so it is tracked together with the context's other
        // dialogs.
        BusinessHelper.addPageDialog(dialog, context)

        val bg = dialog?.findViewById<LinearLayout>(AppUtils.getViewId("rechargePayBgLlBg"))
        bg?.setBackgroundColor(Color.WHITE)
        AppUtils.trackEvent(context, "pop_yebztk_pay")
        // The item click listener is registered on the adapter before loadItemView binds the
        // views, and the pay toggles are set up before the pay button, which reads payType.
        priceAdapterView()
        initPayView()
        rechargeView()
        loadItemView()
        dialog?.setOnDismissListener {
        }
    }

    /**
     * Each LinearLayout child of the container is a fixed slot. It is emptied, gets a freshly
     * inflated item view and is bound to the good with the same index; for example, with 6 slots
     * and 4 goods, slots 4 and 5 are hidden. A child that is not a LinearLayout is skipped but
     * still uses up its index.
     */
    private fun loadItemView() {
        val recyclerViewContainer =
                dialog?.findViewById<LinearLayout>(R.id.recyclerViewContainer)
        recyclerViewContainer?.let { container ->
            val len = goodList.size
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child is LinearLayout) {
                    child.removeAllViews()
                    val childView =
                            LayoutInflater.from(KBaseAgent.application)
                                    .inflate(layoutId, child, false)
                    val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    childView.layoutParams = layoutParams
                    child.addView(childView)
                    if (i < len) {
                        val item = goodList[i]
                        rechargeDialogAdapter.loadView(childView, item, i)
                    } else {
                        child.gone()
                    }
                }
            }
        }

    }

    /**
     * The retention dialog shown after a plain close. Confirm opens the recharge page with the
     * same source, and cancel opens DailyRewardActivity; both dismiss first and return early
     * without a live activity.
     */
    private fun showSecondDialog(activity: Activity?, callback: MsgCallback?) {
        if (!AppUtil.isActivityRunning(activity)) {
            return
        }
        val dialog = AlertDialog.Builder(activity).setContentView(R.layout.threexdjy_dialog_charge_tip)
                .fullWidth()
                .setCancelable(false)
                .show()
        BusinessHelper.addPageDialog(dialog, activity)
        AppUtils.trackEvent(activity, "pop_yebzwltk_pay")//余额不足挽留弹框曝光
        if (dialog != null) {
            val tv = dialog.getView<TextView>(R.id.dialogSure)
            tv?.setOnClickListener {
                DialogManger.dismiss(dialog)
                AppUtils.trackEvent(activity, "click_ljcz_yebzwltk_pay")
                // The click is already tracked here, so it is counted even when navigation is
                // skipped.
                if (activity == null) return@setOnClickListener
                VideoCallNavigationCoordinator.navigate(activity) {
                    MFGT.gotoEtcActivity(activity, source)
                }
            }
        }
        if (dialog != null) {
            val tv = dialog.getView<TextView>(R.id.dialogCancel)
            tv?.setOnClickListener {
                DialogManger.dismiss(dialog)
                AppUtils.trackEvent(activity, "click_mfzb_yebzwltk_pay")
                if (activity == null) return@setOnClickListener
                VideoCallNavigationCoordinator.navigate(activity) {
                    AppUtils.startActivity(activity, DailyRewardActivity::class.java, false)
                }
            }
        }
    }

    /**
     * A tap on item n stores n, moves the cartCount flag to it and rebinds every slot so the old
     * highlight is cleared.
     */
    private fun priceAdapterView() {
        rechargeDialogAdapter.setOnClickListener { position ->
            mPosition = position
            updateCheck(position)
            updateView()
            AppUtils.trackEvent(mContext, "click_item_yebztk_pay")
        }
    }

    /**
     * Leaves exactly one item with cartCount 1 when position is within range; an out-of-range
     * position sets every item to 0.
     */
    private fun updateCheck(position: Int) {
        val len = goodList.size
        for (i in 0 until len) {
            if (i == position) {
                goodList[i].cartCount = 1
            } else {
                goodList[i].cartCount = 0
            }
        }
    }


    /**
     * Rebinds the slots already in the container without inflating again, so only the bound data
     * changes; slots beyond the list stay hidden.
     */
    private fun updateView() {
        val recyclerViewContainer =
                dialog?.findViewById<LinearLayout>(R.id.recyclerViewContainer)
        recyclerViewContainer?.let { container ->
            val len = goodList.size
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child is LinearLayout) {
                    if (i < len) {
                        val item = goodList[i]
                        rechargeDialogAdapter.loadView(child, item, i)
                    } else {
                        child.gone()
                    }
                }
            }
        }
    }

    /**
     * WeChat is painted as chosen first, and the when at the end then applies the current payType
     * through the same toggle methods the taps use.
     */
    private fun initPayView() {
        val wx = dialog?.getView<LinearLayout>(R.id.rechargeWX)
        val wxBg = wx?.findViewById<LinearLayout>(R.id.rechargePayBtnBg)
        wxBg?.setBackgroundResource(R.drawable.threexdjy_bg_pay_chose)
        val ali = dialog?.getView<LinearLayout>(R.id.rechargeAli)
        val aliBg = ali?.findViewById<LinearLayout>(R.id.rechargePayBtnBg)
        val wxCheckView = wx?.findViewById<ImageView>(AppUtils.getViewId("rechargeCheckIcon"))
        val aliCheckView = ali?.findViewById<ImageView>(AppUtils.getViewId("rechargeCheckIcon"))
        aliBg?.setBackgroundResource(R.drawable.threexdjy_bg_pay_unchose)
        val aliPayIcon = ali?.findViewById<ImageView>(R.id.rechargePayIcon)
        aliPayIcon?.setBackgroundResource(R.mipmap.threexdjy_alipay_icon)
        val aliPayName = ali?.findViewById<TextView>(R.id.rechargePayName)
        aliPayName?.text = "支付宝支付"
        // These stay 0 outside UI11, which makes the tap handlers below skip the icon swap and
        // rely only on backgrounds.
        var checkIconRes = 0
        var uncheckIconRes = 0
        // UI11 shows selection through check icons rather than backgrounds, and here the icons
        // start from the current payType.
        if (InitConfig.UI_TYPE == AppUiType.UI11) {
            checkIconRes = AppUtils.getImageId("threexdjy_eleven_balance_check_icon")
            uncheckIconRes = AppUtils.getImageId("threexdjy_eleven_balance_uncheck_icon")
            aliPayName?.text = "支付宝"
            wxCheckView?.setBackgroundResource(if (payType == 15) uncheckIconRes else checkIconRes)
            aliCheckView?.setBackgroundResource(if (payType == 15) checkIconRes else uncheckIconRes)
        }
        wx?.setOnClickListener {
            checkWXPay(wxBg, aliBg)
            if (checkIconRes != 0 && uncheckIconRes != 0) {
                wxCheckView?.setBackgroundResource(checkIconRes)
                aliCheckView?.setBackgroundResource(uncheckIconRes)
            }
            AppUtils.trackEvent(mContext, "click_wxpay_yebztk_pay")
        }

        ali?.setOnClickListener {
            checkAliPay(wxBg, aliBg)
            if (checkIconRes != 0 && uncheckIconRes != 0) {
                aliCheckView?.setBackgroundResource(checkIconRes)
                wxCheckView?.setBackgroundResource(uncheckIconRes)
            }
            AppUtils.trackEvent(mContext, "click_alipay_yebztk_pay")
        }


        when (payType) {
            11 -> { //微信
                checkWXPay(wxBg, aliBg)
            }
            15 -> { //阿里
                checkAliPay(wxBg, aliBg)
            }
        }
    }

    /**
     * Sets payType to 11 for the later pay request; the background swap is skipped in UI11 because
     * the check icons show the selection there.
     */
    private fun checkWXPay(
            wxBg: LinearLayout?,
            aliBg: LinearLayout?
    ) {
        payType = 11
        if (InitConfig.UI_TYPE != AppUiType.UI11) {
            wxBg?.setBackgroundResource(R.drawable.threexdjy_bg_pay_chose)
            aliBg?.setBackgroundResource(R.drawable.threexdjy_bg_pay_unchose)
        }
    }

    /**
     * Mirror of checkWXPay for pay type 15.
     */
    private fun checkAliPay(
            wxBg: LinearLayout?,
            aliBg: LinearLayout?
    ) {
        payType = 15
        if (InitConfig.UI_TYPE != AppUiType.UI11) {
            wxBg?.setBackgroundResource(R.drawable.threexdjy_bg_pay_unchose)
            aliBg?.setBackgroundResource(R.drawable.threexdjy_bg_pay_chose)
        }
    }

    /**
     * The pay request is built from goodListInfo and mPosition at tap time, so it uses the latest
     * item and pay type choice.
     */
    @SuppressLint("CheckResult")
    private fun rechargeView() {
        val reBtn = dialog?.getView<TextView>(R.id.rechargeGotoPay)
        reBtn?.setOnClickListener {
            isClickRecharge = true
            val orderId = RechargeDialogManager.getOrderId(goodListInfo, mPosition)
            // An order id of -1 means no valid good was resolved for the selected index, so
            // nothing is sent.
            if (orderId == -1) {
                ToastUtil.showToast("充值异常，请重新选择")
                return@setOnClickListener
            }

            // 调用payPreCheck接口
            apiService.payPreCheck(payPreCheckReq(CacheData.mUserId, orderId, payType, 2))
                    .compose(SchedulerUtils.ioToMain())
                    .retryWhen(RetryWithDelay())
                    .subscribe({ result ->
                        if (result.code == 0) {
                            // A non-empty title means the server wants a prompt, and payment then
                            // waits for the user to confirm in that dialog.
                            if (result.data.a != "") {
                                showCommonTipsDialog(result.data, orderId)
                            } else {
                                // 彈窗內容是空 直接充值
                                mContext?.let { context ->
                                    Constants.isClickRechargeDialog = true
                                    // The flag is set before the request. Only result code 1
                                    // closes this dialog and notifies listeners, so a failed or
                                    // cancelled payment leaves it open for another try.
                                    PayManager.request(
                                            context,
                                            orderId,
                                            payType,
                                            ""
                                    ) { msg, resultCode ->
                                        if (resultCode == 1) {
                                            dismiss()
                                            EventBus.getDefault()
                                                    .post(RechargeSuccessEvent(0))
                                        }
                                    }
                                }
                            }
                        } else {
                            // 接口請求失敗 直接充值
                            mContext?.let { context ->
                                Constants.isClickRechargeDialog = true
                                PayManager.request(
                                        context,
                                        orderId,
                                        payType,
                                        ""
                                ) { msg, resultCode ->
                                    if (resultCode == 1) {
                                        dismiss()
                                        EventBus.getDefault().post(RechargeSuccessEvent(0))
                                    }
                                }
                            }
                        }
                    }, { error ->
                        // 接口請求失敗或網絡錯誤 直接充值
                        mContext?.let { context ->
                            Constants.isClickRechargeDialog = true
                            PayManager.request(
                                    context,
                                    orderId,
                                    payType,
                                    ""
                            ) { msg, resultCode ->
                                if (resultCode == 1) {
                                    dismiss()
                                    EventBus.getDefault().post(RechargeSuccessEvent(0))
                                }
                            }
                        }
                    })

            // Tracked as soon as the request is subscribed, before any reply arrives.
            AppUtils.trackEvent(mContext, "click_ljczpay_yebztk_pay")
        }
    }

    // 显示通用提示彈窗
    private fun showCommonTipsDialog(checkResp: payPreCheckData, orderId: Int) {
        // Uses the current top activity from ZyBaseAgent rather than mContext. If there is none,
        // the method returns and no payment starts.
        val activity = ZyBaseAgent.getActivity() ?: return
        // riskPopupType 5 selects the risk-warning variant; every other type uses the plain
        // confirm dialog with the same title, content and jump map.
        if (checkResp.riskPopupType == 5) {
            showRemindRecharge(checkResp, orderId)
        } else {
            val content = checkResp.b
            val config = CommonTipsDialogConfig(
                    title = checkResp.a,
                    content = content,
                    leftBtnText = "取消",
                    rightBtnText = "继续充值",
                    showCloseIcon = false,
                    closeIconResId = 0,
                    contentJumpMap = checkResp.c
            )

            // Confirm continues into startRecharge with the same orderId; cancel only closes this
            // dialog and leaves the recharge dialog open.
            val dialog = CommonTipsDialog.newInstance(config, "") { isConfirm ->
                if (isConfirm) {
                    // 继续充值，执行原有的充值逻辑
                    startRecharge(orderId)
                }
                // 取消时不需要特殊处理，直接关闭弹窗即可
            }

            dialog.show(activity.supportFragmentManager, "")
        }
    }

    //风险提醒弹框
    private fun showRemindRecharge(checkResp: payPreCheckData, orderId: Int) {
        val activity = ZyBaseAgent.getActivity() ?: return
        val config = CommonTipsDialogConfig(
                title = checkResp.a,
                content = checkResp.b,
                leftBtnText = "取消",
                rightBtnText = "我已知晓风险\n继续支付",
                showCloseIcon = false,
                closeIconResId = 0,
                contentJumpMap = checkResp.c
        )

        // Same content as the plain dialog, but built through newInstance2 with the risk confirm
        // text; only confirmation starts payment.
        val dialog = CommonTipsDialog.newInstance2(config, 3,"我已知晓风险\n继续支付", "") { isConfirm ->
            if (isConfirm) {
                // 继续充值，执行原有的充值逻辑
                startRecharge(orderId)
            }
            // 取消时不需要特殊处理，直接关闭弹窗即可
        }

        dialog.show(activity.supportFragmentManager, "")
    }

    // 启动充值流程
    private fun startRecharge(orderId: Int) {
        mContext?.let { context ->
            Constants.isClickRechargeDialog = true
            PayManager.request(
                    context,
                    orderId,
                    payType,
                    ""
            ) { msg, resultCode ->
                if (resultCode == 1) {
                    dismiss()
                    EventBus.getDefault().post(RechargeSuccessEvent(0))
                }
            }
        }
    }

}
