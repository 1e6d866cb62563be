/*
 * Presents a bottom dialog for buying one recharge package with WeChat Pay or Alipay, and reports
 * how the payment turned out. newInstance packs the package bean and the opening source into the
 * arguments and keeps the optional callback on the instance. initView restores the arguments and
 * wires the buttons. lazyLoad then fills in the payment options and the package's coins, price and
 * gift text. Tapping the pay button passes the goods id, the chosen channel code and the source to
 * IPayManagerService, and its result drives the success events, the dismissal and the callback.
 */
package com.daltavia.module_riches.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.SpanUtils
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.event.RechargeSuccessEvent
import com.callenia.baselibrary.eventbus.EventRechargeSuccess
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.ToastUtil
import com.therouter.TheRouter
import com.daltavia.module_riches.R
import com.daltavia.module_riches.bean.RechargeCategoryBean
import com.daltavia.module_riches.databinding.ThreexdjyRichesDialogRechargeQuickPaymentBinding
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.router.service.IPayManagerService

import org.greenrobot.eventbus.EventBus

/**
 * 快捷充值弹框
 */
class RechargeQuickPaymentDialog : BaseDialogFragment() {

    private lateinit var mBinding: ThreexdjyRichesDialogRechargeQuickPaymentBinding
    private var mRechargeGoods: RechargeCategoryBean? = null
    /**
     * Set directly on the instance rather than through the arguments bundle, so it is not restored
     * along with them.
     */
    private var mCallBackInt: CallbackInt? = null
    private var isClickRecharge = false
    override fun getDialogWidth(): Int = -1
    private var mSource = ""

    /**
     * Both services are looked up lazily on first use. Every call on them goes through ?., so a
     * null lookup silently skips that action.
     */
    private val appModuleRouter by lazy {
        TheRouter.get(IAppService::class.java)
    }
    private val payManagerService by lazy {
        TheRouter.get(IPayManagerService::class.java)
    }

    companion object {
        fun newInstance(
            rechargeBean: RechargeCategoryBean,
            source: String,
            ci: CallbackInt?,
        ): RechargeQuickPaymentDialog {
            val pageData = RechargeQuickPaymentDialog()
            val bundle = Bundle()
            bundle.putSerializable("intent_page_data", rechargeBean)
            bundle.putString("intent_open_source", source)
            pageData.arguments = bundle
            pageData.mCallBackInt = ci
            // As in the question dialog, apply changes ConfigStyle.BOTTOM itself before it is
            // passed to setConfig.
            pageData.setConfig(ConfigStyle.BOTTOM.apply {
                cancelable = true
                canceledOnTouchOutside = true
            })
            return pageData
        }
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyRichesDialogRechargeQuickPaymentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        registerViewClick()
    }

    override fun initData() {
    }

    /**
     * Both steps run here rather than in initView. They depend on mRechargeGoods, which initArgs
     * fills.
     */
    override fun lazyLoad() {
        initPayType()
        initGoodsInfo()
    }

    /** 初始化参数数据*/
    private fun initArgs() {
        // If the key is missing, the nullable cast yields null. initGoodsInfo then leaves the
        // views untouched, and confirmPayment shows a toast instead of ordering.
        arguments?.let { args ->
            mRechargeGoods = args.getSerializable("intent_page_data") as RechargeCategoryBean?
            mSource = args.getString("intent_open_source", mSource)
        }

    }

    /**  支付方式*/
    private fun initPayType() {
        mBinding.apply {
            rbWeChat.text = SpanUtils()
                .append(" ")
                .appendImage(R.mipmap.threexdjy_riches_pay_wechat_ic, SpanUtils.ALIGN_CENTER)
                .append(" 微信支付 ")
                .create()

            rbAlipay.text = SpanUtils()
                .append(" ")
                .appendImage(R.mipmap.threexdjy_riches_pay_alipay_ic, SpanUtils.ALIGN_CENTER)
                .append(" 支付宝支付 ")
                .create()

            // WeChat starts selected, so confirmPayment sends code 11 unless the user switches to
            // Alipay.
            rbWeChat.isChecked = true
        }
    }

    /** 商品信息*/
    private fun initGoodsInfo() {
        mRechargeGoods?.let { data ->
            mBinding.apply {
                tvCoins.text = "金币${data.coins}个"
                tvAmount.text = "￥${data.amountRmb}"
                val giftStr: String = getDesc(data)
                // An empty result from getDesc hides the gift row with GONE, so it takes no space
                // in the layout.
                if (giftStr.isNotEmpty()) {
                    tvGift.text = giftStr
                    tvGift.visibility = View.VISIBLE
                } else {
                    tvGift.visibility = View.GONE
                }
            }
        }
    }

    /** 注册点击事件*/
    private fun registerViewClick() {
        isClickRecharge = false
        mBinding.apply {
            ivClose.setOnClickListener {
                dismiss()
            }
            // 用户充值协议-点击事件
            userRechargeAgreement.setOnClickListener {
                appModuleRouter?.startWebAgentActivity(
                    requireActivity(),
                    7
                )
            }
            // 联系人客服
            rechargeCustomer.setOnClickListener {
                appModuleRouter?.startCustomerWebActivity()
            }
            // 去充值
            btnGotoPay.setOnClickListener {
                isClickRecharge = true
                if (AppUtils.updateViewTime(2000)) {
                    confirmPayment()
                }
            }
        }
    }

    /** 确认支付*/
    private fun confirmPayment() {
        // 11: 微信支付, 15: 支付宝支付
        val payType =
            if (mBinding.rbWeChat.isChecked) 11 else 15
        // apply returns its non-null receiver, so the Elvis toast fires only when no package was
        // loaded.
        mRechargeGoods?.apply {
            payManagerService?.paymentOrder(
                requireActivity(),
                goodsId,
                payType,
                "",
                mSource
            ) { payResut ->
                if (payResut == 1) {
                    // Only a result of 1 counts as success. In that case a RechargeSuccessEvent is
                    // posted, EventRechargeSuccess is posted only while
                    // Constants.isFirstToRecharge is set, and the dialog closes.
                    EventBus.getDefault().post(RechargeSuccessEvent(2))
                    if (Constants.isFirstToRecharge) {
                        EventBus.getDefault().post(EventRechargeSuccess())
                    }
                    dismiss()
                }
                // Runs for every result, success or not, and passes a null result on as 0.
                mCallBackInt?.onBack(payResut ?: 0)
            }
        } ?: ToastUtil.showToast("充值异常，请重新选择")
    }

    /** 获取商品描述信息*/
    private fun getDesc(goodsInfo: RechargeCategoryBean): String {
        // The first-purchase gift takes priority: hasFirstBuy with firstBuyGiftNum 50 and giftType
        // 2 gives 送50钻石. Otherwise giftNumStr is parsed, and with neither source of gift text the
        // result is empty.
        val giftStr: String = if (goodsInfo.hasFirstBuy && goodsInfo.firstBuyGiftNum > 0) {
            "送" + goodsInfo.firstBuyGiftNum + getRechargeUnit(goodsInfo.giftType)
        } else if (!TextUtils.isEmpty(goodsInfo.giftNumStr)) {
            // giftNumStr is read as type:count pairs. When it contains #, only the first two pairs
            // are used: for example 2:100#6:3 becomes 送100钻石, a line break, then 送3天VIP.
            if (goodsInfo.giftNumStr.contains("#")) {
                val firstContent: Array<String> =
                    AppUtils.split(goodsInfo.giftNumStr, "#")
                val firstGift: Array<String> = AppUtils.split(firstContent[0], ":")
                val secondGift: Array<String> = AppUtils.split(firstContent[1], ":")
                "送" + firstGift[1] + getRechargeUnit(AppUtils.stringToInt(firstGift[0])) + "\n" +
                        "送" + secondGift[1] + getRechargeUnit(AppUtils.stringToInt(secondGift[0]))
            } else {
                // A single pair is used on its own, so 8:5 gives 送5次抽奖.
                val gift: Array<String> = AppUtils.split(goodsInfo.giftNumStr, ":")
                "送" + gift[1] + getRechargeUnit(AppUtils.stringToInt(gift[0]))
            }
        } else {
            ""
        }
        return giftStr
    }

    /**  获取单位 金币、钻石*/
    private fun getRechargeUnit(giftType: Int): String {
        // Maps a gift type code to its unit label. Any code not listed here, such as 1 or 3, falls
        // back to 金币.
        val unit: String = when (giftType) {
            2, 4, 7, 10 -> "钻石"
            6 -> "天VIP"
            8 -> "次抽奖"
            9 -> "天SVIP"
            5 -> "视频金币"
            11 -> "分提现津贴"
            else -> "金币"
        }
        return unit
    }
}
