/*
 * Shows a centered, cancelable dialog about a family reward tier change, built from a parcelable
 * bean passed in the arguments. newInstance packs the bean and the source string into a Bundle.
 * initView then reads them, fills the views, and wires the close button. A changeType of 1 gets
 * the red upgrade colors and icon, and every other value gets the green demotion styling. When the
 * bean is absent, no views are filled and only the button works.
 */
package zyxd.fish.live.ui.family.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.callenia.baselibrary.bean.FamilyRewardChangeBean
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import zyxd.fish.live.databinding.ThreexdjyFamilyRewardUpdateDialogBinding

/**
 * 奖励档位变动弹窗
 * changeType 为 1 时按升级展示，否则按降级展示
 */
class FamilyRewardUpdateDialog : BaseDialogFragment() {
    private lateinit var mBinding: ThreexdjyFamilyRewardUpdateDialogBinding
    /**
     * Stays null when the argument is missing or is not a FamilyRewardChangeBean, and then
     * initRewardInfo binds nothing.
     */
    private var mRewardBean: FamilyRewardChangeBean? = null

    // 升级样式
    private val upgradesItemBgStyle by lazy {
        intArrayOf(
            Color.parseColor("#FFF9F5"),
            Color.parseColor("#FFF0E4"),
        )
    }

    // 升级样式
    private val upgradesTextColor by lazy {
        Color.parseColor("#FF3B30")
    }

    // 降级样式
    private val demotionItemBgStyle by lazy {
        intArrayOf(
            Color.parseColor("#E8FFF6"),
            Color.parseColor("#D6FFEF"),
        )
    }

    // 降级样式
    private val demotionTextColor by lazy {
        Color.parseColor("#27B694")
    }

    private var mSource: String = ""

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyFamilyRewardUpdateDialogBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // This must run before initRewardInfo, because that method reads the mRewardBean set here.
        initArgs()
        initRewardInfo() // 初始化基础信息
        initClick() // 初始化点击事件
    }

    private fun initArgs() {
        arguments?.let { ban ->
            mRewardBean = ban.getParcelable<Parcelable>(KEY_DIALOG_INFO) as? FamilyRewardChangeBean
            // Passing mSource as the default keeps the empty string when the key is absent.
            mSource = ban.getString(KEY_OPEN_SOURCE, mSource)
        }
    }


    private fun initClick() = with(mBinding) {
        btnKnow.setOnClickListener {
            dismiss()
        }
    }


    /**
     * 初始化基础信息
     */
    private fun initRewardInfo() = with(mBinding) {
        mRewardBean?.let {
            GlideUtilNew.loadNoBg(ivTopIcon, it.titleIcon)
            tvContent.text = it.text
            // Any changeType except 1, including 0, is shown as a demotion.
            if (it.changeType == 1) {
                // 升级状态
                llTargetValue.delegate.setBackgroundColors(upgradesItemBgStyle)
                tvTargetValue.setTextColor(upgradesTextColor)
                tvRewardNameRight.setTextColor(upgradesTextColor)
                ivTrend.setImageResource(R.mipmap.threexdjy_family_reward_update_upgrade_ic)
            } else {
                // 降级状态
                llTargetValue.delegate.setBackgroundColors(demotionItemBgStyle)
                tvTargetValue.setTextColor(demotionTextColor)
                tvRewardNameRight.setTextColor(demotionTextColor)
                ivTrend.setImageResource(R.mipmap.threexdjy_family_reward_update_demotion_ic)
            }
            // setFontSize applies to the span appended last, so only the unit gets 12dp converted
            // to pixels; for example, newRatio "5" with unit "%" shows "5%" with a smaller "%".
            tvTargetValue.text = SpanUtils().append(it.newRatio).append(it.unit).setFontSize(
                AppUtils.dip2px(12f)                    ).create()
            tvRewardNameRight.text = it.awardText
            tvCurrValue.text = SpanUtils().append(it.oldRatio).append(it.unit).setFontSize(
                AppUtils.dip2px(12f)                    ).create()
            // The same award text appears on both sides, but only the right side takes the trend
            // color.
            tvRewardNameLeft.text = it.awardText

            // 展示还是隐藏
            if (it.tipsText.isNullOrBlank()){
                tvTips.visibility = View.GONE
            }else{
                tvTips.text = it.tipsText
                tvTips.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
    }

    override fun lazyLoad() {
    }

    companion object {
        private const val KEY_DIALOG_INFO = "dialog_info"


        private const val KEY_OPEN_SOURCE = "open_source"

        /**
         * The bean and source go into arguments rather than fields, so they are reread by initArgs
         * when the fragment is recreated.
         */
        fun newInstance(rewardChangeBean: FamilyRewardChangeBean, source: String): FamilyRewardUpdateDialog =
            FamilyRewardUpdateDialog().apply {
                val bundle = Bundle()
                bundle.putParcelable(KEY_DIALOG_INFO, rewardChangeBean)
                bundle.putString(KEY_OPEN_SOURCE, source)
                arguments = bundle

                setConfig(ConfigStyle.CENTER.apply {
                    cancelable = true
                    canceledOnTouchOutside = true
                })
            }
    }
}
