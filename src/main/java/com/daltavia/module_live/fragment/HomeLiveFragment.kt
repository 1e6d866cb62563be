/*
 * Hosts two child pages in a ViewPager2 with matching titled tabs, and holds a live float-screen
 * handler only while resumed. initTabLayout reads binding, so it must run after
 * onCreateContentView has set it. onResume and onPause pair registration and unregistration with
 * FloatScreenFullPlayHelper, so each resume registers again.
 */
package com.daltavia.module_live.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callenia.baselibrary.em.FloatScreenTypeEnum
import com.callenia.baselibrary.manager.FloatScreenFullPlayHelper
import com.callenia.baselibrary.utils.AppUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_live.R
import com.daltavia.module_live.databinding.ThreexdjyLiveFragmentHomeLiveBinding
import com.daltavia.pins_common.base.BaseFragment

class HomeLiveFragment : BaseFragment() {

    companion object {
        fun newInstance(): HomeLiveFragment {
            return HomeLiveFragment()
        }
    }

    /**
     * Set in onCreateContentView; any read before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ThreexdjyLiveFragmentHomeLiveBinding

    override fun onCreateContentView(): Any {
        binding = ThreexdjyLiveFragmentHomeLiveBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initTabLayout()
    }

    override fun initData() {

    }

    override fun lazyLoad() {


    }

    private fun initTabLayout() {
        val titleArray = ArrayList<String>()
        titleArray.add(AppUtils.getString(R.string.live_tab_list_one))
        titleArray.add(AppUtils.getString(R.string.live_tab_list_two))

        // Must keep the same order and length as titleArray, because the adapter count comes from
        // the titles while pages come from this list: position 0 is HomeLiveRecommendFragment and
        // 1 is HomeLiveLikeFragment.
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(HomeLiveRecommendFragment.newInstance())
        fragmentList.add(HomeLiveLikeFragment.newInstance())

        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return titleArray.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }

        }
        // attach() runs after the adapter is set, so the mediator makes one tab per page and
        // labels each from titleArray by position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab: TabLayout.Tab, position: Int ->
            tab.text = titleArray[position]
        }.attach()

        // 设置 tab 间距
        val tabLayout: ViewGroup = binding.tabLayout.getChildAt(0) as ViewGroup
        val dp12 = ArmsUtils.dp2px(12f)
        for ((index, view) in tabLayout.children.withIndex()) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // Only the last tab gets no end margin, so with two tabs index 0 gets dp12 and index 1
            // gets 0.
            params.marginEnd = if (index < tabLayout.childCount - 1) dp12 else 0
            view.layoutParams = params
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and removed in onPause, so the handler is active only while
        // this fragment is in the foreground.
        FloatScreenFullPlayHelper.registerFragmentFloatScreenHandler(
            this,
            FloatScreenTypeEnum.LIVE
        )
    }

    override fun onPause() {
        super.onPause()
        FloatScreenFullPlayHelper.unRegisterFragmentFloatScreenHandler()
    }
}
