/*
 * Runs the male home dialog chain, where each step starts the next from its callback. The order is
 * newbie gift, family activity, then either the comeback gift directly or the location permission
 * step followed by the web dialog. After that come the comeback gift, daily hello, advertisement
 * and the return gift package. Every step except the web dialog and the final trigger sets
 * HomeDialogData.showingDialog to true and clears it in its callback. The web dialog step polls
 * every two seconds until home init data and a live home page are ready.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.callenia.baselibrary.bean.switchConfigRes;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.ui.activity.HomePage;
import zyxd.fish.live.ui.activity.HomePagePresenter;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.HomeInit;
import zyxd.fish.live.utils.HomeInitHelper;
import zyxd.fish.live.web.HtmlTaskDialogWeb;

/**
 * 男性用户首页弹窗管理类
 */
public abstract class HomeDialogBoy {

    /**
     * 一：新人礼包
     */
    public static void showNewbieGiftDialog(Activity activity) {
        // The flag is raised before the check so HomeDialog.show() is blocked while this step is
        // pending; the callback lowers it before moving on.
        HomeDialogData.showingDialog = true;
        HomeDialogManager.checkAndShowNewbieGiftDialog(activity, "HomeDialogBoy", () -> {
            HomeDialogData.showingDialog = false;
            showFamilyActivityDialog(activity);
        });
    }


    /**
     * 二：拉新弹窗--家族活动弹窗
     */
    public static void showFamilyActivityDialog(Activity activity) {
        HomeDialogData.showingDialog = true;
        HomeDialogManager.checkAndShowFamilyActivityDialog(activity, "HomeDialogBoy", () -> {
            HomeDialogData.showingDialog = false;
            // When showOpenLocationRemind() is true, the location and web dialog steps are skipped
            // and the chain jumps straight to the comeback gift.
            if (InitConfig.showOpenLocationRemind()) {
                showReComebackGift(activity);
            } else {
                applyPermissionLocation(activity);
            }
        });
    }

    /**
     * 四：首页网页弹窗
     */
    private static void showHtmlWebDialog() {
        // Both values are plain date strings, for example "2024-05-01" on both sides, so a web
        // dialog already recorded for today is skipped. The chain then goes on with the home page
        // from HomePageData rather than a passed activity.
        String nowTime = AppUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
        String oldTime = SpUtils2.INSTANCE.getString(SpKey.KEY_WEB_DIALOG_HOME, "");
        if (TextUtils.equals(nowTime, oldTime)) {

            // 如果今日已经请求显示过对话框，则不再显示
            showReComebackGift(HomePageData.getPage());//跳转下一个弹窗
            return;
        }

        HomeInitHelper homeInitHelper = HomePageData.getHomeInitHelper();
        switchConfigRes res = HomeInit.getInitInfo();
        // The dialog needs an initialised helper and non-null init info. Otherwise the else branch
        // re-runs this method every two seconds with no retry limit.
        if (homeInitHelper != null && homeInitHelper.getHasInit() && res != null) {
            String loadUrl = res.getA1();
            // An empty URL from getA1() means there is no web dialog to show, so the chain moves
            // on at once.
            if (TextUtils.isEmpty(loadUrl)) {
                showReComebackGift(HomePageData.getPage());//跳转下一个弹窗
                return;
            }
            HomePage activity = HomePageData.getPage();
            // If the home page is null or finishing, the whole check is retried two seconds later,
            // including the date test.
            if (AppUtils.isPageFinish(activity) ) {
                ZyBaseAgent.HANDLER.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showHtmlWebDialog();
                    }
                }, 2000);
                return;
            }
            HtmlTaskDialogWeb taskDialogWeb = activity.getHtmlTaskHelper();
            taskDialogWeb.initWebView(loadUrl);
            // Only closing the web dialog advances the chain, so the next step waits for the user.
            // The dialog itself is shown one second after the web view is given the URL.
            taskDialogWeb.setCloseCallback(() -> {
                showReComebackGift(HomePageData.getPage());//跳转下一个弹窗
            });
            ZyBaseAgent.HANDLER.postDelayed(new Runnable() {
                @Override
                public void run() {
                    taskDialogWeb.show("", loadUrl);//弹窗展示
                }
            }, 1000);
        } else {
            ZyBaseAgent.HANDLER.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showHtmlWebDialog();
                }
            }, 2000);
        }
    }

    /**
     * 三：定位授权弹窗---全局引导弹窗--获取定位引导弹窗
     */
    public static void applyPermissionLocation(Activity activity) {
        HomeDialogData.showingDialog = true;
        new HomeDialogManager().applyPermissionLocation(result -> {
            HomeDialogData.showingDialog = false;
            // Result 0 means permission is already held; location is reported only when auto-check
            // is on and a presenter exists. Every result, including 0, continues to the web
            // dialog.
            if (result == 0) { // 已经有定位权限,自动开始定位,上报并请求本地推荐
                if (ConfigValue.autoCheckLocation()) {
                    HomePagePresenter mPresenter = HomePageData.getPresenter();
                    if (mPresenter != null) {
                        mPresenter.reportLocation();
                    }
                }
            }
            showHtmlWebDialog();//跳转下一个弹窗
        });
    }


    /**
     * 五：回归礼相关弹窗判断
     */
    public static void showReComebackGift(Activity activity) {
        HomeDialogData.showingDialog = true;
        new HomeDialogManager().reComebackGift(activity, result -> {
            HomeDialogData.showingDialog = false;
            showDailyHello(activity);//跳转下一个弹窗
        });
    }


    /**
     * 六：每日一跳弹窗--日常打招呼弹窗
     */
    public static void showDailyHello(Activity activity) {
        HomeDialogData.showingDialog = true;
        new HomeDialogManager().showDailyHello(activity, result -> {
            HomeDialogData.showingDialog = false;
            advertisement(activity);//跳转下一个弹窗
        });
    }

    /**
     * 七：广告栏判断
     */
    private static void advertisement(Activity activity) {
        HomeDialogData.showingDialog = true;
        new HomeDialogManager().advertisement(activity, result -> {
            HomeDialogData.showingDialog = false;
            triggerUserGiftPackage(activity);
        });
    }


    private static void triggerUserGiftPackage(Activity activity) {
        // The gift pack is triggered only for a HomePage activity; for any other activity the
        // chain simply ends here.
        if (activity instanceof HomePage) {
            ((HomePage) activity).getReturnGiftPackHelper().triggerUserGiftPackage();
        }
    }
}
