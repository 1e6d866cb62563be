/*
 * Hosts a two-page pager of MineShareItemFragment pages under a tab strip with custom tab views,
 * and each page receives the share source type read from the arguments. initView runs its steps in
 * a fixed order. Arguments come first because the pages are built with mShareSourceType during tab
 * setup, then the tabs are built, then the LiveData observers are added. Tab styling is set once
 * when the mediator attaches and later by a selection listener, and both go through
 * onTabStatusChange. The ShareOperationViewModel belongs to the host activity, so results posted
 * to it there can hide or show the tab strip and split line.
 */
package com.daltavia.pins_mine.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_common.helper.CommonTabLayoutHelper
import com.daltavia.pins_mine.R
import com.daltavia.pins_mine.databinding.ThreexdjyMineFragmentShareParentBinding
import com.daltavia.pins_mine.viewmodel.ShareOperationViewModel

class MineShareParentFragment : BaseFragment() {

    private lateinit var mBinding: ThreexdjyMineFragmentShareParentBinding

    companion object {
        fun newInstance(source: String, shareSourceType: String): MineShareParentFragment {
            val fragment = MineShareParentFragment()
            val bundle = Bundle()
            bundle.putString("intent_open_source", source)
            bundle.putString("intent_room_share_source", shareSourceType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mSource = ""
    private var mShareSourceType = ""
    private var showTabIndicator = true

    /**
     * Scoped to the activity, so this is the same instance that other fragments of that activity
     * get from activityViewModels.
     */
    private val mViewModel by activityViewModels<ShareOperationViewModel>()

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyMineFragmentShareParentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()//init方法第一个执行
        initTitleBar()
        registerViewClick()
        initView()
        observeLiveDataChange()
    }

    private fun initArgs() {
        arguments?.let {
            mSource = it.getString("intent_open_source", mSource)
            // Absent keys leave both fields as empty strings.
            mShareSourceType = it.getString("intent_room_share_source", mShareSourceType)
        }
    }

    private fun initView() {
        initTabLayout()
    }

    private fun initTabLayout() {
        val titleArray = ArrayList<String>()
        titleArray.add("亲密")
        titleArray.add("好友")

        // Both pages are built once here, and createFragment returns the stored instance for
        // position 0 or 1. This list must keep the same length and order as titleArray.
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(
            MineShareItemFragment.newInstance(2, true, true, "分享", false, mShareSourceType)
        )

        fragmentList.add(
            MineShareItemFragment.newInstance(
                3, true, true, "分享", false, mShareSourceType
            )
        )

        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titleArray.size

            override fun createFragment(i: Int): Fragment {
                return fragmentList[i]
            }
        }
        // Swiping is allowed, and both swipes and tab taps reach the selection listener below, so
        // the styling follows either way.
        mBinding.viewPager2.isUserInputEnabled = true
        TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager2
        ) { tab, position ->
            tab.text = titleArray[position]
            // The mediator runs this for each tab on attach, and only position 0 starts with the
            // selected style, matching the pager's first page.
            val isSelect = (position == 0)
            tab.customView = CommonTabLayoutHelper.getTabCustomView(titleArray[position], isSelect)
            onTabStatusChange(tab.customView, isSelect)
        }.attach() //附加在一起

        // Keeps the styling in sync after attach, and reselecting the current tab changes nothing.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabStatusChange(tab.customView, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                onTabStatusChange(tab.customView, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    // Tab切换样式
    private fun onTabStatusChange(tabView: View?, isSelected: Boolean) {
        // A tab without a custom view is skipped, and otherwise the view must contain a TextView
        // with id tvTabTitle. Selected tabs get bold 18dp text and unselected tabs get normal 16dp
        // text.
        tabView?.let {
            val tvTab = tabView.findViewById<TextView>(R.id.tvTabTitle)
            if (isSelected) {
                tvTab.setTextColor(AppUtils.getColor(R.color.transparent_10_black))
                tvTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            } else {
                tvTab.setTextColor(AppUtils.getColor(R.color.color_AEAEB2))
                tvTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }
        }
    }

    private fun observeLiveDataChange() {
        mViewModel.mSearchResult.observe(this) {

        }
        // The emitted value is ignored. Any dataListResult update hides the tab strip and split
        // line, any searchInputResult update shows them again, and whichever arrives last decides.
        mViewModel.dataListResult.observe(this) {
            mBinding.tabLayout.gone()
            mBinding.shareSplitLine.gone()
        }
        mViewModel.searchInputResult.observe(this) {
            mBinding.tabLayout.visible()
            mBinding.shareSplitLine.visible()
        }
    }

    private fun initTitleBar() {

    }

    private fun registerViewClick() {

    }

    override fun lazyLoad() {

    }

    override fun initData() {

    }
}
