/*
 * Runs the female home dialog chain, where each step starts the next from its callback. The order
 * is newbie gift, family activity, new-user red packet, location permission, floating-window
 * permission and web dialog. Next comes a verification ladder: real person, then real name and
 * phone only for specific results, then the new-user guide. After that come advertisement, speed
 * match and the return gift package. Any verification result that does not lead further in the
 * ladder skips straight to advertisement. Most steps set HomeDialogData.showingDialog while
 * pending and clear it in their callback, which blocks HomeDialog.show() in the meantime. The red
 * packet and web dialog steps poll every two seconds until their init data is ready.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.bean.CashRedPackageRepo;
import com.callenia.baselibrary.bean.switchConfigRes;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.helper.SwitchHelper;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.daltavia.module_fate.helper.FateGuideNewHelper;

import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.dialog.RedPackageDialog;
import zyxd.fish.live.ui.activity.HomePage;
import zyxd.fish.live.ui.activity.HomePagePresenter;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.CashRedPackageHelper;
import zyxd.fish.live.utils.HomeInit;
import zyxd.fish.live.utils.HomeInitHelper;
import zyxd.fish.live.web.HtmlTaskDialogWeb;

/**
 * 女神首页弹窗管理类
 */
public abstract class HomeDialogGirl {

    /**
     * 一：新人礼包
     */
    public static void showNewbieGiftDialog(Activity activity) {
        HomeDialogData.showingDialog = true;
        // The flag is raised before the check so HomeDialog.show() is blocked while this step is
        // pending; the callback lowers it before moving on.
        HomeDialogManager.checkAndShowNewbieGiftDialog(activity, "HomeDialogGirl", () -> {
            HomeDialogData.showingDialog = false;
            showNewUserRedPacketDialog(activity);
        });
    }


    /**
     * 二：拉新弹窗--家族活动弹窗，之后是新人红包弹窗-女神
     */

    public static void showNewUserRedPacketDialog(Activity activity) {
        HomeDialogData.showingDialog = true;
        // Despite the method name, this step shows the family activity dialog. The red packet
        // check only runs afterwards, from its callback.
        HomeDialogManager.checkAndShowFamilyActivityDialog(activity, "HomeDialogGirl", () -> {
            HomeDialogData.showingDialog = false;
            showNewUserRedPacketDialogInternal(activity);
        });
    }

    /**
     * Polls every two seconds until the home init helper exists and has initialised. After that,
     * every case that cannot show a red packet goes straight to the location step, so the chain is
     * never left stalled by a missing value.
     */
    private static void showNewUserRedPacketDialogInternal(Activity activity) {
        try {
            HomeInitHelper homeInitHelper = HomePageData.getHomeInitHelper();
            if (homeInitHelper == null) {
                ZyBaseAgent.HANDLER.postDelayed(() -> {
                    showNewUserRedPacketDialogInternal(activity);
                }, 2000);
                return;
            } else {
                if (!homeInitHelper.getHasInit()) {
                    ZyBaseAgent.HANDLER.postDelayed(() -> {
                        showNewUserRedPacketDialogInternal(activity);
                    }, 2000);
                    return;
                }
            }

            // When getHomeInit() is null the red packet is skipped and the chain moves on to the
            // location stage.
            if (SwitchHelper.INSTANCE.getHomeInit() == null) {
                HomeDialogGirl.applyPermissionLocation(activity);
                return;
            }

            boolean isGet = SwitchHelper.INSTANCE.getIsGetWindowInfo();
            if (!isGet) {
                HomeDialogGirl.applyPermissionLocation(activity);
                return;
            }

            // The stored value is a "yyyy-MM-dd" date string, so a red packet already recorded for
            // today, for example "2024-05-01" on both sides, is not shown again.
            String nowTime = AppUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
            String oldTime = SpUtils2.INSTANCE.getString(SpKey.KEY_NEW_USER_RED_PACKET, "");
            if (TextUtils.equals(nowTime, oldTime)) {
                // 如果今日已经请求显示过对话框，则不再显示
                HomeDialogGirl.applyPermissionLocation(activity);
                return;
            }

            CashRedPackageHelper cashRedPackageHelper = HomePageData.getCashRedPackageHelper();
            // This helper is polled separately, at the same two-second interval, because its data
            // can arrive after the home init.
            if (cashRedPackageHelper == null || !cashRedPackageHelper.getHasInit()) {
                ZyBaseAgent.HANDLER.postDelayed(() -> {
                    showNewUserRedPacketDialogInternal(activity);
                }, 2000);
                return;
            }

            CashRedPackageRepo cashRedPackageRepo = cashRedPackageHelper.getCashRedPackageInfo();
            if (cashRedPackageRepo == null) {
                HomeDialogGirl.applyPermissionLocation(activity);
                return;
            }
            // A config that is present but disabled is treated like a missing one and skips to the
            // location step.
            if (!cashRedPackageRepo.getEnabled()) {
                HomeDialogGirl.applyPermissionLocation(activity);
                return;
            }

            // Today's date is saved before the dialog is created. This means any later pass on the
            // same day takes the skip branch, even if the dialog never closes normally.
            SpUtils2.INSTANCE.putString(SpKey.KEY_NEW_USER_RED_PACKET, AppUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd"));

            RedPackageDialog dialog = RedPackageDialog.Companion.newInstance(cashRedPackageRepo, type -> {
                // Only type 0 moves the chain on to the location step; for other types this
                // callback starts no further step.
                if (type == 0) {
                    HomeDialogGirl.applyPermissionLocation(activity);
                }
            }
            );
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "RedPackageDialog");

        } catch (NullPointerException e) {
            HomeDialogGirl.applyPermissionLocation(activity);
        }
    }

    /**
     * 三：定位授权弹窗---获取定位引导弹窗
     */
    public static void applyPermissionLocation(Activity activity) {
        HomeDialogData.showingDialog = true;
        new HomeDialogManager().applyPermissionLocation(result -> {
            HomeDialogData.showingDialog = false;
            // Result 0 means permission is already held; location is reported only when auto-check
            // is on and a presenter exists.
            if (result == 0) { // 已经有定位权限,自动开始定位,上报并请求本地推荐
                if (ConfigValue.autoCheckLocation()) {
                    HomePagePresenter mPresenter = HomePageData.getPresenter();
                    if (mPresenter != null) {
                        mPresenter.reportLocation();
                    }
                }
            } else {
                // Without permission, the first pass only flips the stored flag from true to false
                // and reports nothing. From the second pass on, the flag reads false and location
                // is reported through the presenter, if one exists.
                if (SpUtils2.INSTANCE.getBoolean(SpKey.KEY_IS_FIRST_UP_LOCATION, true)) { // 缓存一次
                    SpUtils2.INSTANCE.putBoolean(SpKey.KEY_IS_FIRST_UP_LOCATION, false);
                } else {
                    HomePagePresenter mPresenter = HomePageData.getPresenter();
                    if (mPresenter != null) {
                        mPresenter.reportLocation();
                    }
                }
            }
            applyPermissionWindowFloat(activity);//跳转下一个弹窗
        });
    }


    /**
     * 四：悬浮窗弹窗拦截器
     */
    public static void applyPermissionWindowFloat(Activity activity) {
        HomeDialogData.showingDialog = true;
        // Whatever the floating-window result is, the chain goes on to the web dialog.
        new HomeDialogManager().applyPermissionWindowFloat(activity, result -> {
            HomeDialogData.showingDialog = false;
            showHtmlWebDialog();//跳转下一个弹窗
        });
    }


    /**
     * 五：首页网页弹窗
     */
    private static void showHtmlWebDialog() {
        String nowTime = AppUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
        String oldTime = SpUtils2.INSTANCE.getString(SpKey.KEY_WEB_DIALOG_HOME, "");
        // The date comparison works as in the red packet step, using the web dialog key. A match
        // skips to real-person verification using the home page from HomePageData.
        if (TextUtils.equals(nowTime, oldTime)) {
            // 如果今日已经请求显示过对话框，则不再显示
            verifyRealPerson(HomePageData.getPage());//跳转下一个弹窗
            return;
        }
        HomeInitHelper homeInitHelper = HomePageData.getHomeInitHelper();
        switchConfigRes res = HomeInit.getInitInfo();
        // The dialog needs an initialised helper and non-null init info. Otherwise the else branch
        // retries every two seconds with no limit.
        if (homeInitHelper != null && homeInitHelper.getHasInit() && res != null) {
            String loadUrl = res.getA1();
            if (TextUtils.isEmpty(loadUrl)) {
                verifyRealPerson(HomePageData.getPage());//跳转下一个弹窗
                return;
            }
            HomePage activity = HomePageData.getPage();
            // A null or finishing home page restarts the whole check two seconds later, including
            // the date test.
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
            // Only closing the web dialog advances to verification. The dialog itself is shown one
            // second after the web view is loaded with the URL.
            taskDialogWeb.setCloseCallback(() -> {
                verifyRealPerson(HomePageData.getPage());//跳转下一个弹窗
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
     * 六：真人认证
     */
    public static void verifyRealPerson(Activity activity) {
        HomeDialogData.showingDialog = true;
        new HomeDialogManager().verifyRealPerson(activity, result -> {
            HomeDialogData.showingDialog = false;
            // Only result 3 leads to real-name verification; every other result skips the rest of
            // the ladder and goes to the advertisement.
            if (result == 3) {
                verifyRealName(activity);
            } else {//其他结果都跳转下一个弹窗
                advertisement(activity);
            }
        });
    }

    //7.实名认证
    public static void verifyRealName(Activity activity) {
        HomeDialogData.showingDialog = true;
        new HomeDialogManager().verifyRealName(activity, result -> {
            HomeDialogData.showingDialog = false;
            // Only result 4 leads to phone verification. Phone verification then always goes on to
            // the new-user guide, whatever its own result.
            if (result == 4) {
                verifyPhone(activity);
            } else {
                advertisement(activity);
            }
        });
    }

    //8.手机号认证
    public static void verifyPhone(Activity activity) {
        HomeDialogData.showingDialog = true;
        new HomeDialogManager().verifyPhone(activity, result -> {
            HomeDialogData.showingDialog = false;
            guideNewPeople(activity);
        });
    }

    //9.新手指引
    private static void guideNewPeople(Activity activity) {
        HomeDialogData.showingDialog = true;
        // The lambda returns null because the callback is a Kotlin function type returning Unit;
        // the flag is cleared only when the guide reports back.
        FateGuideNewHelper.INSTANCE.showDialog(activity, () -> {
            HomeDialogData.showingDialog = false;
            advertisement(activity);
            return null;
        });
    }

    //10.广告栏
    private static void advertisement(Activity activity) {
        HomeDialogData.showingDialog = true;
        new HomeDialogManager().advertisement(activity, result -> {
            HomeDialogData.showingDialog = false;
            showSpeedMatchDialog(activity);
        });
    }

    //11.极速匹配弹窗
    private static void showSpeedMatchDialog(Activity activity) {
        // This step does not raise showingDialog, and the success value is ignored, so the gift
        // pack trigger runs after any result.
        HomeDialogManager.showSpeedMatchDialog(new CallbackInt() {
            @Override
            public void onBack(int isSucc) {
                triggerUserGiftPackage(activity);
            }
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
