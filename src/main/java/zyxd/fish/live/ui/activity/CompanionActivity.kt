/*
 * Shows two swipeable pages, GuardFragment at index 0 and CompanionFragment at index 1, under a
 * two-tab header built from FrameLayouts already in the layout. onCreate sets the layout, and
 * initView builds the pages, links the tabs to the ViewPager2, then adds tab click handlers. The
 * pages come first because TabLayoutMediator.attach needs the adapter already set on the
 * ViewPager2. Tab highlighting is kept in step both by page scrolling and by tab taps, each
 * calling updateGuard or updateLove to swap the two label colors.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.util.ArrayList

import zyxd.fish.live.R
import zyxd.fish.live.adapter.MyPagerAdapter
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.ui.fragment.CompanionFragment
import zyxd.fish.live.ui.fragment.GuardFragment
import zyxd.fish.live.utils.AppUtil

class CompanionActivity : BasePage() {

    private val TAG = "我的伴侣页_"
    private var mAdapter: MyPagerAdapter? = null
    private var mTagPos: Int = 0
    /**
     * Rebuilt by initViewPage. Its order fixes each page's index, which the mediator and click
     * handlers map to the two tabs.
     */
    private var mFragments: MutableList<Fragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zenvivik.jml.R.layout.threexdjy_activity_companion)
        initView()
    }

    fun initView() {

        // The first tab's wording depends on the cached sex value: 0 picks one label and any other
        // value picks the other.
        val tips = if (CacheData.mSex == 0) "守护我的" else "我守护的"

        AppUtil.initBackView(this, "我的伴侣", 0, false, null)

        findViewById<TextView>(R.id.compGuardTxt).text = tips

        initViewPage()
        initTabLayout()
        initClick()
    }

    private fun initViewPage() {

        // initView is public, so clearing first keeps a second call from adding a second pair of
        // fragments.
        if (mFragments.size != 0) {
            mFragments.clear()
        }

        if (mFragments == null || mFragments.size <= 0) {
            mFragments.add(GuardFragment.getInstance(0))
            mFragments.add(CompanionFragment.getInstance(1))
        }

        mAdapter = MyPagerAdapter(this, mFragments)
        findViewById<ViewPager2>(R.id.companionVP).apply {
            adapter = mAdapter
            isUserInputEnabled = true
        }
    }

    private fun initTabLayout() {
        findViewById<ViewPager2>(R.id.companionVP).run {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // During a drag, position is the leftmost visible page. Moving from page 0 to
                    // 1 keeps the first tab highlighted until page 1 fills the screen, while
                    // dragging back highlights the first tab as soon as the drag starts.
                    if (position == 0) {
                        updateGuard()
                    } else {
                        updateLove()
                    }

                    mTagPos = position
                }
            })
        }

        // Each tab's custom view is an existing FrameLayout from the activity layout. Positions
        // other than 0 and 1 would get none, but the adapter holds exactly two pages.
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.companionTab),
            findViewById<ViewPager2>(R.id.companionVP)
        ) { tab, position ->
            when (position) {
                0 -> {
                    tab.customView = findViewById<FrameLayout>(R.id.compGuardTab)
                }
                1 -> {
                    tab.customView = findViewById<FrameLayout>(R.id.compLoveTab)
                }
            }
        }.attach()
    }

    private fun initClick() {
        // Sets the page and recolors at once, rather than waiting for the scroll callback.
        findViewById<FrameLayout>(R.id.compGuardTab).setOnClickListener {
            findViewById<ViewPager2>(R.id.companionVP).currentItem = 0
            updateGuard()
        }

        findViewById<FrameLayout>(R.id.compLoveTab).setOnClickListener {
            findViewById<ViewPager2>(R.id.companionVP).currentItem = 1
            updateLove()
        }
    }

    /**
     * updateGuard and updateLove mirror each other: main_color marks the selected label and
     * main_color2 the other.
     */
    private fun updateGuard() {
        findViewById<TextView>(R.id.compGuardTxt).setTextColor(getColor(com.zenvivik.jml.R.color.main_color))
        findViewById<TextView>(R.id.compLoveTxt).setTextColor(getColor(com.zenvivik.jml.R.color.main_color2))
    }

    private fun updateLove() {
        findViewById<TextView>(R.id.compGuardTxt).setTextColor(getColor(com.zenvivik.jml.R.color.main_color2))
        findViewById<TextView>(R.id.compLoveTxt).setTextColor(getColor(com.zenvivik.jml.R.color.main_color))
    }
}
