/*
 * Shows a centred help dialog about recharge problems, whose only action is a button that closes
 * it. newInstance stores the opening source in the arguments bundle. initView copies that source
 * into mSource through initArgs and then wires the button. initData and lazyLoad do no work here.
 */
package com.daltavia.module_riches.dialog

import android.os.Bundle
import android.view.View

import com.daltavia.module_riches.databinding.ThreexdjyRichesDialogRechargeQuestionBinding
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

/**
 * 充值遇到问题弹窗
 */
class RechargeQuestionDialog : BaseDialogFragment() {

    private lateinit var mBinding: ThreexdjyRichesDialogRechargeQuestionBinding
    /**
     * The opening source read from the arguments. It stays empty when the key is absent, because
     * the current value is passed as the fallback.
     */
    private var mSource = ""

    companion object {

        fun newInstance(source: String): RechargeQuestionDialog {
            val pageData = RechargeQuestionDialog()
            val bundle = Bundle()
            bundle.putString("intent_open_source", source)
            pageData.arguments = bundle
            // apply changes the object that ConfigStyle.CENTER refers to, not a copy, and then
            // hands it to setConfig.
            pageData.setConfig(ConfigStyle.CENTER.apply {
                cancelable = true
                canceledOnTouchOutside = true
            })
            return pageData
        }
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyRichesDialogRechargeQuestionBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        registerViewClick()
    }

    override fun initData() {
        observeLiveDataChange()
    }

    override fun lazyLoad() {
    }

    /**
     * 初始化参数数据
     */
    private fun initArgs() {
        // Arguments are null only when the dialog was created without newInstance, and mSource
        // then keeps its empty default.
        arguments?.let { args ->
            mSource = args.getString("intent_open_source", mSource)
        }
    }

    /**
     * 注册点击事件
     */
    private fun registerViewClick() {
        mBinding.apply {
            btnIKnow.setOnClickListener {
                // 关闭当前弹框
                this@RechargeQuestionDialog.dismiss()
            }
        }
    }

    private fun observeLiveDataChange() {
    }

}
