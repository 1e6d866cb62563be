/*
 * Builds the moments tab. The fragment tags itself and skips the event bus, and initViews binds a
 * two-page ViewPager2 to the tab layout. One titles list sets both the page count and the tab
 * labels.
 */
package zyxd.fish.live.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.callenia.baselibrary.base.BaseSimpleFragment
import com.daltavia.pins_common.utils.FragTag
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenvivik.jml.R

/**
 * 首页-动态: the moments tab, with the square (广场) and the liked people (喜欢的人) as its pages.
 */
class DynamicFragment : BaseSimpleFragment() {

    /**
     * Set in init, so the tag is in place before any lifecycle callback reads it.
     */
    init {
        farTag = FragTag.DYNAMIC
    }

    override fun attachLayoutRes(): Int = R.layout.threexdjy_fragment_dynamic

    override fun useEventBus(): Boolean = false

    override fun initViews(view: View) {
        val titles = listOf(getString(R.string.dynamic_tab_square), getString(R.string.dynamic_tab_like))
        val pager = view.findViewById<ViewPager2>(R.id.dynamicViewPager)
        // FragmentStateAdapter(this) ties the pages to this fragment's child manager and
        // lifecycle.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size

            // getItemCount is 2, so position 0 is the square page and position 1 is the liked
            // page.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) DynamicTabSquareFra() else DynamicTabLikeFra()
        }
        // attach needs the pager's adapter to be set already, so this must come after the adapter
        // is assigned.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.dynamicTabLayout), pager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
