/*
 * Hosts three notification lists (likes, comments, Ait) in a ViewPager2 paired with a TabLayout,
 * and keeps each tab's title colour and red dot in step with the visible page. onCreate picks the
 * colours and the layout by InitConfig.UI_TYPE, then initView builds the pager, attaches the tabs
 * and wires tab clicks. That order matters because TabLayoutMediator.attach needs the pager's
 * adapter already set. Page scrolls and tab clicks both go to updateLike, updateComment or
 * updateAit, which recolour the titles and set the red dots from
 * DynamicNotifyManager.getPkgInfo().
 */
package zyxd.fish.live.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.callenia.baselibrary.em.AppUiType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import zyxd.fish.live.R
import zyxd.fish.live.adapter.MyPagerAdapter
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.manager.DynamicNotifyManager
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.ui.fragment.NotifyAitFragment
import zyxd.fish.live.ui.fragment.NotifyCommentFragment
import zyxd.fish.live.ui.fragment.NotifyLikesFragment
import zyxd.fish.live.utils.AppUtil

class DynamicNotifyActivity : BasePage() {

    private val TAG = "互动通知管理页_"

    /**
     * Colours for the selected and unselected tab titles, filled in onCreate before any update
     * method can run.
     */
    private var tabCheckColor = 0
    private var tabUnCheckColor = 0

    private var mAdapter: MyPagerAdapter? = null

    private var mFragments: MutableList<Fragment> = ArrayList()
    private var mTagPos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // UI5 uses fixed ARGB colours and its own layout; every other type takes its colours from
        // resources. Both layouts need the same view ids, since the rest of the class looks them
        // up unconditionally.
        if (InitConfig.UI_TYPE == AppUiType.UI5) {
            tabCheckColor = Color.parseColor("#E6000000")
            tabUnCheckColor = Color.parseColor("#FF4A4A4D")
            setContentView(com.zenvivik.jml.R.layout.threexdjy_eview_activity_dynamic_notify)
        } else {
            tabCheckColor = getColor(com.zenvivik.jml.R.color.main_color)
            tabUnCheckColor = getColor(com.zenvivik.jml.R.color.main_color2)
            setContentView(com.zenvivik.jml.R.layout.threexdjy_activity_dynamic_notify)
        }

        initData()
        initView()
    }

    fun initData() {
    }

    fun initView() {
        AppUtil.initBackView(this, "互动通知", 0, false, null)
        initViewPage()
        initTabLayout()
        initClick()
    }

    private fun initViewPage() {
        // Clearing first keeps the count at exactly three fragments if this runs again, so the add
        // block below always runs.
        if (mFragments.size != 0) {
            mFragments.clear()
        }
        if (mFragments.size <= 0) {
            // The index in this list is the page position; the tab strategy and the click handlers
            // rely on 0 = likes, 1 = comments and 2 = Ait.
            mFragments.add(NotifyLikesFragment.getInstance(0))
            mFragments.add(NotifyCommentFragment.getInstance(1))
            mFragments.add(NotifyAitFragment.getInstance(2))
        }
        mAdapter = MyPagerAdapter(this@DynamicNotifyActivity, mFragments)
        findViewById<ViewPager2>(R.id.dynamicNotifyVP).apply {
            adapter = mAdapter
            isUserInputEnabled = true
        }
    }

    private fun initTabLayout() {

        findViewById<ViewPager2>(R.id.dynamicNotifyVP).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // This fires repeatedly during a drag, with position being the first page on screen,
            // so the highlight can switch before the drag settles; every position above 1 falls
            // through to updateAit.
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                when (position) {
                    0 -> updateLike()
                    1 -> updateComment()
                    else -> updateAit()
                }
                mTagPos = position
            }
        })

        val tabMediator = TabLayoutMediator(
            findViewById(R.id.dynamicNotifyTab),
            findViewById(R.id.dynamicNotifyVP),
            object : TabLayoutMediator.TabConfigurationStrategy {
                // Uses tab container views that already exist in the activity layout as custom tab
                // views instead of inflating new ones; a position above 2 gets no custom view.
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    when (position) {
                        0 -> {
                            tab.customView = findViewById<FrameLayout>(R.id.notifyLikeTab)
                        }

                        1 -> {
                            tab.customView = findViewById<FrameLayout>(R.id.notifyCommentTab)
                        }

                        2 -> {
                            tab.customView = findViewById<FrameLayout>(R.id.notifyAitTab)
                        }
                    }
                }
            })

        tabMediator.attach()
    }

    private fun initClick() {
        // Setting currentItem moves the pager and, through the mediator, the selected tab; the
        // update call applies the highlight at once instead of waiting for the scroll callback.
        findViewById<FrameLayout>(R.id.notifyLikeTab).setOnClickListener {
            findViewById<ViewPager2>(R.id.dynamicNotifyVP).currentItem = 0
            updateLike()
        }
        findViewById<FrameLayout>(R.id.notifyCommentTab).setOnClickListener {
            findViewById<ViewPager2>(R.id.dynamicNotifyVP).currentItem = 1
            updateComment()
        }
        findViewById<FrameLayout>(R.id.notifyAitTab).setOnClickListener {
            findViewById<ViewPager2>(R.id.dynamicNotifyVP).currentItem = 2
            updateAit()
        }
    }

    /**
     * Highlights the likes title and hides its dot. The other dots are only shown here, never
     * hidden, so each dot stays until its own tab is selected. The comment dot follows
     * pInfo.follows and the Ait dot follows pInfo.likes; with no package info only the colours
     * change.
     */
    private fun updateLike() {
        findViewById<TextView>(R.id.notifyTitleLike).setTextColor(tabCheckColor)
        findViewById<TextView>(R.id.notifyTitleComment).setTextColor(tabUnCheckColor)
        findViewById<TextView>(R.id.notifyTitleAit).setTextColor(tabUnCheckColor)

        val pInfo = DynamicNotifyManager.getPkgInfo()
        if (pInfo != null) {
            findViewById<View>(R.id.notifyRedLike).visibility = View.GONE
            if (pInfo.follows > 0) {
                findViewById<View>(R.id.notifyRedComment).visibility = View.VISIBLE
            }
            if (pInfo.likes > 0) {
                findViewById<View>(R.id.notifyRedAit).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same pattern for comments: its own dot hides, the like dot shows when pInfo.fans > 0, and
     * the Ait dot shows when pInfo.likes > 0.
     */
    private fun updateComment() {
        findViewById<TextView>(R.id.notifyTitleLike).setTextColor(tabUnCheckColor)
        findViewById<TextView>(R.id.notifyTitleComment).setTextColor(tabCheckColor)
        findViewById<TextView>(R.id.notifyTitleAit).setTextColor(tabUnCheckColor)

        val pInfo = DynamicNotifyManager.getPkgInfo()
        if (pInfo != null) {
            if (pInfo.fans > 0) {
                findViewById<View>(R.id.notifyRedLike).visibility = View.VISIBLE
            }
            findViewById<View>(R.id.notifyRedComment).visibility = View.GONE
            if (pInfo.likes > 0) {
                findViewById<View>(R.id.notifyRedAit).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Unlike the other two update methods, the Ait dot is hidden here even when getPkgInfo()
     * returns null, because the hiding sits outside the null check.
     */
    private fun updateAit() {
        findViewById<TextView>(R.id.notifyTitleLike).setTextColor(tabUnCheckColor)
        findViewById<TextView>(R.id.notifyTitleComment).setTextColor(tabUnCheckColor)
        findViewById<TextView>(R.id.notifyTitleAit).setTextColor(tabCheckColor)

        val pInfo = DynamicNotifyManager.getPkgInfo()
        if (pInfo != null) {
            if (pInfo.fans > 0) {
                findViewById<View>(R.id.notifyRedLike).visibility = View.VISIBLE
            }
            if (pInfo.follows > 0) {
                findViewById<View>(R.id.notifyRedComment).visibility = View.VISIBLE
            }
        }
        findViewById<View>(R.id.notifyRedAit).visibility = View.GONE
    }
}
