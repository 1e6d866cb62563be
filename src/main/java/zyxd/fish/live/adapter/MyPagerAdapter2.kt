/*
 * Feeds a classic ViewPager a fixed list of fragments, each paired with a tab title from a second
 * list at the same index.
 */
package zyxd.fish.live.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyPagerAdapter2(
        fragmentActivity: FragmentManager,
        private val mFragments: List<*>,
        private var list: List<*>

) : androidx.fragment.app.FragmentPagerAdapter(fragmentActivity) {
    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position] as Fragment
    }

    /**
     * list must have an entry for every fragment position, and each entry must be a CharSequence,
     * or the index or the cast throws.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return list[position] as CharSequence
    }
}
