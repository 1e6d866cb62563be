/*
 * Shows a full-width, bottom-anchored dialog that urges the user to finish paying an unpaid
 * recharge order. newInstance packs the order and a source string into the arguments. initView
 * reads them back and wires the clicks, and lazyLoad fills the views and starts a per-second
 * countdown. When the countdown ends, the dialog dismisses itself. The close button asks for
 * confirmation first, while confirming calls payOrder on the activity-scoped view model and then
 * dismisses.
 */
package com.daltavia.module_riches.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.WindowManager

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import com.blankj.utilcode.util.SpanUtils
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.module_riches.R
import com.daltavia.module_riches.bean.RechargeUnPaidOrderBean
import com.daltavia.module_riches.databinding.ThreexdjyRichesDialogOrderRetentionBinding
import com.daltavia.module_riches.viewmodel.RechargeCenterViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

/**
 * 支付挽留
 */
class RechargeOrderRetentionDialog : BaseDialogFragment() {
    lateinit var mBinding: ThreexdjyRichesDialogOrderRetentionBinding
    /**
     * MATCH_PARENT is returned from getDialogWidth so the dialog spans the screen width.
     */
    private val dialogWidth = WindowManager.LayoutParams.MATCH_PARENT
    /**
     * Stays null if the argument is missing or of another type; lazyLoad then fills nothing and
     * starts no countdown.
     */
    private var mUnPaidOrderBean: RechargeUnPaidOrderBean? = null
    /**
     * Kept so onDestroy can cancel the ticks, which write into mBinding.
     */
    private var timer: CountDownTimer? = null
    private var mSource: String = ""

    /**
     * Scoped to the host activity, so the payOrder request belongs to a view model that outlives
     * this dialog's dismiss().
     */
    private val mViewModel by activityViewModels<RechargeCenterViewModel>()

    override fun getDialogWidth(): Int {
        return dialogWidth
    }

    companion object {
        fun newInstance(orderBean: RechargeUnPaidOrderBean, source: String): RechargeOrderRetentionDialog {
            val dialog = RechargeOrderRetentionDialog()
            val bundle = Bundle()
            // These keys must match the ones initArgs reads back.
            bundle.putParcelable("intent_page_data", orderBean)
            bundle.putString("intent_open_source", source)
            dialog.arguments = bundle
            dialog.setConfig(ConfigStyle.BOTTOM.also {
                // With both flags off, the dialog only closes through the close flow, the confirm
                // button or the countdown expiring.
                it.cancelable = false
                it.canceledOnTouchOutside = false
            })
            return dialog
        }
    }

    override fun onCreateContentView(): View {
        mBinding = ThreexdjyRichesDialogOrderRetentionBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Arguments must be read here, because lazyLoad depends on mUnPaidOrderBean.
        initArgs()
        registerViewClick()
    }

    override fun initData() {
        observeLiveDataChange()
    }


    override fun lazyLoad() {
        mUnPaidOrderBean?.apply {
            initUnPaidOrderInfo(this)
        }
    }

    private fun initArgs() {
        arguments?.apply {
            // The safe cast yields null instead of throwing when the parcel holds another type.
            mUnPaidOrderBean = getParcelable<Parcelable>("intent_page_data") as? RechargeUnPaidOrderBean
            mSource = getString("intent_open_source", mSource)
        }
    }

    private fun initUnPaidOrderInfo(querydata: RechargeUnPaidOrderBean) {
        mBinding.tvCoins.text = SpanUtils().append("${querydata.itemNum}")
            .appendImage(R.mipmap.threexdjy_guard_gold_big_icon, SpanUtils.ALIGN_CENTER)
            .create()
        mBinding.tvCoinsDesc.text = querydata.giveItemDesc
        mBinding.tvCoinsDesc.movementMethod = ScrollingMovementMethod.getInstance();
        mBinding.tvSellingPrice.text = "${querydata.priceType}${querydata.originalPrice}"
        mBinding.tvCouponPrice.text = "-${querydata.worth}"
        mBinding.tvCoupon.text = querydata.worth
        mBinding.tvOrderNum.text = "订单号：${querydata.no}"
        mBinding.rlGoodsContainer.isSelected = true

        // A positive ticketId means a coupon applies, so the coupon rows are shown. Otherwise the
        // name text is cleared and the coupon rows are hidden.
        if (querydata.ticketId > 0) {
            mBinding.tvOrderName.text = querydata.ticketName
            mBinding.tvOrderName.isVisible = querydata.ticketName.isNotBlank()
            mBinding.tvOrderDesc.text = "后自动取消订单并返还"
            mBinding.tvCouponPrice.isVisible = true
            mBinding.llCouponInfo.isVisible = true
        } else {
            mBinding.tvOrderName.text = ""
            mBinding.tvOrderName.isVisible = false
            mBinding.tvOrderDesc.text = "后自动取消订单"
            mBinding.tvCouponPrice.isVisible = false
            mBinding.llCouponInfo.isVisible = false
        }
        handleCountDown(querydata.expireSeconds)
    }

    private fun handleCountDown(expireSeconds: Int) {
        // A separate counter is decremented before formatting. With expireSeconds = 60, the first
        // tick shows 59, then 58, and so on.
        var totalTime = expireSeconds
        // The duration is converted to milliseconds, so 60 gives 60000 ms ticking every 1000 ms.
        timer = object : CountDownTimer(expireSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val time = AppUtils.formatTime(--totalTime)
                mBinding.tvOrderTime.text = "订单在${time}"
            }

            override fun onFinish() {
                // When the timer expires, the dialog closes without paying.
                dismiss()
            }

        }
        timer?.start()
    }


    private fun registerViewClick() {
        mBinding.ivClose.setOnClickListener {
            showCloseTipsDialog()
        }
        mBinding.btnConfirm.setOnClickListener {
            continueToRecharge()
        }
    }

    /**
     * 弹出 关闭提示弹窗
     */
    private fun showCloseTipsDialog() {
        // A null order falls back to 0L and gets the no-coupon message.
        val content =
            if ((mUnPaidOrderBean?.ticketId ?: 0L) > 0L) "该笔订单已优惠了" + mUnPaidOrderBean?.worth + "元,确认放弃吗?" else "充值后将更容易获得小姐姐的青睐,确认放弃吗"
        val config = CommonTipsDialogConfig(
            title = "温馨提示",
            content = content,
            leftBtnText = "狠心放弃",
            rightBtnText = "继续付款",
        )
        // The callback gets true for the continue-paying button; otherwise this dialog is
        // dismissed as well.
        CommonTipsDialog.newInstance(
            config = config,
            source = "充值中心"
        ) { isContinuePay ->
            if (isContinuePay) continueToRecharge() else dismiss()
        }.show(childFragmentManager, "PreCheckResultDialog")
    }

    /**
     * 继续拉起支付
     */
    private fun continueToRecharge() {
        // With no order nothing is paid, but the dialog still closes.
        mUnPaidOrderBean?.apply {
            mViewModel.payOrder(id, payType)
        }
        dismiss()
    }


    private fun observeLiveDataChange() {
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any later onTick or onFinish from touching views or calling dismiss
        // after destruction.
        timer?.cancel()
        timer = null
    }
}
