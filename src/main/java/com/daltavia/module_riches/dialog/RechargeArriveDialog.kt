/*
 * Shows a full-screen recharge-arrival dialog with a background image and up to two reward items
 * in a left and a right slot. newInstance stores the info object on the fragment and the source
 * string in its arguments. initView then reads the arguments, binds the two slot layouts, wires
 * the close icon and fills the content. Cancel and outside-touch cancel are turned off, so the
 * close icon is the way to dismiss it.
 */
package com.daltavia.module_riches.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.callenia.baselibrary.bean.RechargeSuccessDialogInfo
import com.callenia.baselibrary.extras.visible
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_riches.databinding.ThreexdjyRichesDialogArriveAccountBinding
import com.daltavia.module_riches.databinding.ThreexdjyRichesDialogArriveAccountItemBinding
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.utils.ImageLoaderUtils

class RechargeArriveDialog : BaseDialogFragment() {

    /**
     * Set only by newInstance and not kept in the arguments; while it is null, initView loads no
     * content.
     */
    private var mInfo: RechargeSuccessDialogInfo? = null
    /**
     * Filled from the "source" argument, which newInstance sets to an empty string by default.
     */
    private var mSource: String? = null

    private lateinit var mBinding: ThreexdjyRichesDialogArriveAccountBinding
    private lateinit var leftItemBinding: ThreexdjyRichesDialogArriveAccountItemBinding
    private lateinit var rightItemBinding: ThreexdjyRichesDialogArriveAccountItemBinding

    private fun initArgs() {
        arguments?.run {
            mSource = getString("source", mSource)
        }
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyRichesDialogArriveAccountBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()

        // Binds to views already inflated as part of mBinding, so onCreateContentView must have
        // run before this.
        leftItemBinding = ThreexdjyRichesDialogArriveAccountItemBinding.bind(mBinding.includedInfoLeft)
        rightItemBinding = ThreexdjyRichesDialogArriveAccountItemBinding.bind(mBinding.includedInfoRight)

        registerClickListener()
        // Runs after both slot bindings exist, because loadContent writes into them.
        mInfo?.let(::loadContent)
    }

    override fun initData() {

    }

    override fun lazyLoad() {

    }

    /**
     * Both dimensions are MATCH_PARENT, so the window covers the whole screen.
     */
    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    private fun loadContent(mInfo: RechargeSuccessDialogInfo) {
        ImageLoaderUtils.loadIcon(mBinding.tvArriveAccountParentBg, mInfo.backgroundImage)

        // Index 0 fills the left slot and index 1 the right; with three items the third is
        // dropped, and with one item the right slot keeps its layout visibility.
        mInfo.items.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    leftItemBinding.let {
                        // A null URL leaves the view as the layout defines it; the corner mark is
                        // made visible only when its URL is present.
                        item.mainImgURL?.let { url ->
                            ImageLoaderUtils.loadIcon(it.tvArriveAccountCoinsIcon, url)
                        }
                        it.tvArriveAccountCoinsDesc.text = item.text
                        item.cornerMarkImgURL?.let { url ->
                            visible(it.ivArriveAccountFlagIcon)
                            ImageLoaderUtils.loadIcon(it.ivArriveAccountFlagIcon, url)
                        }
                    }
                }
                1 -> {
                    // Shown only when a second item exists.
                    visible(mBinding.includedInfoAadIcon)
                    visible(mBinding.includedInfoRight)
                    rightItemBinding.let {
                        item.mainImgURL?.let { url ->
                            ImageLoaderUtils.loadIcon(it.tvArriveAccountCoinsIcon, url)
                        }
                        it.tvArriveAccountCoinsDesc.text = item.text
                        item.cornerMarkImgURL?.let { url ->
                            visible(it.ivArriveAccountFlagIcon)
                            ImageLoaderUtils.loadIcon(it.ivArriveAccountFlagIcon, url)
                        }
                    }
                }
                else -> {}
            }
        }
    }


    private fun registerClickListener() {
        mBinding.tvArriveAccountCloseIcon.click {
            dismissAllowingStateLoss()
        }

    }

    companion object {
        fun newInstance(info: RechargeSuccessDialogInfo, source: String = ""): RechargeArriveDialog {
            val fragment = RechargeArriveDialog()
            val bundle = Bundle()
            bundle.putString("source", source)
            fragment.arguments = bundle
            fragment.mInfo = info
            fragment.setConfig(ConfigStyle.CENTER.apply {
                // Dims the content behind the dialog by half.
                dimAmount = 0.5f
                cancelable = false
                canceledOnTouchOutside = false

            })
            return fragment
        }
    }
}
