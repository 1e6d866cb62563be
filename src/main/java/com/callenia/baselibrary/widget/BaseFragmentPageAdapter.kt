/*
 * Pager adapter that serves fragments from the list passed in, in that order, and lets the state
 * adapter save and restore them as pages leave and return. Titles come from mTitles when it has an
 * entry for the position, otherwise from the base adapter. Positions listed in noDestroyList never
 * reach the base destroyItem.
 */
package com.callenia.baselibrary.widget

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class BaseFragmentPageAdapter(
    manager: FragmentManager,
    fragments: ArrayList<Fragment>
) : FragmentStatePagerAdapter(
    manager
) {

    private var mFragments = ArrayList<Fragment>()
    private val mTitles = ArrayList<CharSequence>()
    private val noDestroyList = ArrayList<Int>()
    private var fragmentManager: FragmentManager

    init {
        // The caller's list is held, not copied, so later edits to it change getItem and getCount.
        mFragments = fragments
        fragmentManager = manager
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (mTitles.isNotEmpty() && position < mTitles.size) {
            mTitles[position]
        } else super.getPageTitle(position)

    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (noDestroyList.contains(position)) return
        super.destroyItem(container, position, `object`)
    }
}
