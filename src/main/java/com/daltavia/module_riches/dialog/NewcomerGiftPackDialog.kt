/*
 * A full-screen dialog that cannot be cancelled by back press or outside taps shows a newcomer
 * gift pack taken from its arguments: a title image, a subtitle, a button label, a horizontal list
 * of goods, and a countdown to the pack's expiry measured against server time. newInstance stores
 * the pack in a Bundle, and initView reads it back before any view is filled. Tapping a pay row
 * sets selectedPayType, and the recharge button passes that type and the pack's goodsId to the pay
 * manager service. The dialog closes on payment success, on the close icon, or when the countdown
 * ends.
 */
package com.daltavia.module_riches.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.baselibrary.bean.NewcomerGiftPackGoodsRes
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.decorate.SpaceItemDecoration
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_riches.R
import com.daltavia.module_riches.adapter.NewcomerGiftPackGoodsAdapter
import com.daltavia.module_riches.databinding.ThreexdjyRichesDialogNewcomerGiftPackBinding
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.router.service.IPayManagerService
import com.daltavia.pins_common.utils.ImageLoaderUtils

class NewcomerGiftPackDialog : BaseDialogFragment() {

    private var mGiftPackData: NewcomerGiftPackGoodsRes? = null
    private var mSource: String = ""
    private var countDownTimer: CountDownTimer? = null
    private var selectedPayType: Int = 11 // 11微信，15支付宝

    private val appModuleRouter by lazy {
        TheRouter.get(IAppService::class.java)
    }

    private val payManagerService by lazy {
        TheRouter.get(IPayManagerService::class.java)
    }

    private val mGoodsAdapter by lazy {
        NewcomerGiftPackGoodsAdapter()
    }

    private lateinit var mBinding: ThreexdjyRichesDialogNewcomerGiftPackBinding

    private fun initRecyclerView() {
        mBinding.rvGoodsList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mGoodsAdapter
            // Adds the spacing only when the list has no decoration yet, so running this setup
            // again on the same RecyclerView does not widen the gaps each time.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpaceItemDecoration(ArmsUtils.dp2px(32f), 0))
            }
        }
    }

    companion object {

        fun newInstance(
            giftPack: NewcomerGiftPackGoodsRes?,
            source: String
        ) = NewcomerGiftPackDialog().apply {
            arguments = Bundle().apply {
                putParcelable("intent_page_data", giftPack)
                putString("intent_open_source", source)
            }
            // A style of its own, so these settings leave the shared CENTER preset as it was.
            setConfig(ConfigStyle().apply {
                dimAmount = 0.7f
                cancelable = false
                canceledOnTouchOutside = false
            })
        }
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyRichesDialogNewcomerGiftPackBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * initArgs must run first, because loadContent and startCountDownTimer both read
     * mGiftPackData, which initArgs sets.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        initRecyclerView()
        loadContent()
        registerViewClick()
        startCountDownTimer()
    }

    override fun initData() {

    }

    override fun lazyLoad() {

    }

    private fun initArgs() {
        arguments?.let {
            mGiftPackData =
                it.getParcelable<Parcelable>("intent_page_data") as? NewcomerGiftPackGoodsRes
            // Keeps the current mSource when the key is absent.
            mSource = it.getString("intent_open_source", mSource)
        }
    }

    private fun loadContent() {
        val giftPackData = mGiftPackData ?: return
        logD("加载内容= $giftPackData")

        if (giftPackData.mainTitleImg.isNoEmpty()) {
            ImageLoaderUtils.loadIconNoBg(mBinding.ivMainTitle, giftPackData.mainTitleImg!!)
        }

        if (giftPackData.subTitleText.isNoEmpty()) {
            mBinding.tvSubTitle.text = giftPackData.subTitleText
        }
        // A null buttonText falls back to the default label.
        mBinding.btnRecharge.text = giftPackData.buttonText ?: "立即充值"

        // A null itemList leaves the adapter untouched, and a list is copied into a fresh mutable
        // one.
        giftPackData.itemList?.let { items ->
            mGoodsAdapter.setNewInstance(items.toMutableList())
        }
    }

    private fun registerViewClick() {
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.llWeChat.setOnClickListener {
            selectPayType(11)
        }

        mBinding.llAlipay.setOnClickListener {
            selectPayType(15)
        }

        mBinding.btnRecharge.setOnClickListener {
            confirmPayment()
        }
    }

    /**
     * Any value is stored, but only 11 and 15 swap the check icons, so any other value leaves the
     * old icons showing.
     */
    private fun selectPayType(payType: Int) {
        selectedPayType = payType
        when (payType) {
            11 -> {
                mBinding.ivWeChatCheck.setImageResource(R.mipmap.threexdjy_recharge_pack_chose_ic)
                mBinding.ivAlipayCheck.setImageResource(R.mipmap.threexdjy_recharge_pack_nochose_ic)
            }
            15 -> {
                mBinding.ivWeChatCheck.setImageResource(R.mipmap.threexdjy_recharge_pack_nochose_ic)
                mBinding.ivAlipayCheck.setImageResource(R.mipmap.threexdjy_recharge_pack_chose_ic)
            }
        }
    }

    private fun confirmPayment() {
        // A null pack or goodsId becomes 0, which the check below turns into an error toast.
        val goodsId = mGiftPackData?.goodsId ?: 0

        if (goodsId <= 0) {
            ToastUtil.showToast("充值异常，请重新选择")
            return
        }

        val packageName = "新人首充福利礼包"

        // The service comes from TheRouter lazily, and the safe call means nothing happens when no
        // implementation is found. In the callback only a result of 1 counts as success, so any
        // other value keeps the dialog open for another try.
        payManagerService?.paymentOrderGift(
            requireActivity(),
            goodsId,
            selectedPayType,
            "",
            packageName
        ) {
            // 支付成功后
            if (it == 1) {
                ToastUtil.showToast("充值成功")
                dismiss()
            }
        }
    }

    private fun startCountDownTimer() {
        val data = mGiftPackData ?: return
        val expireTimestamp = data.expireTimestamp
        val currentTimestamp = ServerTimeUtil.now()
        // CountDownTimer takes milliseconds, so the expiry and ServerTimeUtil.now() must be in
        // milliseconds for the countdown to be correct.
        val remainingTime = expireTimestamp - currentTimestamp

        if (remainingTime <= 0) {
            // 已过期，显示00
            mBinding.tvCountDownTime.text = "00"
            mBinding.tvCountDownCent.text = "00"
            mBinding.tvCountDownSeconds.text = "00"
            return
        }

        // Cancels any earlier timer before replacing it, so two timers never write to the same
        // views.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(remainingTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Stops ticking once the fragment is no longer attached, so no text is set on
                // views of a removed dialog.
                if (!isAdded || isDetached) {
                    cancel()
                    return
                }
                // For example, 3,725,000 ms left gives 3725 seconds, so 1 hour, 3725 % 3600 = 125
                // gives 2 minutes, and 3725 % 60 gives 5 seconds, shown as 01, 02 and 05.
                val totalSeconds = millisUntilFinished / 1000
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60

                // 格式化为00格式
                mBinding.tvCountDownTime.text = String.format("%02d", hours)
                mBinding.tvCountDownCent.text = String.format("%02d", minutes)
                mBinding.tvCountDownSeconds.text = String.format("%02d", seconds)
            }

            override fun onFinish() {
                if (!isAdded || isDetached) {
                    return
                }
                // 倒计时结束，显示00
                mBinding.tvCountDownTime.text = "00"
                mBinding.tvCountDownCent.text = "00"
                mBinding.tvCountDownSeconds.text = "00"
                // When the countdown runs out, the offer closes by itself.
                dismiss()
            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is not tied to the view's lifecycle, so it is cancelled here. It is also set
        // to null, so a later startCountDownTimer begins with no timer left over.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun logD(message: String) {
        // Log output depends on the ConfigValue.isOpenLog flag, so nothing is logged when it is
        // off.
        if (ConfigValue.isOpenLog) {
            LogUtil.d("首充礼包", message)
        }
    }
}
