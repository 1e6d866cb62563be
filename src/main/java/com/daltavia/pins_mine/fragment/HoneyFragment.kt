/*
 * Shows a tabbed pager of four RelationFragment pages under a TabLayout, and each page is created
 * on demand from a stored factory. initView reads the opening arguments first and then builds the
 * tabs. The pager adapter, the TabLayoutMediator and the margin pass all use the same title list,
 * so its size sets the page count. Swiping is turned off, so pages change only through tab taps.
 * On destroy the fragment passes itself to TuiRouterLeakCleaner before the base class tears down.
 */
package com.daltavia.pins_mine.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callenia.baselibrary.utils.TuiRouterLeakCleaner
import com.google.android.material.tabs.TabLayoutMediator
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_mine.databinding.ThreexdjyMineFragmentHoneyBinding

class HoneyFragment : BaseFragment() {

    private lateinit var mBinding: ThreexdjyMineFragmentHoneyBinding

    companion object {
        fun newInstance(source: String): HoneyFragment {
            val fragment = HoneyFragment()
            val bundle = Bundle()
            bundle.putString("intent_open_source", source)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mSource = ""

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyMineFragmentHoneyBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()//init方法第一个执行
        registerViewClick()
        initTabLayout()
    }

    private fun initArgs() {
        arguments?.let {
            // A missing key keeps the current value, so mSource stays an empty string when no
            // source was passed.
            mSource = it.getString("intent_open_source", mSource)
        }
    }

    private fun initTabLayout() {
        val titleArray = ArrayList<String>()
        titleArray.add("亲密")
        titleArray.add("好友")
        titleArray.add("我喜欢的")
        titleArray.add("喜欢我的")
        val fragmentList = ArrayList<() -> Fragment>()
        fragmentList.add { RelationFragment.newInstance(5, true, true, "首页亲密Tab") }
        fragmentList.add { RelationFragment.newInstance(1, true, true, "首页亲密Tab") }
        fragmentList.add { RelationFragment.newInstance(2, true, true, "首页亲密Tab") }
        fragmentList.add { RelationFragment.newInstance(3, true, true, "首页亲密Tab") }

        // createFragment builds a new instance of the position's page each time the pager asks,
        // and getItemCount follows titleArray, so both lists must stay the same length and in the
        // same order.
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titleArray.size

            override fun createFragment(i: Int): Fragment {
                return fragmentList[i]()
            }
        }
        // With user input disabled the pager ignores swipes, but the mediator still moves it when
        // a tab is tapped.
        mBinding.viewPager2.isUserInputEnabled = false
        TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager2
        ) { tab, position ->
            tab.text = titleArray[position]
        }.attach()//附加在一起

        // Child 0 of a TabLayout is the strip that holds one view per tab, so this must run after
        // attach, once the mediator has created those views.
        val tabStrip = mBinding.tabLayout.getChildAt(0) as ViewGroup
        val margin = ArmsUtils.dp2px(8f)
        // Every tab except the last gets an 8dp end margin. With four tabs, indices 0 to 2 get the
        // converted pixel margin and index 3 gets 0, so space appears only between tabs.
        tabStrip.children.forEachIndexed { index, view ->
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginEnd = if (index < tabStrip.childCount - 1) {
                margin
            } else {
                0
            }
            // Setting layoutParams again makes the view apply the changed margin on the next
            // layout.
            view.layoutParams = lp
        }
    }

    override fun onDestroy() {
        TuiRouterLeakCleaner.clear(this)
        super.onDestroy()
    }

    private fun registerViewClick() {

    }

    override fun lazyLoad() {

    }

    override fun initData() {

    }
}
