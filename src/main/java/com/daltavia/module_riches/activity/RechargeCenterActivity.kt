/*
 * Runs the recharge-center screen: it loads recharge info through RechargeCenterViewModel, fills
 * the goods list, banner and payment options, and hands payment to the routed IPayManagerService.
 * initData registers the observers and then requests the info, so LiveData updates drive most of
 * the UI. Tapping pay runs a pre-check first; its result either starts payment at once or opens a
 * confirm dialog that leads to the same confirmPayment. Recharge-arrival events from EventBus show
 * a dialog while the page is resumed; otherwise the latest event waits in pendingRechargeEvent
 * until onResume. Leaving the page posts a back event that carries the newcomer gift pack from the
 * last loaded info.
 */
package com.daltavia.module_riches.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.callenia.baselibrary.bean.NewcomerGiftPackGoodsRes
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.event.EventRechargeCenterBack
import com.callenia.baselibrary.event.EventRechargeSuccessDialog
import com.callenia.baselibrary.event.NoOrderEve
import com.callenia.baselibrary.event.RechargeSuccessEvent
import com.callenia.baselibrary.eventbus.EventRechargeSuccess
import com.callenia.baselibrary.extras.getString
import com.callenia.baselibrary.extras.load
import com.callenia.baselibrary.extras.setVisible
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.view.MyDrawableIndicator
import com.callenia.baselibrary.dialog.CommonWebHalfDialog
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.module_riches.R
import com.daltavia.module_riches.adapter.RechargeBannerAdapter
import com.daltavia.module_riches.adapter.RechargeCategoryAdapter
import com.daltavia.module_riches.bean.RechargeCategoryBean
import com.daltavia.module_riches.bean.RechargeInfoBean
import com.daltavia.module_riches.bean.RechargePreCheckBean
import com.daltavia.module_riches.bean.RechargeUnPaidOrderBean
import com.daltavia.module_riches.databinding.ThreexdjyRichesActivityRechargeCenterBinding
import com.daltavia.module_riches.dialog.RechargeArriveDialog
import com.daltavia.module_riches.dialog.RechargeOrderRetentionDialog
import com.daltavia.module_riches.dialog.RechargeQuestionDialog
import com.daltavia.module_riches.viewmodel.RechargeCenterViewModel
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.helper.GlobalBannerHelper
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.router.service.IPayManagerService
import com.therouter.TheRouter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RechargeCenterActivity : BaseActivity() {
    private lateinit var mBinding: ThreexdjyRichesActivityRechargeCenterBinding
    private val mViewModel: RechargeCenterViewModel by viewModels()
    private val mGoodsAdapter: RechargeCategoryAdapter by lazy { RechargeCategoryAdapter() }
    private val mBannerAdapter: RechargeBannerAdapter by lazy { RechargeBannerAdapter() }

    /**
     * Both routed services are nullable and every call goes through ?., so a missing service turns
     * the matching action into a no-op instead of a crash.
     */
    private val appModuleRouter: IAppService? by lazy { TheRouter.get(IAppService::class.java) }

    private val payManagerService: IPayManagerService? by lazy { TheRouter.get(IPayManagerService::class.java) }

    /**
     *  充值来源
     */
    @JvmField
    var mSource: String = ""

    /**
     *   新人礼包数据
     */
    private var mNewcomerGiftPackGoodsRes: NewcomerGiftPackGoodsRes? = null

    /**
     * 是否已点击充值
     */
    private var isClickRecharge = false

    /**
     * 判断该页面是否处于：onResume状态
     */
    private var isOnResume = false

    /**
     *  页面不在前台时暂存的充值到账事件
     */
    private var pendingRechargeEvent: EventRechargeSuccessDialog? = null

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyRichesActivityRechargeCenterBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * The page-status observers are registered here, before initData sends the first request, so
     * loading and error states reach the status view from the start.
     */
    override fun initView(savedInstanceState: Bundle?) {
        payManagerService?.onRechargePageCreate()
        initTitleBar()
        initPageState()
        registerViewClick()
        initPayType()
        initRecycler()
    }

    private fun initPayType() {
        // Each payment label is a span that puts the payment icon, centred on the text, between
        // padding spaces.
        mBinding.rbWeChat.text = SpanUtils()
            .append(" ")
            .appendImage(R.mipmap.threexdjy_riches_pay_wechat_ic, SpanUtils.ALIGN_CENTER)
            .append(" 微信支付 ")
            .create()
        mBinding.rbAlipay.text = SpanUtils()
            .append(" ")
            .appendImage(R.mipmap.threexdjy_riches_pay_alipay_ic, SpanUtils.ALIGN_CENTER)
            .append(" 支付宝支付 ")
            .create()
    }

    private fun initRecycler() {
        mBinding.rvRechargeCategory.run {
            setAnimation(null)
            adapter = mGoodsAdapter
        }

        // A tap on an item that is already checked is ignored, so the selection changes only when
        // a different item is chosen.
        mGoodsAdapter.onGoodsItemClickLister = { _, position ->
            val rechargeDiamonds: RechargeCategoryBean = mGoodsAdapter.getItem(position)
            if (!rechargeDiamonds.checkState) {
                onItemClick(position)
            }
        }
    }

    private fun onItemClick(position: Int) {
        // The adapter and the view model are updated together so the highlighted item matches the
        // selection the view model keeps for payment.
        mGoodsAdapter.onItemSingleChoice(position)
        mViewModel.onItemSingleChoice(position)
    }

    private fun initTitleBar() {
        StatusBarUtils.setTitleBarTranslucent(mBinding.titleBar)
    }

    override fun initData() {
        // Observers are set up before the request, so the first result goes straight to
        // handleRechargeInfo.
        observeLiveDataChange()
        //请求充值中心页面基本信息
        mViewModel.requestRechargeInfo(true)
    }

    override fun onResume() {
        super.onResume()
        isOnResume = true
        payManagerService?.onRechargePageResume()

        // A stored event is shown once, tagged "RechargeActivity", and then cleared so a later
        // resume does not show it again.
        if (pendingRechargeEvent != null) {
            val rechargeArriveDialog = RechargeArriveDialog.newInstance(
                pendingRechargeEvent!!.data,
                "RechargeActivity"
            )
            rechargeArriveDialog.show(supportFragmentManager, "RechargeActivity")
            pendingRechargeEvent = null
        }
    }

    override fun onPause() {
        super.onPause()
        // While paused, onRechargeSuccessEvent stores arriving events instead of showing a dialog.
        isOnResume = false
    }

    private fun registerViewClick() {
        mBinding.run {
            titleBar.setOnBackClickListener {
                // The title-bar back path calls backEvent before finish, whereas the system back
                // path in onBackPressed calls it after super.
                backEvent()
                finish()
            }
            //收支明细
            titleBar.setOnMenuTitleClickListener {
                val payRecordUrl = GlobalHtmlHelper.getPayRecordUrl(AppAccountHelper.getUserId())
                // A blank URL means nothing opens.
                if (payRecordUrl.isNotBlank()) {
                    appModuleRouter?.startMyWebPageActivity(
                        this@RechargeCenterActivity,
                        payRecordUrl,
                        "收支明细"
                    )
                }
            }
            //充值疑问
            rechargeQuestions.setOnClickListener {
                showRechargeQuestionDialog()
            }
            //未支付订单
            ivNonPaymentOrder.setOnClickListener {
                //请求真实的未支付数据
                mViewModel.requestUnPaidOrderData()
            }
            //充值协议点击事件
            userRechargeAgreement.setOnClickListener {
                appModuleRouter?.startWebAgentActivity(
                    this@RechargeCenterActivity,
                    7
                )
            }
            //充值客服联系
            rechargeCustomer.setOnClickListener {
                appModuleRouter?.startCustomerWebActivity()
            }
            //去支付点击事件
            btnGotoPay.setOnClickListener {
                // payPreCheck runs only when AppUtils.updateViewTime(2000) returns true; after
                // that, the pre-check result decides whether payment starts.
                if (AppUtils.updateViewTime(2000)) {
                    payPreCheck()
                }
            }
        }

    }

    private fun handleNonPayOrder(hasNonPayOrder: Boolean) {
        // GONE rather than INVISIBLE, so the icon takes no layout space when there is no unpaid
        // order.
        mBinding.ivNonPaymentOrder.setVisibility(if (hasNonPayOrder) View.VISIBLE else View.GONE)
    }

    /**
     *  更新banner的数据
     */
    private fun updateBannerInfo(rechargeBanner: List<banner>?) {
        // A null or empty list hides the banner, but setDatas below still runs with that value.
        if (rechargeBanner != null && rechargeBanner.isNotEmpty()) {
            val myDrawableIndicator = MyDrawableIndicator(
                this,
                R.drawable.threexdjy_theme_shape_dot_banner_normal,
                R.drawable.threexdjy_theme_shape_dot_banner_selected
            )
            // Auto-loop is on only for more than one item; for example, one banner stays still,
            // while three rotate every 6000 ms.
            mBinding.topBanner.isAutoLoop(rechargeBanner.size > 1).setLoopTime(6000)
                .setIndicator(myDrawableIndicator)
                .setBannerRound(AppUtils.dip2px(5f).toFloat())
                .setIndicatorGravity(2)
                .addBannerLifecycleObserver(this)

            // The listener is reassigned on every update; each click reports the uv and pv events
            // and then routes with the item's page, url (empty when null) and jumpType.
            mBannerAdapter.bannerClickListener = { item, _ ->
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_package_inRechargePage_uv.eventID)
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_package_inRechargePage_pv.eventID)
                appModuleRouter?.handleBannerJumpPage(item.page, item.url ?: "", item.jumpType)
            }

            // recyclerView的适配器为空的时候才需要进行设置
            if (mBinding.topBanner.adapter == null) {
                // The adapter is attached only once; later updates change only its data through
                // setDatas.
                mBinding.topBanner.setAdapter(mBannerAdapter)
            }
            mBinding.topBanner.setVisibility(View.VISIBLE)
        } else {
            mBinding.topBanner.setVisibility(View.GONE)
        }

        // This runs in both branches, so an empty or null list also replaces the adapter's data.
        mBannerAdapter.setDatas(rechargeBanner)

    }

    private fun initPageState() {
        mViewModel.run {
            // The status view follows the view model's page status; an error pair of (code,
            // message) sets up the error view and its retry button.
            mLiveData4PageStatus.observe(this@RechargeCenterActivity) {
                mBinding.pageStatusView.showViewByStatus(it)
            }
            mLiveData4DataErrorOrEmpty.observe(this@RechargeCenterActivity) {
                handleErrorView(it.first, it.second)
            }
        }
    }

    private fun observeLiveDataChange() {
        // This collects in lifecycleScope for the life of the activity, and every emission
        // rebuilds the banner state from rechargeBanner.
        lifecycleScope.launch {
            GlobalBannerHelper.bannerListFlow.collect {
                updateBannerInfo(it?.rechargeBanner)
            }
        }

        mViewModel.run {
            mLiveData4RechargeInfo.observe(this@RechargeCenterActivity) {
                if (it != null) {
                    handleRechargeInfo(it)
                }
            }
            mLiveData4PreCheckResult.observe(this@RechargeCenterActivity) {
                // A null result or a blank title means there is no warning to show, so payment
                // starts right away; otherwise the user has to confirm in a dialog first.
                if (it == null || it.title.isNullOrBlank()) {
                    confirmPayment()
                } else {
                    showPreCheckResultDialog(it)
                }
            }
            mLiveData4PayOrderResult.observe(this@RechargeCenterActivity) {
                // Both values of the pair go unchanged to continueToPay.
                payManagerService?.continueToPay(this@RechargeCenterActivity, it.first, it.second)
            }
            mLiveData4UnPaidOrder.observe(this@RechargeCenterActivity) {
                if (it != null) {
                    showRechargeOrderRetentionDialog(it)
                }
            }
        }
    }

    private fun handleRechargeInfo(rechargeInfo: RechargeInfoBean) {
        mBinding.run {
            tvMyCoins.text = rechargeInfo.myCoins
            tvPresentCoins.text = rechargeInfo.presentCoins
            tvVideoExperience.text = rechargeInfo.videoExperience
        }
        mBinding.rvRechargeCategory.run {
            //recyclerView高度为内容无法填充的情况下
            val recyclerViewHeight = height / 3
            mGoodsAdapter.updateItemHeight(recyclerViewHeight)
            // The adapter gets a mutable copy of goodsList, not the bean's own list.
            mGoodsAdapter.setNewInstance(rechargeInfo.goodsList.toMutableList())
            // The initial selection comes from the view model and goes through onItemClick, so the
            // adapter and the view model start out in agreement.
            initGoodsSelectPose(mViewModel.getGoodsSelectedPosition(rechargeInfo.goodsList))
        }
        // handlePaymentType checks a radio button each time info loads, so a reload resets the
        // user's payment choice to lastPayType.
        handlePaymentType(rechargeInfo.lastPayType)
        logD("packObject= ${rechargeInfo.newcomerGiftPackGoods}")
        mNewcomerGiftPackGoodsRes = rechargeInfo.newcomerGiftPackGoods
        handleNonPayOrder(rechargeInfo.hasNonPayOrder)

        // 充值中心组团信息提示
        rechargeInfo.groupPay?.let {
            mBinding.groupInclude.apply {
                root.setVisible(it.a)
                groupDetailTv.text = it.d.getString("去看看")
                iconIv.load(it.b)
                contentTv.text = it.c.getString("组团享低价，超多奖励，速来拼单")
                val url = it.e.getString()
                groupDetailTv.setOnClickListener { _ ->
                    if (it.f) {
                        CommonWebHalfDialog.newInstance(url, "充值页").show(supportFragmentManager, "HalfWebDialog")
                    } else {
                        appModuleRouter?.startMyWebPageActivity(this@RechargeCenterActivity, url, "")
                    }
                }
            }
        }
    }

    private fun initGoodsSelectPose(selectedPosition: Int) {
        onItemClick(selectedPosition)
    }

    // 支付方式：11 微信，15 支付宝
    private fun handlePaymentType(lastPayType: Int) {
        // A non-positive lastPayType falls back to 11; any value other than 11 checks Alipay, so
        // both 15 and an unknown value such as 20 select it.
        val payType :Int = if(lastPayType <= 0) 11 else lastPayType
        if (payType == 11) {
            mBinding.rbWeChat.isChecked = true
        } else {
            mBinding.rbAlipay.isChecked = true
        }
    }

    private fun handleErrorView(errorCode: Int, errorMsg: String?) {
        val errorView = mBinding.pageStatusView.errorView
        // If the status view has no error view, nothing is set up and no retry button is wired.
        if (errorView != null) {
            CommonPageStatusViewHelper.setCommonErrorViewDetails(
                errorView,
                errorCode,
                errorMsg.orEmpty()
            ) { onRetryButtonClick(it) }
        }
    }

    private fun onRetryButtonClick(errorCode: Int) {
        // The error code is ignored; retry sends the info request without the true argument that
        // the first load in initData passes.
        mViewModel.requestRechargeInfo()
    }

    private fun showRechargeQuestionDialog() {
        RechargeQuestionDialog.newInstance("充值中心")
            .show(supportFragmentManager, "RechargeQuestionDialog")
    }

    private fun showPreCheckResultDialog(checkResult: RechargePreCheckBean) {
        // Type 5 builds a dialog through newInstance2 with a risk-acknowledgement button; every
        // other type uses the standard dialog with "继续充值". In both, only a callback value of true
        // continues to confirmPayment, and any other value just closes the dialog.
        if (checkResult.riskPopupType == 5) {
            val params = checkResult.params
            val content = checkResult.content
            val title = checkResult.title
            val dialogConfig = CommonTipsDialogConfig(
                title,
                content,
                "取消",
                "我已知晓风险\n继续支付", canceledOnTouchOutside = false,
                showCloseIcon = false, contentJumpMap = params
            )
            val commonDialog = CommonTipsDialog.newInstance2(
                dialogConfig,
                3,
                "我已知晓风险\n继续支付",
                ""
            ) { isLeft ->
                when (isLeft) {
                    true -> {
                        confirmPayment()
                    }

                    else -> {}
                }
            }
            commonDialog.show(supportFragmentManager, "PreCheckResultDialog")
        } else {
            val params = checkResult.params
            val content = checkResult.content
            val title = checkResult.title
            val dialogConfig = CommonTipsDialogConfig(
                title,
                content,
                "取消",
                "继续充值", canceledOnTouchOutside = false,
                showCloseIcon = false, contentJumpMap = params
            )
            val commonDialog = CommonTipsDialog.newInstance(
                dialogConfig,
                "充值中心"
            ) { isLeft ->
                when (isLeft) {
                    true -> {
                        confirmPayment()
                    }

                    else -> {}
                }
            }
            commonDialog.show(supportFragmentManager, "PreCheckResultDialog")
        }


    }

    private fun showRechargeOrderRetentionDialog(unPaidOrderBean: RechargeUnPaidOrderBean) {
        RechargeOrderRetentionDialog.newInstance(unPaidOrderBean, "充值中心")
            .show(supportFragmentManager, "RechargeQuestionDialog")
    }

    private fun payPreCheck() {
        // The radio state maps to the same codes that handlePaymentType reads: WeChat checked
        // gives 11, anything else gives 15.
        val payType: Int = if (mBinding.rbWeChat.isChecked()) {
            11
        } else {
            15
        }
        mViewModel.payPreCheck(payType)
    }

    private fun confirmPayment() {
        isClickRecharge = true
        val payType: Int = if (mBinding.rbWeChat.isChecked()) {
            11
        } else {
            15
        }
        val payGoodsInfo = mViewModel.getPayGoodsInfo()
        // With no selected goods, only a toast appears and no order is created.
        if (payGoodsInfo == null) {
            ToastUtil.showToast("充值异常，请重新选择")
            return
        }
        // Only a payResult of 1 refreshes the info and posts RechargeSuccessEvent(2);
        // EventRechargeSuccess is also posted only when Constants.isFirstToRecharge is set.
        payManagerService?.paymentOrder(this, payGoodsInfo.goodsId, payType, "", "充值页面") { payResult ->
            if (payResult == 1) {
                mViewModel.requestRechargeInfo()
                EventBus.getDefault().post(RechargeSuccessEvent(2))
                if (Constants.isFirstToRecharge) {
                    EventBus.getDefault().post(EventRechargeSuccess())
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backEvent()
    }

    /**
     * The posted flag is true exactly when a gift pack came with the last handleRechargeInfo, and
     * the pack itself, or null, is sent with it.
     */
    private fun backEvent() {
        payManagerService?.onRechargePageBack(this)
        EventBus.getDefault().post(
            EventRechargeCenterBack(
                mNewcomerGiftPackGoodsRes != null,
                mNewcomerGiftPackGoodsRes
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the stored event stops it from being held past destruction.
        pendingRechargeEvent = null
        payManagerService?.onRechargePageDestroy()
    }

    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoOrderEveEvent(event: NoOrderEve) {
        // Any NoOrderEve refreshes the unpaid-order data, and a non-null result opens the
        // retention dialog through the observer.
        mViewModel.requestUnPaidOrderData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccessEvent(event: EventRechargeSuccessDialog) {
        // While resumed, the dialog opens at once; otherwise the event is stored, overwriting any
        // earlier stored event, so only the latest one is shown in onResume.
        when (isOnResume) {
            true -> {
                val rechargeArriveDialog = RechargeArriveDialog.newInstance(event.data)
                rechargeArriveDialog.show(supportFragmentManager, "RechargeArriveDialog")
            }
            false -> {
                pendingRechargeEvent = event
            }
        }

    }

    fun logD(msg: String) {
        // Messages are written only when ConfigValue.isOpenLog is enabled, under the tag "充值商城".
        if (ConfigValue.isOpenLog) {
            LogUtil.d("充值商城", msg)
        }
    }
}
