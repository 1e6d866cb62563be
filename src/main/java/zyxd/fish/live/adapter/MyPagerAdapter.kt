/*
 * Feeds ViewPager2 a fixed list of pages: the page count is the list size, and each position
 * returns its element cast to Fragment, so every element must be a Fragment.
 */
package zyxd.fish.live.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyPagerAdapter(fragmentActivity: FragmentActivity, private val mFragments: List<*>) :
        FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return mFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragments[position] as Fragment
    }
}
