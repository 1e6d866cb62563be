/*
 * Holds process-wide static state for the home screen. A static initializer reads
 * InitConfig.UI_TYPE once at class load and picks the tab label colours, the five tab names, the
 * checked and unchecked icon resources, the tab svga file names and three per-page background
 * tables; getters hand these out afterwards. The class also keeps the live home activity behind a
 * SoftReference, along with the fragment list and pager adapter for its pages, the current page
 * index and several callbacks. getPage gates everything tied to the activity: each helper getter
 * at the end asks it for the page and returns null when the page is gone or finished. recycle and
 * resetFragmentList clear the page-bound state, while the tab configuration and colours stay as
 * they are.
 */
package zyxd.fish.live.data;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.manager.HomePageFloatScreenHelper;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.HomePageIndex;
import com.zenvivik.jml.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zyxd.fish.live.adapter.MyPagerAdapter;
import zyxd.fish.live.manager.DailySignHelper;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.mvp.presenter.GuideDialogPre;
import zyxd.fish.live.ui.activity.HomePage;
import zyxd.fish.live.ui.activity.HomePagePresenter;
import zyxd.fish.live.ui.family.FamilyHomePresenter;
import zyxd.fish.live.utils.CashRedPackageHelper;
import zyxd.fish.live.utils.HomeInitHelper;

/**
 * 首页临时数据配置
 */
public abstract class HomePageData {
    /**
     * Shared mutable list of home page fragments. getFragmentList returns this same instance
     * rather than a copy, so anything a caller adds or removes is seen by every other user. It is
     * filled through addFragment and emptied by resetFragmentList.
     */
    private static final List<Fragment> fragmentList = new ArrayList<>();

    //底部菜单
    private static final List<String> bottomMenuSvgaList = new ArrayList<>(5);//svga名称
    /**
     * Unchecked tab icons as int resource ids. The static block adds exactly five entries for
     * every UI type, in the same position order as bottomMenuNameList, so index i in both lists
     * describes the same tab.
     */
    private static final List<Integer> bottomResIdListUncheck = new ArrayList<>(5);//菜单未选中默认图标
    /**
     * Checked tab icons. Both branches of the static block add the same five mipmap ids, so this
     * list is identical for every UI type and parallels the unchecked list by index.
     */
    private static final List<Integer> bottomResIdListCheck = new ArrayList<>(5);//菜单选中时的图标
    /**
     * Not final and only exposed through its getter. The class never adds to it, so it starts
     * empty and holds only what callers put into the returned list.
     */
    private static List<String> bottomIconListUncheck = new ArrayList<>();//底部tab未选中图标集合
    private static List<String> bottomIconListCheck = new ArrayList<>();//底部tab选中图标集合
    /**
     * Hex colour strings for the selected and unselected tab label. The static block sets a pair
     * for each UI type, and the setters below can replace either value later at run time.
     */
    private static String bottomMenuNameColorCheck;
    private static String bottomMenuNameColorUnCheck;
    /**
     * Tab labels. Every branch of the static block appends exactly five, so this list always has
     * five entries.
     */
    private static final List<String> bottomMenuNameList = new ArrayList<>(5);
    /**
     * Stays null until setBottomTabBgUrl is called, so readers must handle null.
     */
    private static String bottomTabBgUrl;

    //页面背景
    private static final Map<HomePageIndex, Object> pageBgResIdMapTop = new HashMap<>();
    private static final Map<HomePageIndex, Object> pageBgTopResIdMapBottom = new HashMap<>();
    private static final Map<HomePageIndex, Object> pageBgResIdMapBottom = new HashMap<>();

    //当前显示的页面
    private static HomePageIndex currentPageIndex;

    /**
     * Because the static field holds only a SoftReference, it does not by itself keep the activity
     * alive. The garbage collector may clear it under memory pressure, and after that getPage
     * returns null.
     */
    private static SoftReference<HomePage> pageRef;

    /**
     * recycle sets the recommend, nearby and newcomer callbacks to null, so their getters can
     * return null.
     */
    private static Callback recommendCallback;
    private static Callback nearbyCallback;
    private static Callback newcomerCallback;
    private static Callback notifyCallback;
    private static Callback finishHomePageCallback;
    private static Runnable refreshUnReadViewTask; //同步刷新未读数量

    /**
     * Kept so that other code can reach the pager adapter through getPagerAdapter. recycle sets it
     * back to null.
     */
    private static MyPagerAdapter pagerAdapter;

    /**
     * Both recycle and setCurrentPageIndex clear this flag. A true value set through
     * setClickHomeTab therefore lasts only until the next page switch.
     */
    private static boolean clickHomeTab;

    static {
        // UI_TYPE is read only here. A static initializer runs once per class load, so later
        // changes to InitConfig.UI_TYPE do not affect any of the tables below. A null value would
        // make the first enum switch throw NullPointerException, and class initialisation would
        // fail.
        AppUiType appUiType = InitConfig.UI_TYPE;

        // Picks the selected and unselected label colours for each UI type. UI5 shares the default
        // branch, so any type without its own case gets the UI5 pair.
        switch (appUiType) {
            case UI1:
                bottomMenuNameColorCheck = "#BC37BC";
                bottomMenuNameColorUnCheck = "#999999";
                break;
            case UI2:
                bottomMenuNameColorCheck = "#FF6301";
                bottomMenuNameColorUnCheck = "#000000";
                break;
            case UI3:
                bottomMenuNameColorCheck = "#ffff4c8c";
                bottomMenuNameColorUnCheck = "#e6000000";
                break;
            case UI4:
                bottomMenuNameColorCheck = "#A15DF6";
                bottomMenuNameColorUnCheck = "#B4B4B4";
                break;
            case UI6:
                bottomMenuNameColorCheck = "#7255EF";
                bottomMenuNameColorUnCheck = "#D2D2DD";
                break;
            case UI12:
                bottomMenuNameColorCheck = "#FF3075";
                bottomMenuNameColorUnCheck = "#26191D";
                break;
            case UI11:
                bottomMenuNameColorCheck = "#FF1F1926";
                bottomMenuNameColorUnCheck = "#FFA092AB";
                break;
            case UI13:
                bottomMenuNameColorCheck = "#0B0B0B";
                bottomMenuNameColorUnCheck = "#848484";
                break;
            case UI14:
                bottomMenuNameColorCheck = "#FF7CA0";
                bottomMenuNameColorUnCheck = "#000000";
                break;
            case UI9:
                bottomMenuNameColorCheck = "#FF0000";
                bottomMenuNameColorUnCheck = "#8E8E93";
                break;
            case UI10:
                bottomMenuNameColorCheck = "#24ABD8";
                bottomMenuNameColorUnCheck = "#AAAEB7";
                break;
            case UI15:
                bottomMenuNameColorCheck = "#3EA5FF";
                bottomMenuNameColorUnCheck = "#C4CCD5";
                break;
            case UI16:
                bottomMenuNameColorCheck = "#FF33A7";
                bottomMenuNameColorUnCheck = "#8E8E93";
                break;
            case UI17:
                bottomMenuNameColorCheck = "#00D2D2";
                bottomMenuNameColorUnCheck = "#D2D2DD";
                break;
            case UI18:
                bottomMenuNameColorCheck = "#FF7EA8";
                bottomMenuNameColorUnCheck = "#BBBBBB";
                break;
            case UI19:
                bottomMenuNameColorCheck = "#D2E2FF";
                bottomMenuNameColorUnCheck = "#6D6786";
                break;
            case UI20:
                bottomMenuNameColorCheck = "#A35EF7";
                bottomMenuNameColorUnCheck = "#D1CDD7";
                break;
            case UI21:
                bottomMenuNameColorCheck = "#FF6228";
                bottomMenuNameColorUnCheck = "#D2D2DD";
                break;
            case UI23:
                bottomMenuNameColorCheck = "#7341FF";
                bottomMenuNameColorUnCheck = "#D2D2DD";
                break;
            case UI24:
                bottomMenuNameColorCheck = "#21230E";
                bottomMenuNameColorUnCheck = "#848484";
                break;
            case UI25:
                bottomMenuNameColorCheck = "#875CDE";
                bottomMenuNameColorUnCheck = "#AAB3BF";
                break;
            case UI26:
                bottomMenuNameColorCheck = "#D75E9D";
                bottomMenuNameColorUnCheck = "#BDB8BF";
                break;
            case UI5:
            default:
                bottomMenuNameColorCheck = "#FF1A76";
                bottomMenuNameColorUnCheck = "#1C1C1E";
                break;
        }

        //底部菜单文字
        switch (appUiType) {
            // Each branch appends five labels in tab order. Across all branches the third and
            // fifth labels are the same; only the first, second and fourth vary. Every type not
            // listed here falls to the default set.
            case UI1:
            case UI6:
            case UI17:
            case UI12:
            case UI11:
            case UI14:
            case UI21:
            case UI10:
            case UI23:
            case UI24:
            case UI25:
            case UI26:
                bottomMenuNameList.add("缘分");
                bottomMenuNameList.add("动态");
                bottomMenuNameList.add("娱乐");
                bottomMenuNameList.add("聊天");
                bottomMenuNameList.add("我的");
                break;
            case UI19:
                bottomMenuNameList.add("首页");
                bottomMenuNameList.add("发现");
                bottomMenuNameList.add("娱乐");
                bottomMenuNameList.add("聊天");
                bottomMenuNameList.add("我的");
                break;
            case UI3:
                bottomMenuNameList.add("缘分");
                bottomMenuNameList.add("广场");
                bottomMenuNameList.add("娱乐");
                bottomMenuNameList.add("聊天");
                bottomMenuNameList.add("我的");
                break;
            case UI4:
                bottomMenuNameList.add("首页");
                bottomMenuNameList.add("朋友圈");
                bottomMenuNameList.add("娱乐");
                bottomMenuNameList.add("消息");
                bottomMenuNameList.add("我的");
                break;
            case UI13:
                bottomMenuNameList.add("织爱");
                bottomMenuNameList.add("动态");
                bottomMenuNameList.add("娱乐");
                bottomMenuNameList.add("聊天");
                bottomMenuNameList.add("我的");
                break;
            case UI18:
                bottomMenuNameList.add("缘分");
                bottomMenuNameList.add("发现");
                bottomMenuNameList.add("娱乐");
                bottomMenuNameList.add("消息");
                bottomMenuNameList.add("我的");
                break;
            case UI2:
            case UI9:
            case UI5:
            case UI15:
            case UI16:
            case UI20:
            default:
                bottomMenuNameList.add("缘分");
                bottomMenuNameList.add("动态");
                bottomMenuNameList.add("娱乐");
                bottomMenuNameList.add("消息");
                bottomMenuNameList.add("我的");
                break;
        }

        // Only UI1 looks up its unchecked icons by name through AppUtils.getImageId. Every other
        // type, including UI2 and UI3, falls to the default branch with fixed mipmap ids.
        switch (appUiType) {
            case UI1:
                bottomResIdListUncheck.add(AppUtils.getImageId("threexdjy_a_home_page_bt_home_uncheck"));
                bottomResIdListUncheck.add(AppUtils.getImageId("threexdjy_a_home_page_bt_dynamic_uncheck"));
                bottomResIdListUncheck.add(AppUtils.getImageId("threexdjy_a_home_page_bt_live_uncheck"));
                bottomResIdListUncheck.add(AppUtils.getImageId("threexdjy_a_home_page_bt_chat_uncheck"));
                bottomResIdListUncheck.add(AppUtils.getImageId("threexdjy_a_home_page_bt_mine_uncheck"));
                break;
            case UI2:
            case UI3:
            default:
                bottomResIdListUncheck.add(R.mipmap.threexdjy_home_page_bt_home_uncheck);
                bottomResIdListUncheck.add(R.mipmap.threexdjy_home_page_bt_dynamic_uncheck);
                bottomResIdListUncheck.add(R.mipmap.threexdjy_home_page_bt_live_uncheck);
                bottomResIdListUncheck.add(R.mipmap.threexdjy_home_page_bt_chat_uncheck);
                bottomResIdListUncheck.add(R.mipmap.threexdjy_home_page_bt_mine_uncheck);
                break;
        }

        // The five svga names are added only for UI1, UI2, UI3, UI5 and UI10. For every other type
        // bottomMenuSvgaList stays empty, so reading it by tab index without first checking its
        // size would throw IndexOutOfBoundsException.
        switch (appUiType) {
            case UI1:
            case UI2:
            case UI3:
            case UI5:
            case UI10:
                bottomMenuSvgaList.add("home_page_bt_animation_home.svga");
                bottomMenuSvgaList.add("home_page_bt_animation_dynamic.svga");
                bottomMenuSvgaList.add("home_page_bt_animation_live.svga");
                bottomMenuSvgaList.add("home_page_bt_animation_chat.svga");
                bottomMenuSvgaList.add("home_page_bt_animation_mine.svga");
                bottomResIdListCheck.add(R.mipmap.threexdjy_home_page_bt_home_check);
                bottomResIdListCheck.add(R.mipmap.threexdjy_home_page_bt_dynamic_check);
                bottomResIdListCheck.add(R.mipmap.threexdjy_home_page_bt_live_check);
                bottomResIdListCheck.add(R.mipmap.threexdjy_home_page_bt_chat_check);
                bottomResIdListCheck.add(R.mipmap.threexdjy_home_page_bt_mine_check);
                break;
            default:
                bottomResIdListCheck.add(R.mipmap.threexdjy_home_page_bt_home_check);
                bottomResIdListCheck.add(R.mipmap.threexdjy_home_page_bt_dynamic_check);
                bottomResIdListCheck.add(R.mipmap.threexdjy_home_page_bt_live_check);
                bottomResIdListCheck.add(R.mipmap.threexdjy_home_page_bt_chat_check);
                bottomResIdListCheck.add(R.mipmap.threexdjy_home_page_bt_mine_check);
                break;
        }

        // Top background layer for each page. Types without their own case use the default branch,
        // which takes the MINE image by name and the live_page_top_bg mipmap for DATING.
        switch (appUiType) {
            case UI1:
                pageBgResIdMapTop.put(HomePageIndex.DYNAMIC, R.mipmap.threexdjy_home_page_bg_top_dynamic);
                pageBgResIdMapTop.put(HomePageIndex.CHAT, R.mipmap.threexdjy_home_page_bg_top_chat);
                // Color.parseColor("#FFFFFF") is 0xFFFFFFFF, which as an int is -1. This entry
                // therefore holds the same value that getPageBgResIdMapTop returns for a missing
                // key. The UI18 branch stores the same value.
                pageBgResIdMapTop.put(HomePageIndex.MINE, Color.parseColor("#FFFFFF"));
                pageBgResIdMapTop.put(HomePageIndex.DATING, R.mipmap.threexdjy_home_page_bg_top_dynamic);
                break;
            case UI16:
                pageBgResIdMapTop.put(HomePageIndex.DYNAMIC, R.mipmap.threexdjy_home_page_bg_top_dynamic);
                pageBgResIdMapTop.put(HomePageIndex.CHAT, R.mipmap.threexdjy_home_page_bg_top_chat);
                pageBgResIdMapTop.put(HomePageIndex.MINE, AppUtils.getImageId("threexdjy_my_bg_top_view"));
                pageBgResIdMapTop.put(HomePageIndex.DATING, R.mipmap.threexdjy_home_page_bg_top_chat);
                break;
            case UI12:
            case UI13:
            case UI14:
            case UI4:
            case UI6:
            case UI17:
            case UI19:
            case UI21:
            case UI23:
            case UI24:
            case UI25:
            case UI26:
                pageBgResIdMapTop.put(HomePageIndex.DYNAMIC, R.mipmap.threexdjy_home_page_bg_top_dynamic);
                pageBgResIdMapTop.put(HomePageIndex.CHAT, R.mipmap.threexdjy_home_page_bg_top_dynamic);
                pageBgResIdMapTop.put(HomePageIndex.MINE, AppUtils.getImageId("threexdjy_my_bg_top_view"));
                pageBgResIdMapTop.put(HomePageIndex.DATING, R.mipmap.threexdjy_home_page_bg_top_dynamic);
                break;
            case UI10:
                pageBgResIdMapTop.put(HomePageIndex.DYNAMIC, R.mipmap.threexdjy_home_page_bg_top_dynamic);
                pageBgResIdMapTop.put(HomePageIndex.CHAT, R.mipmap.threexdjy_home_page_bg_top_dynamic);
                pageBgResIdMapTop.put(HomePageIndex.MINE, Color.parseColor("#F7F8FA"));
                pageBgResIdMapTop.put(HomePageIndex.DATING, R.mipmap.threexdjy_home_page_bg_top_dynamic);
                break;
            case UI18:
                pageBgResIdMapTop.put(HomePageIndex.DYNAMIC, R.mipmap.threexdjy_home_page_bg_top_dynamic);
                pageBgResIdMapTop.put(HomePageIndex.CHAT, R.mipmap.threexdjy_home_page_bg_top_dynamic);
                pageBgResIdMapTop.put(HomePageIndex.MINE, Color.parseColor("#FFFFFF"));
                pageBgResIdMapTop.put(HomePageIndex.DATING, R.mipmap.threexdjy_home_page_bg_top_dynamic);
                break;
            case UI11:
                pageBgResIdMapTop.put(HomePageIndex.DYNAMIC, R.mipmap.threexdjy_home_page_bg_top_recommend);
                pageBgResIdMapTop.put(HomePageIndex.CHAT, R.mipmap.threexdjy_home_page_bg_top_chat);
                pageBgResIdMapTop.put(HomePageIndex.MINE, Color.parseColor("#F5F0FF"));
                pageBgResIdMapTop.put(HomePageIndex.DATING, R.mipmap.threexdjy_live_page_top_bg);
                break;
            case UI15:
                pageBgResIdMapTop.put(HomePageIndex.DYNAMIC, R.mipmap.threexdjy_home_page_bg_top_dynamic);
                pageBgResIdMapTop.put(HomePageIndex.CHAT, R.mipmap.threexdjy_home_page_bg_top_recommend);
                pageBgResIdMapTop.put(HomePageIndex.MINE, R.mipmap.threexdjy_home_page_bg_top_recommend);
                pageBgResIdMapTop.put(HomePageIndex.DATING, R.mipmap.threexdjy_home_page_bg_top_recommend);
                break;
            default:
                pageBgResIdMapTop.put(HomePageIndex.DYNAMIC, R.mipmap.threexdjy_home_page_bg_top_dynamic);
                pageBgResIdMapTop.put(HomePageIndex.CHAT, R.mipmap.threexdjy_home_page_bg_top_chat);
                pageBgResIdMapTop.put(HomePageIndex.MINE, AppUtils.getImageId("threexdjy_my_bg_top_view"));
                pageBgResIdMapTop.put(HomePageIndex.DATING, R.mipmap.threexdjy_live_page_top_bg);
                break;
        }

        // Middle background layer, read through getPageBgTopResIdMapBottom. Each entry is -1, 0, a
        // parsed colour or an image id from getImageId, and the getter passes it back unchanged.
        // UI1 and UI18 share one set, as do UI6 and UI17, UI9 and UI15, and UI25 and UI26 (all
        // -1).
        switch (appUiType) {
            case UI1:
            case UI18:
                pageBgTopResIdMapBottom.put(HomePageIndex.DYNAMIC, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.CHAT, 0);
                pageBgTopResIdMapBottom.put(HomePageIndex.MINE, Color.parseColor("#F5F5F5"));
                pageBgTopResIdMapBottom.put(HomePageIndex.DATING, -1);
                break;
            case UI2:
                pageBgTopResIdMapBottom.put(HomePageIndex.DYNAMIC, Color.parseColor("#F6F6F6"));
                pageBgTopResIdMapBottom.put(HomePageIndex.CHAT, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.MINE, Color.parseColor("#F8F8F8"));
                pageBgTopResIdMapBottom.put(HomePageIndex.DATING, -1);
                break;
            case UI3:
                pageBgTopResIdMapBottom.put(HomePageIndex.DYNAMIC, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.CHAT, 0);
                pageBgTopResIdMapBottom.put(HomePageIndex.MINE, Color.parseColor("#F7F7F7"));
                pageBgTopResIdMapBottom.put(HomePageIndex.DATING, -1);
                break;
            case UI4:
                pageBgTopResIdMapBottom.put(HomePageIndex.DYNAMIC, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.CHAT, 0);
                pageBgTopResIdMapBottom.put(HomePageIndex.MINE, Color.parseColor("#F6F6F6"));
                pageBgTopResIdMapBottom.put(HomePageIndex.DATING, -1);
                break;
            case UI6:
            case UI17:
                pageBgTopResIdMapBottom.put(HomePageIndex.DYNAMIC, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.CHAT, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.MINE, Color.parseColor("#F8F8F8"));
                pageBgTopResIdMapBottom.put(HomePageIndex.DATING, -1);
                break;
            case UI10:
                pageBgTopResIdMapBottom.put(HomePageIndex.DYNAMIC, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.CHAT, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.MINE, Color.parseColor("#F7F8FA"));
                pageBgTopResIdMapBottom.put(HomePageIndex.DATING, -1);
                break;
            case UI11:
                pageBgTopResIdMapBottom.put(HomePageIndex.DYNAMIC, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.CHAT, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.MINE, Color.parseColor("#F5F0FF"));
                pageBgTopResIdMapBottom.put(HomePageIndex.DATING, -1);
                break;
            case UI12:
            case UI13:
            case UI14:
            case UI21:
                pageBgTopResIdMapBottom.put(HomePageIndex.DYNAMIC, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.CHAT, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.MINE, AppUtils.getImageId("threexdjy_my_bg_bottom_view"));
                pageBgTopResIdMapBottom.put(HomePageIndex.DATING, -1);
                break;
            case UI16:
                pageBgTopResIdMapBottom.put(HomePageIndex.DYNAMIC, Color.parseColor("#F4F4F4"));
                pageBgTopResIdMapBottom.put(HomePageIndex.CHAT, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.MINE, AppUtils.getImageId("threexdjy_my_bg_bottom_view"));
                pageBgTopResIdMapBottom.put(HomePageIndex.DATING, -1);
                break;
            case UI9:
            case UI15:
                pageBgTopResIdMapBottom.put(HomePageIndex.DYNAMIC, Color.parseColor("#F4F4F4"));
                pageBgTopResIdMapBottom.put(HomePageIndex.CHAT, 0);
                pageBgTopResIdMapBottom.put(HomePageIndex.MINE, Color.parseColor("#F6F6F6"));
                pageBgTopResIdMapBottom.put(HomePageIndex.DATING, Color.parseColor("#F6F6F6"));
                break;
            case UI20:
                pageBgTopResIdMapBottom.put(HomePageIndex.DYNAMIC, Color.parseColor("#F3F4F7"));
                pageBgTopResIdMapBottom.put(HomePageIndex.CHAT, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.MINE, Color.parseColor("#F3F4F7"));
                pageBgTopResIdMapBottom.put(HomePageIndex.DATING, Color.parseColor("#F3F4F7"));
                break;
            case UI23:
                pageBgTopResIdMapBottom.put(HomePageIndex.DYNAMIC, Color.parseColor("#F6F7F8"));
                pageBgTopResIdMapBottom.put(HomePageIndex.CHAT, Color.parseColor("#F6F7F8"));
                pageBgTopResIdMapBottom.put(HomePageIndex.MINE, Color.parseColor("#F6F7F8"));
                pageBgTopResIdMapBottom.put(HomePageIndex.DATING, Color.parseColor("#F6F7F8"));
                break;
            case UI24:
                pageBgTopResIdMapBottom.put(HomePageIndex.DYNAMIC, Color.parseColor("#FFFFFF"));
                pageBgTopResIdMapBottom.put(HomePageIndex.CHAT, Color.parseColor("#FFFFFF"));
                pageBgTopResIdMapBottom.put(HomePageIndex.MINE, Color.parseColor("#F3F4F8"));
                pageBgTopResIdMapBottom.put(HomePageIndex.DATING, Color.parseColor("#FFFFFF"));
                break;
            case UI19:
                pageBgTopResIdMapBottom.put(HomePageIndex.DYNAMIC, Color.parseColor("#1E1B28"));
                pageBgTopResIdMapBottom.put(HomePageIndex.CHAT, Color.parseColor("#1E1B28"));
                pageBgTopResIdMapBottom.put(HomePageIndex.MINE, Color.parseColor("#1E1B28"));
                pageBgTopResIdMapBottom.put(HomePageIndex.DATING, Color.parseColor("#1E1B28"));
                break;
            case UI25:
            case UI26:
                pageBgTopResIdMapBottom.put(HomePageIndex.DYNAMIC, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.CHAT, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.MINE, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.DATING, -1);
                break;
            default:
                pageBgTopResIdMapBottom.put(HomePageIndex.DYNAMIC, -1);
                pageBgTopResIdMapBottom.put(HomePageIndex.CHAT, 0);
                pageBgTopResIdMapBottom.put(HomePageIndex.MINE, Color.parseColor("#F8F9FB"));
                pageBgTopResIdMapBottom.put(HomePageIndex.DATING, -1);
                break;
        }


        // Only UI15, UI16 and UI9 get real colours in the bottom layer. Every other type stores -1
        // for all four pages, which the getter returns exactly as it would for an unknown key.
        switch (appUiType) {
            case UI15:
            case UI16:
            case UI9:
                pageBgResIdMapBottom.put(HomePageIndex.DYNAMIC, Color.parseColor("#F4F4F4"));
                pageBgResIdMapBottom.put(HomePageIndex.CHAT, Color.parseColor("#F6F6F6"));
                pageBgResIdMapBottom.put(HomePageIndex.MINE, Color.parseColor("#F6F6F6"));
                pageBgResIdMapBottom.put(HomePageIndex.DATING, Color.parseColor("#F6F6F6"));
                break;
            default:
                pageBgResIdMapBottom.put(HomePageIndex.DYNAMIC, -1);
                pageBgResIdMapBottom.put(HomePageIndex.CHAT, -1);
                pageBgResIdMapBottom.put(HomePageIndex.MINE, -1);
                pageBgResIdMapBottom.put(HomePageIndex.DATING, -1);
                break;
        }
    }

    /**
     * Returns null until a URL has been set.
     */
    public static String getBottomTabBgUrl() {
        return bottomTabBgUrl;
    }

    public static void setBottomTabBgUrl(String bottomTabBgUrl) {
        HomePageData.bottomTabBgUrl = bottomTabBgUrl;
    }

    /**
     * Returns the live list, so changes made by a caller persist in this class.
     */
    public static List<String> getBottomIconListUncheck() {
        return bottomIconListUncheck;
    }

    public static List<String> getBottomIconListCheck() {
        return bottomIconListCheck;
    }

    /**
     * Clears the page-bound state. It resets the tab-click flag, the pager adapter and three
     * callbacks, and it destroys and then removes every cached fragment. pageRef,
     * currentPageIndex, notifyCallback, finishHomePageCallback, refreshUnReadViewTask and all tab
     * and background configuration are left as they are, so they carry over to the next home page.
     */
    public static void recycle() {
        clickHomeTab = false;
        pagerAdapter = null;
        // A second call finds an empty list and does nothing, because the size check skips the
        // loop.
        resetFragmentList();
        recommendCallback = null;
        nearbyCallback = null;
        newcomerCallback = null;
    }

    public static Callback getFinishHomePageCallback() {
        return finishHomePageCallback;
    }

    public static Callback getNotifyCallback() {
        return notifyCallback;
    }

    public static void setClickHomeTab(boolean clickTab) {
        HomePageData.clickHomeTab = clickTab;
    }

    public static String getBottomMenuNameColorCheck() {
        return bottomMenuNameColorCheck;
    }

    /**
     * Replaces the colour the static block chose for the rest of the process; recycle does not
     * restore it.
     */
    public static void setBottomMenuNameColorCheck(String color) {
        bottomMenuNameColorCheck = color;
    }

    public static void setBottomMenuNameColorUnCheck(String color) {
        bottomMenuNameColorUnCheck = color;
    }

    public static String getBottomMenuNameColorUnCheck() {
        return bottomMenuNameColorUnCheck;
    }

    /**
     * Returns the cached activity only when pageRef is set, its referent has not been collected
     * and AppUtils.isPageFinish reports it as not finished. Otherwise it returns null, so every
     * caller must check for null.
     */
    public static HomePage getPage() {
        if (null != pageRef) {
            HomePage page = pageRef.get();
            if (!AppUtils.isPageFinish(page)) {
                return page;
            }
        }
        return null;
    }

    /**
     * The old reference is cleared before the new one is stored, so a page that a newer one
     * replaced can no longer be reached through this class.
     */
    public static void cacheHomePage(HomePage page) {
        if (pageRef != null) {
            pageRef.clear();
        }
        pageRef = new SoftReference<>(page);
    }

    public static HomePageIndex getCurrentPageIndex() {
        return currentPageIndex;
    }

    /**
     * Changing the index also resets clickHomeTab, so a tap flag never carries over a page change.
     */
    public static void setCurrentPageIndex(HomePageIndex index) {
        clickHomeTab = false;
        currentPageIndex = index;
    }

    /**
     * Returns the stored int, or -1 when the key is absent or maps to null; the cast unboxes the
     * stored Integer. For example, with UI11 and DATING it returns the live_page_top_bg mipmap id,
     * and with UI10 and MINE it returns the int from Color.parseColor("#F7F8FA").
     */
    public static int getPageBgResIdMapTop(HomePageIndex index) {
        if (pageBgResIdMapTop.containsKey(index)) {
            Object object = pageBgResIdMapTop.get(index);
            if (object != null) {
                return (int) object;
            }
        }
        return -1;
    }

    /**
     * Follows the same lookup as the top table. A stored 0 is a real entry and is returned as 0:
     * with UI3 and CHAT the result is 0, not -1.
     */
    public static int getPageBgTopResIdMapBottom(HomePageIndex index) {
        if (pageBgTopResIdMapBottom.containsKey(index)) {
            Object object = pageBgTopResIdMapBottom.get(index);
            if (object != null) {
                return (int) object;
            }
        }
        return -1;
    }

    /**
     * Empty for every UI type outside the five listed in the static block.
     */
    public static List<String> getBottomMenuSvgaList() {
        return bottomMenuSvgaList;
    }

    public static List<String> getBottomMenuNameList() {
        return bottomMenuNameList;
    }

    public static List<Integer> getBottomResIdListUncheck() {
        return bottomResIdListUncheck;
    }

    public static List<Integer> getBottomResIdListCheck() {
        return bottomResIdListCheck;
    }

    /**
     * Returns the same list that addFragment and resetFragmentList modify.
     */
    public static List<Fragment> getFragmentList() {
        return fragmentList;
    }

    /**
     * Appends without checking for duplicates. A fragment added twice appears twice and has
     * onDestroy called twice on reset.
     */
    public static void addFragment(Fragment fragment) {
        fragmentList.add(fragment);
    }

    /**
     * Calls onDestroy directly on every fragment in list order, then empties the list. The list
     * object itself is kept, so references already obtained from getFragmentList stay valid and
     * then see an empty list.
     */
    public static void resetFragmentList() {
        if (fragmentList.size() > 0) {
            for (Fragment fragment : fragmentList) {
                fragment.onDestroy();
            }
            fragmentList.clear();
        }
    }

    public static MyPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    /**
     * Stores the adapter until it is replaced here or recycle sets it to null.
     */
    public static void setPagerAdapter(MyPagerAdapter adapter) {
        pagerAdapter = adapter;
    }

    public static Runnable getRefreshUnReadViewTask() {
        return refreshUnReadViewTask;
    }

    public static Callback getRecommendCallback() {
        return recommendCallback;
    }

    public static Callback getNearbyCallback() {
        return nearbyCallback;
    }

    public static Callback getNewcomerCallback() {
        return newcomerCallback;
    }

    /**
     * Looks up the bottom layer the same way as the other tables. For example, UI9 with DYNAMIC
     * gives Color.parseColor("#F4F4F4"), while UI5 gets -1 for every page.
     */
    public static int getPageBgResIdMapBottom(HomePageIndex index) {
        if (pageBgResIdMapBottom.containsKey(index)) {
            Object object = pageBgResIdMapBottom.get(index);
            if (object != null) {
                return (int) object;
            }
        }
        return -1;
    }

    /**
     * Resolves the page through getPage, checks it again with isPageFinish and forwards to the
     * page's own accessor, returning null otherwise. The result belongs to the page that is live
     * at call time, so a value fetched earlier may belong to a page that has since finished.
     */
    public static TvWallHelper getTvWallHelper() {
        HomePage page = getPage();
        if (!AppUtils.isPageFinish(page)) {
            return page.getTvWallHelper();
        }
        return null;
    }

    /**
     * Returns null whenever no live home page is cached, following the same guard as the other
     * helpers.
     */
    public static HomePagePresenter getPresenter() {
        HomePage page = getPage();
        if (!AppUtils.isPageFinish(page)) {
            return page.getPresenter();
        }
        return null;
    }

    /**
     * Checked against the current page on every call; nothing is cached in this class.
     */
    public static HomeInitHelper getHomeInitHelper() {
        HomePage page = getPage();
        if (!AppUtils.isPageFinish(page)) {
            return page.getHomeInitHelper();
        }
        return null;
    }

    /**
     * Returns the float screen helper of the live page, or null after the page finishes or is
     * collected.
     */
    public static HomePageFloatScreenHelper getFloatScreenHelper() {
        HomePage page = getPage();
        if (!AppUtils.isPageFinish(page)) {
            return page.getFloatScreenHelper();
        }
        return null;
    }

    /**
     * Returns null when getPage finds no live page, so daily-sign callers must check for null.
     */
    public static DailySignHelper getDailySign() {
        HomePage page = getPage();
        if (!AppUtils.isPageFinish(page)) {
            return page.getDailySignHelper();
        }
        return null;
    }

    /**
     * Returns the live page's red-package helper, or null when there is no live page.
     */
    public static CashRedPackageHelper getCashRedPackageHelper() {
        HomePage page = getPage();
        if (!AppUtils.isPageFinish(page)) {
            return page.getCashRedPackageHelper();
        }
        return null;
    }

    /**
     * Forwards to the live page's guide dialog presenter and returns null without one.
     */
    public static GuideDialogPre getGuidePre() {
        HomePage page = getPage();
        if (!AppUtils.isPageFinish(page)) {
            return page.getGuideDialogPre();
        }
        return null;
    }

    /**
     * Uses the same guard as the helpers above, returning the family presenter only while the home
     * page is alive.
     */
    public static FamilyHomePresenter getFamilyPresenter() {
        HomePage page = getPage();
        if (!AppUtils.isPageFinish(page)) {
            return page.getFamilyPresenter();
        }
        return null;
    }
}
