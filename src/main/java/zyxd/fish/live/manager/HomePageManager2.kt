/*
 * Builds and drives the home page's bottom menu and pager. initBottomMenuButton makes one menu
 * view per tabList entry in its insertion order, and addFragmentList adds the five fragments in
 * that same order. A tab's map value is therefore both its menu index and its pager position, and
 * reordering one without the other shows the wrong page. Every tab change goes through
 * startBottomHomePage, which moves the pager, records the tab and recolours the menu. The chat and
 * mine badges are looked up by view id inside the stored menu views, so they only work after the
 * menu is built.
 */
package zyxd.fish.live.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.HomePageIndex
import com.daltavia.module_fate.fragment.FateHomeListFragment
import com.zenvivik.jml.R
import zyxd.fish.live.adapter.MyPagerAdapter
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.ui.activity.HomePage
import zyxd.fish.live.ui.fragment.ChatTabFragment
import zyxd.fish.live.ui.fragment.DynamicFragment
import zyxd.fish.live.ui.fragment.MineFragment
import zyxd.fish.live.ui.fragment.dating.HomeDatingFra
import zyxd.fish.live.ui.view.SecondStayDialog
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogUtil

/**
 * The home page's five bottom tabs (fate, moments, entertainment, chat, mine) over its ViewPager2:
 * the menu built from HomePageData's names, icons and colours, the tab fragments, the per-tab
 * dialogs on a tab's click, the chat unread count and the mine red dot, the stay dialog on back,
 * and the starts of the home page from elsewhere.
 */
class HomePageManager2 {

    /** Bottom tab → pager position. */
    val tabList = linkedMapOf(
        HomePageIndex.RECOMMEND to 0,
        HomePageIndex.DYNAMIC to 1,
        HomePageIndex.DATING to 2,
        HomePageIndex.CHAT to 3,
        HomePageIndex.MINE to 4
    )

    private var page: HomePage? = null
    private var viewPager2: ViewPager2? = null
    /**
     * These are the menu views in tab order; a view's index here equals its pager position from
     * tabList.
     */
    private val menuItems = ArrayList<View>()
    /**
     * Each update on this object returns whether the mine red dot should show, and
     * showMineRedPoint applies that result.
     */
    private val mineRedPoint = HomePageMineRedPointState()
    /**
     * Limits HomeDialog.show() to one call per instance of this manager.
     */
    private var homeDialogStarted = false

    fun init(page: HomePage) {
        this.page = page
    }

    fun initBottomMenuButton(activity: Activity, viewPager2: ViewPager2?) {
        this.viewPager2 = viewPager2
        // Without the menu container nothing is built, and later badge and check calls find no
        // items.
        val parent = activity.findViewById<LinearLayout>(R.id.homePageBottomMenuParent) ?: return
        // Clearing both the container and menuItems lets this run again without duplicate items.
        parent.removeAllViews()
        menuItems.clear()
        val names = HomePageData.getBottomMenuNameList()
        for ((index, tab) in tabList.keys.withIndex()) {
            // A missing name for an index gives an empty label instead of failing.
            val item = menuItem(activity, names.getOrNull(index) ?: "")
            item.setOnClickListener { clickTab(activity, tab) }
            // Width 0 with weight 1 shares the bar equally among the items.
            parent.addView(item, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            menuItems.add(item)
        }
        // The menu always starts checked on the recommend tab; the pager itself is not moved here.
        HomePageData.setCurrentPageIndex(HomePageIndex.RECOMMEND)
        showChecked(HomePageIndex.RECOMMEND)
    }

    /** One tab: its icon (homePageBottomMenuBg) and name, the two avatar views the chat tab animates, a badge. */
    private fun menuItem(activity: Activity, name: String): View {
        // 24dp in pixels, used for the icon, both avatar views and the badge's left offset.
        val size = AppUtils.dip2px(24f)
        val item = FrameLayout(activity)
        val column = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        column.addView(ImageView(activity).apply { id = R.id.homePageBottomMenuBg }, LinearLayout.LayoutParams(size, size))
        column.addView(TextView(activity).apply {
            id = R.id.homePageBottomMenuName
            gravity = Gravity.CENTER
            text = name
            textSize = 10f
        })
        item.addView(column, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Two avatar views stacked at the top centre, hidden; nothing in this class shows them.
        for (iconId in intArrayOf(R.id.homePageBottomIcon2, R.id.homePageBottomIcon)) {
            item.addView(ImageView(activity).apply {
                id = iconId
                visibility = View.GONE
            }, FrameLayout.LayoutParams(size, size, Gravity.CENTER_HORIZONTAL or Gravity.TOP))
        }
        item.addView(TextView(activity).apply {
            id = R.id.homePageBottomMenuBadge
            textSize = 9f
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundResource(R.drawable.threexdjy_home_page_bottom_badge)
            visibility = View.GONE
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.TOP).apply {
            // A left margin of one icon width moves the badge from the top centre to the right of
            // the icon.
            leftMargin = size
        })
        return item
    }

    fun addFragmentList(activity: FragmentActivity, viewPager2: ViewPager2?) {
        viewPager2 ?: return
        // The shared fragment list is cleared first so a repeated call does not append a second
        // set. The add order below must match tabList.
        HomePageData.getFragmentList().clear()
        HomePageData.addFragment(FateHomeListFragment.newInstance("首页"))
        HomePageData.addFragment(DynamicFragment())
        HomePageData.addFragment(HomeDatingFra.getInstance(0))
        HomePageData.addFragment(ChatTabFragment())
        HomePageData.addFragment(MineFragment())
        val adapter = MyPagerAdapter(activity, HomePageData.getFragmentList())
        HomePageData.setPagerAdapter(adapter)
        // Swiping is off, so pages change only through the menu.
        viewPager2.isUserInputEnabled = false
        // A limit equal to the tab count keeps every page alive off screen, so switching tabs does
        // not recreate fragments.
        viewPager2.offscreenPageLimit = tabList.size
        viewPager2.adapter = adapter
    }

    /** A tap on a tab: its page, and the tab's own dialogs (counted for the tabs that count them). */
    private fun clickTab(activity: Activity, tab: HomePageIndex) {
        // The page switches before the tab's dialogs are requested.
        startBottomHomePage(tab)
        when (tab) {
            HomePageIndex.DYNAMIC -> {
                // Taps are counted per tab in Constants. The recommend tab, in the else branch,
                // only marks that the home tab was clicked.
                Constants.clickDynamicTabCount++
                HomeDialog.showDynamic(activity)
            }
            HomePageIndex.DATING -> HomeDialog.showLive(activity)
            HomePageIndex.CHAT -> {
                Constants.clickMessageTabCount++
                HomeDialog.showMessage(activity)
            }
            HomePageIndex.MINE -> {
                Constants.clickMineTabCount++
                showMineRedPoint(mineRedPoint.refreshOnMineClicked())
                HomeDialog.showMine(activity)
            }
            else -> HomePageData.setClickHomeTab(true)
        }
    }

    fun startBottomHomePage(nextTab: HomePageIndex?) {
        // Nearby people are the fate tab's 附近.
        val tab = if (nextTab == HomePageIndex.NEARBY) HomePageIndex.RECOMMEND else nextTab ?: return
        val position = tabList[tab] ?: return
        // false jumps straight to the page without the scroll animation.
        viewPager2?.setCurrentItem(position, false)
        // Constants and HomePageData are both kept in step with the pager.
        Constants.clickBottomIndex = tab
        HomePageData.setCurrentPageIndex(tab)
        showChecked(tab)
    }

    private fun showChecked(tab: HomePageIndex) {
        val checked = tabList[tab] ?: return
        val iconsCheck = HomePageData.getBottomResIdListCheck()
        val iconsUncheck = HomePageData.getBottomResIdListUncheck()
        for ((i, item) in menuItems.withIndex()) {
            val isChecked = i == checked
            (if (isChecked) iconsCheck else iconsUncheck).getOrNull(i)?.let {
                item.findViewById<ImageView>(R.id.homePageBottomMenuBg).setImageResource(it)
            }
            // The colour strings go through Color.parseColor, so they must be in a form it
            // accepts, such as "#FF0000".
            item.findViewById<TextView>(R.id.homePageBottomMenuName).setTextColor(
                Color.parseColor(
                    if (isChecked) HomePageData.getBottomMenuNameColorCheck() else HomePageData.getBottomMenuNameColorUnCheck()
                )
            )
        }
    }

    /** On each resume: the checked tab again, and the home dialog chain once the page is in front. */
    fun updateDateOnResume(activity: Activity) {
        // Falls back to recommend when no current index is stored.
        showChecked(HomePageData.getCurrentPageIndex() ?: HomePageIndex.RECOMMEND)
        if (!homeDialogStarted) {
            // The flag is set before the call, so later resumes do not start the dialog chain
            // again.
            homeDialogStarted = true
            HomeDialog.show()
        }
    }

    fun hideScrollScreen(activity: Activity) {
        activity.findViewById<View>(R.id.floatScreenParent)?.visibility = View.GONE
    }

    fun rechargeRemind(activity: Activity) {
        DialogUtil.showRechargeDialog("首页充值提醒")
    }

    /** Back on the home page: the stay dialog, whose leave button runs [exit]. */
    fun retentionUser(activity: Activity, exit: () -> Unit) {
        // Only result 1 from the stay dialog leaves; any other result keeps the user on the page.
        SecondStayDialog().showHomeStayDialog(activity) { if (it == 1) exit() }
    }

    fun setUnreadMsgCount(page: HomePage, count: Int) {
        val badge = menuItems.getOrNull(tabList[HomePageIndex.CHAT] ?: return)
            ?.findViewById<TextView>(R.id.homePageBottomMenuBadge) ?: return
        // Counts above 99 show as "99+": for example 150 gives "99+" and 7 gives "7". Zero or a
        // negative count hides the badge.
        badge.text = if (count > 99) "99+" else count.toString()
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    fun setUnreadMineCustomerListener(activity: Activity, hasUnread: Boolean) {
        showMineRedPoint(mineRedPoint.updateCustomerUnread(hasUnread))
    }

    fun setUnreadMineTaskListener(activity: Activity, hasTask: Boolean) {
        showMineRedPoint(mineRedPoint.updateTaskReward(hasTask))
    }

    private fun showMineRedPoint(show: Boolean) {
        val badge = menuItems.getOrNull(tabList[HomePageIndex.MINE] ?: return)
            ?.findViewById<TextView>(R.id.homePageBottomMenuBadge) ?: return
        // The mine badge reuses the same view as a plain dot, so its text is cleared.
        badge.text = ""
        badge.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun onDestroy(activity: Activity, viewPager2: ViewPager2?) {
        // The adapter and the stored pager, page and menu views are dropped. Badge and check calls
        // after this find no items.
        viewPager2?.adapter = null
        menuItems.clear()
        this.viewPager2 = null
        page = null
    }

    /** The call page that a recharge during a call left, back in front. */
    fun restartCallPage(activity: Activity) {
        AppUtil.restartAnswerActivity(activity)
    }

    /** Opens the home page with the extras of [intent] (a push's), closing [activity] when [finish]. */
    fun startPage(activity: Activity, intent: Intent?, finish: Boolean) {
        val home = Intent(activity, HomePage::class.java)
        // Only the extras of intent are copied, not its action or flags.
        intent?.extras?.let { home.putExtras(it) }
        activity.startActivity(home)
        if (finish) activity.finish()
    }

    fun startExistHomePage(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
    }
}
