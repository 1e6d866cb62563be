package zyxd.fish.live.manager

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.ui.view.AutomaticLineLayoutTwo

// Builds the tab menus of the mine screen.
class MineFragmentManager {

    // 下方 tab map
    private var tabMap: LinkedHashMap<String, Int>? = null

    private var userInfo: UserInfo? = null

    // 渲染网格时使用的 enterMenuVoList
    private var gridEnterMenus: List<UserInfo.Menu>? = null

    // 仅渲染网格时使用的原生菜单
    private var gridNativeMenus: List<Pair<String, Int>>? = null

    private fun loadTabUI1(view: View?) {
        if (view == null) {
            return
        }
        val tab = tabMap
        if (tab == null) {
            return
        }
        // 移除家族菜单
        tab.entries.removeAll {
            shouldHideFamilyMenu(
                it.value,
            )
        }
        val enterMenusNow = getGridEnterMenus()
        // The grid is rebuilt when the server entry menus or the native tab list differ from what
        // the last loadTabItem recorded; comparing pairs catches reordered tabs and changed icons,
        // not just a changed count.
        val menuChanged = if (enterMenusNow == gridEnterMenus) tab.toList() != gridNativeMenus else true
        val newSize = tab.size + enterMenusNow.size
        val tabListView = view.findViewById<LinearLayout>(R.id.mineTabContainerList)
        val childCount = tabListView.childCount
        // Early return skips the rebuild only when both the child count and the menu content
        // match; a change that keeps the same count still forces a rebuild.
        if (newSize == childCount && !menuChanged) {
            return
        }
        // The container holds one AutomaticLineLayoutTwo, so the tabs are that child's children
        // and its count is the one that matches newSize.
        val childTab = tabListView.getChildAt(0)
        if (childTab != null) {
            val parentView = childTab as ViewGroup
            val childCountTwo = parentView.childCount
            for (i in 0 until childCountTwo) {
                val itemView = parentView.getChildAt(i) ?: continue
                val itemMenu = itemView.tag
                // Entry menu items carry a UserInfo.Menu tag and get no badge or subtitle refresh
                // here.
                if (itemMenu is UserInfo.Menu) {
                    continue
                }
                val nameTv = itemView.findViewById<TextView>(R.id.mineTabName)
                val key = AppUtils.getStringByTv(nameTv)
                updateSubView(key, itemView)
            }
            // The child count is checked again at the grid level because the outer container holds
            // a single wrapper view, so its own count rarely equals newSize.
            if (newSize == childCountTwo && !menuChanged) {
                return
            }
        }
        tabListView.removeAllViews()
        // Build the tab grid once the container has been measured
        tabListView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first so that it runs only once, because adding the grid
                // triggers another layout pass.
                tabListView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Four columns: a 1080 px wide container gives 270 px per tab.
                loadTabItem(tabListView, tabListView.width / 4)
            }
        })
    }

    internal fun loadTabItem(group: LinearLayout, width: Int) {
        val application = if (isGridEnterMenuSupported()) {
            group.context
        } else {
            ZyBaseAgent.getApplication()
        }
        if (application == null) {
            return
        }
        val parentView = AutomaticLineLayoutTwo(application)
        val tab = tabMap!!
        for (key in tab.keys) {
            if (TextUtils.isEmpty(key)) {
                continue
            }
            val item = View.inflate(application, R.layout.threexdjy_mine_fragment_tab_item_view, null)
            val container = item.findViewById<RelativeLayout>(R.id.mineTabContainer)
            val tabParams = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            tabParams.width = width
            container.layoutParams = tabParams
            // The key comes from the same map, so the lookup cannot return null.
            val iconRes = tab[key]!!
            val icon = item.findViewById<ImageView>(R.id.mineTabIcon)
            icon.setImageResource(iconRes)
            // The icon resource is stored as the tag so that updateSubView can recognise the help
            // tab by its tag.
            container.tag = iconRes

            updateSubView(key, item)

            val text = item.findViewById<TextView>(R.id.mineTabName)
            text.width = width
            text.text = key
            item.findViewById<TextView>(R.id.mineTabNameSubtitle).width = width
            container.setOnClickListener { onClickUI1(it) }
            parentView.addView(item)

            // 网格入口菜单跟在 UI1 的守护或其他 UI 的道具后面
            val isGuardOrProp = if (InitConfig.UI_TYPE == AppUiType.UI1) {
                iconRes == R.mipmap.threexdjy_mine_guard_icon
            } else {
                iconRes == R.mipmap.threexdjy_my_icon_props_a
            }
            // The entry menus are inserted right after the anchor tab, so they take the grid cells
            // that follow it.
            if (isGridEnterMenuSupported() && isGuardOrProp) {
                loadEnterMenuItems(parentView, width, iconRes)
            }
        }
        group.addView(parentView)
        // The snapshot is taken after the build so that the next loadTabUI1 can detect a change.
        gridEnterMenus = getGridEnterMenus()
        gridNativeMenus = tab.toList()
    }

    private fun isGridEnterMenuSupported(): Boolean {
        return when (InitConfig.UI_TYPE) {
            AppUiType.UI1,
            AppUiType.UI2,
            AppUiType.UI3,
            AppUiType.UI4,
            AppUiType.UI5,
            AppUiType.UI6,
            AppUiType.UI7,
            AppUiType.UI8,
            AppUiType.UI9,
            AppUiType.UI10,
            AppUiType.UI11,
            AppUiType.UI12,
            -> true
            else -> false
        }
    }

    private fun getGridEnterMenus(): List<UserInfo.Menu> {
        // At most two entry menus are shown; a null user or list gives an empty list.
        return if (isGridEnterMenuSupported()) userInfo?.enterMenuVoList?.take(2) ?: emptyList() else emptyList()
    }

    private fun loadEnterMenuItems(parentView: ViewGroup, width: Int, fallbackIcon: Int) {
        val enterMenus = getGridEnterMenus()
        for (menu in enterMenus) {
            val fallback = View.inflate(parentView.context, R.layout.threexdjy_mine_fragment_tab_item_view, null)
            val params = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            fallback.layoutParams = params
            val icon = fallback.findViewById<ImageView>(R.id.mineTabIcon)
            // The anchor tab's drawable is used only for its intrinsic size, so the remote icon
            // takes up the same space as the native icons.
            val drawable = parentView.resources.getDrawable(fallbackIcon, parentView.context.theme)
            val layoutParams = icon.layoutParams
            layoutParams.width = drawable.intrinsicWidth
            layoutParams.height = drawable.intrinsicHeight
            icon.layoutParams = layoutParams
            icon.background = null
            // If the main icon fails to load, defaultIcon is loaded instead.
            Glide.with(icon).load(menu.icon).error(Glide.with(icon).load(menu.defaultIcon)).into(icon)

            val text = fallback.findViewById<TextView>(R.id.mineTabName)
            text.width = width
            text.text = menu.name
            // The Menu tag tells these items apart from native tabs, which carry an Int tag.
            fallback.tag = menu
            fallback.setOnClickListener { onClickUI1(it) }
            parentView.addView(fallback)
        }
    }

    private fun updateSubView(key: String, view: View) {
        // This is matched by the tag, not the key, because the help label depends on the UI type.
        if (view.tag == R.mipmap.threexdjy_mine_help_icon) {
            updateOnlineCustomerBadge(view)
        }
        // Only UI8 and UI11 have subtitles or badges that depend on the key; the other UI types
        // show plain tabs.
        when (InitConfig.UI_TYPE) {
            AppUiType.UI8, AppUiType.UI11 -> {
                when (key) {
                    // Both the male and the female daily-task labels map to the same reminder dot.
                    AppUtils.getString(R.string.my_daily_man_ui10), AppUtils.getString(R.string.my_daily_ui10) -> {
                        updateMineTab(view, userInfo)
                    }
                    "VIP特权" -> {
                        updateVipTab(view, userInfo)
                    }
                    "邀请有奖" -> {
                        updateInviteTab(view, userInfo)
                    }
                    "优质女神" -> {
                        updateWomanTag(view)
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun updateVipTab(view: View, userInfo: UserInfo?) {
        if (userInfo == null) {
            return
        }
        view.findViewById<ImageView>(R.id.mineTabSub).visibility = View.VISIBLE
        val mineTabNameSubtitle = view.findViewById<TextView>(R.id.mineTabNameSubtitle)
        mineTabNameSubtitle.visibility = View.VISIBLE
        mineTabNameSubtitle.text = userInfo.g1
    }

    private fun updateMineTab(view: View, userInfo: UserInfo?) {
        if (userInfo == null) {
            return
        }
        val remindDot = view.findViewById<View>(R.id.mineTabRemind)
        // The dot is hidden explicitly, so a reused view does not keep an old reminder.
        if (userInfo.isHaveTaskReward) {
            remindDot.visibility = View.VISIBLE
        } else {
            remindDot.visibility = View.GONE
        }
    }

    private fun updateWomanTag(view: View) {
        val imgView = view.findViewById<ImageView>(R.id.mineTabSub)
        imgView.setImageResource(R.mipmap.threexdjy_my_icon_goddess_tag_ui1)
        imgView.visibility = View.VISIBLE
        val subtitle = view.findViewById<TextView>(R.id.mineTabNameSubtitle)
        subtitle.visibility = View.VISIBLE
        subtitle.text = "解锁视频价格"
    }

    private fun updateInviteTab(view: View, userInfo: UserInfo?) {
        if (userInfo == null) {
            return
        }
        val subtitle = view.findViewById<TextView>(R.id.mineTabNameSubtitle)
        subtitle.visibility = View.VISIBLE
        subtitle.text = userInfo.a1
    }

    fun initTabUI6(mainView: View) {
        if (CacheData.mSex == 0) {
            // The map is created again on each call so that tabs from an earlier build or the
            // other sex do not remain. Insertion order sets the order of the grid.
            tabMap = LinkedHashMap(10)
            loadGoodnessTabEntrance(userInfo)
            tabMap!![AppUtils.getString(R.string.my_pay)] = R.mipmap.threexdjy_my_icon_pay_woman_b
            initVipTag(userInfo)
            initInviteTag(userInfo)
            initMyDress()
            initVideoPageTag(userInfo)
            initSayHelloTag(userInfo)
            initHelpTag()
        } else {
            tabMap = LinkedHashMap(6)
            tabMap!![AppUtils.getString(R.string.my_gold)] = R.mipmap.threexdjy_mine_tab_icon_rewards
            initInviteTag(userInfo)
            initMyDress()
            initHelpTag()
        }
        // loadTabUI1 removes family menus and rebuilds only when the tabs changed.
        loadTabUI1(mainView)
        loadRichesUi6(mainView)
    }

    fun initTabUI11(mainView: View) {
        if (CacheData.mSex == 0) {
            initGirlTabUI11(userInfo)
        } else {
            initBoyTabUI11(userInfo)
        }
        loadRichesUi11(mainView)
        loadTabUI11(mainView)
    }

    private fun initGirlTabUI11(userInfo: UserInfo?) {
        // With no user info the previous tabMap is kept unchanged.
        if (userInfo == null) {
            return
        }
        tabMap = LinkedHashMap()
        tabMap!![AppUtils.getString(R.string.my_vip)] = R.mipmap.threexdjy_mine_vip_page
        tabMap!![AppUtils.getString(R.string.my_dynamic)] = R.mipmap.threexdjy_mine_tab_icon_dynamic
        tabMap!![AppUtils.getString(R.string.my_dress)] = R.mipmap.threexdjy_mine_dress_show_icon
        // this.userInfo is read here, which is the same object as the parameter when it is called
        // from initTabUI11.
        if (this.userInfo?.inviteTag == 1) {
            tabMap!![AppUtils.getString(R.string.my_invite)] = R.mipmap.threexdjy_mine_invite_icon
        }
        if (this.userInfo?.isHaveBindInviteCodeOff == true) {
            tabMap!!["填写邀请码"] = R.mipmap.threexdjy_my_icon_write_invite_l
        }
        tabMap!![AppUtils.getString(R.string.my_props)] = R.mipmap.threexdjy_my_icon_props_a
        tabMap!![AppUtils.getString(R.string.my_report)] = R.mipmap.threexdjy_mine_tab_icon_report
        tabMap!![AppUtils.getString(R.string.my_help_ui4)] = R.mipmap.threexdjy_mine_help_icon
        // The goddess entry, if added, is placed between help and video cover in the grid order.
        loadGoodnessTabEntrance(this.userInfo)
        tabMap!![AppUtils.getString(R.string.my_video_cover)] = R.mipmap.threexdjy_mine_video_page
        tabMap!![AppUtils.getString(R.string.my_hi_ui6)] = R.mipmap.threexdjy_say_hello_auto_icon
        tabMap!![AppUtils.getString(R.string.my_setting)] = R.mipmap.threexdjy_mine_setting_icon
        // The task tab goes last so that it fills the final cell.
        if (userInfo.isShowTaskMenu) {
            tabMap!![AppUtils.getString(R.string.my_daily_ui10)] = R.mipmap.threexdjy_mine_rewards_icon
        }
    }

    private fun initBoyTabUI11(userInfo: UserInfo?) {
        if (userInfo == null) {
            return
        }
        tabMap = LinkedHashMap()
        tabMap!![AppUtils.getString(R.string.my_gold)] = R.mipmap.threexdjy_mine_tab_icon_rewards
        tabMap!![AppUtils.getString(R.string.my_dynamic)] = R.mipmap.threexdjy_mine_tab_icon_dynamic
        tabMap!![AppUtils.getString(R.string.my_dress)] = R.mipmap.threexdjy_mine_dress_show_icon
        if (this.userInfo?.inviteTag == 1) {
            tabMap!![AppUtils.getString(R.string.my_invite)] = R.mipmap.threexdjy_mine_invite_icon
        }
        if (this.userInfo?.isHaveBindInviteCodeOff == true) {
            tabMap!!["填写邀请码"] = R.mipmap.threexdjy_my_icon_write_invite_l
        }
        tabMap!![AppUtils.getString(R.string.my_props)] = R.mipmap.threexdjy_my_icon_props_a
        tabMap!![AppUtils.getString(R.string.my_report)] = R.mipmap.threexdjy_mine_tab_icon_report
        tabMap!![AppUtils.getString(R.string.my_help_ui4)] = R.mipmap.threexdjy_mine_help_icon
        tabMap!![AppUtils.getString(R.string.my_setting)] = R.mipmap.threexdjy_mine_setting_icon
    }

}
