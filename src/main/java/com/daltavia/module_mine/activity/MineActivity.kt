/*
 * Shows the user's profile page: the binding is inflated as the content view, then the title bar
 * gets a translucent status-bar style, a title built from mSource and a back button that finishes
 * the activity, and finally the view model's HTTP result LiveData is observed before its request
 * is started.
 */
package com.daltavia.module_mine.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.module_mine.databinding.ThreexdjyMineActivityMineBinding
import com.daltavia.module_mine.viewmodel.MineViewModel
import com.daltavia.pins_common.base.BaseActivity

/**
 * 我的资料
 */
class MineActivity : BaseActivity() {

    private lateinit var mBinding: ThreexdjyMineActivityMineBinding


    @JvmField
    var mUserId: Int = 0

    private val mViewModel by viewModels<MineViewModel>()

    @JvmField
    var mSource: String = "" //资料来源

    /**
     * Must run before initView, because the lateinit binding is only assigned here and reading it
     * earlier throws.
     */
    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyMineActivityMineBinding
            .inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        registerViewClick()
    }

    override fun initData() {
        observeLiveDataChange()
        mViewModel.requestData()
    }

    private fun initTitleBar() {
        StatusBarUtils.setTitleBarTranslucent(view = mBinding.titleBar)
        // For example, mSource "abc" gives the title "页面来源abc".
        mBinding.titleBar.setTitle("页面来源$mSource")
    }

    private fun registerViewClick() {
        mBinding.titleBar.setOnBackClickListener { finish() }
    }

    private fun observeLiveDataChange() {
        mViewModel.mLiveData4HttpResult.observe(this) {

        }
    }
}
