/*
 * Shows a screen whose text view displays the shared view model's HTTP result as text and shows a
 * toast when tapped. Because mBinding is lateinit, onCreateContentView must inflate it before
 * initView or initData touch the view.
 */
package com.daltavia.module_mine.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.module_mine.databinding.ThreexdjyMineFragmentMineBinding
import com.daltavia.module_mine.viewmodel.MineViewModel
import com.daltavia.pins_common.base.BaseFragment

/**
 * 我的-首页
 */
class MineFragment : BaseFragment() {

    private lateinit var mBinding: ThreexdjyMineFragmentMineBinding

    /**
     * Scoped to the host activity, so this fragment shares one instance with the activity and its
     * other fragments.
     */
    private val mViewModel: MineViewModel by activityViewModels()

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyMineFragmentMineBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initTitleBar()
        registerViewClick()
    }

    override fun initData() {
        observeLiveDataChange()
    }

    private fun registerViewClick() {
        mBinding.tvContent.setOnClickListener {
            ToastUtil.showToast("MineFragment~~~~")
        }
    }

    private fun observeLiveDataChange() {
        // A null result clears the text, because it?.toString() gives null.
        mViewModel.mLiveData4HttpResult.observe(this) { it ->
            mBinding.tvContent.text = it?.toString()
        }
    }

    private fun initTitleBar() {

    }

    override fun lazyLoad() {

    }
}
