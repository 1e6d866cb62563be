/*
 * Runs the home-screen dialog chain and the per-tab dialog entry points. show() returns early if
 * the current activity is finishing, if a dialog step is pending, or on the first check of the
 * push-permission state. Otherwise it runs the teenager-mode and update checks, then a one-time
 * position permission dialog. It then hands off to the male or female chain according to the
 * stored sex value. showLive, showMine and showMessage are separate entries for their tabs and do
 * not touch the showingDialog flag.
 */
package zyxd.fish.live.manager;

import android.app.Activity;

import com.callenia.baselibrary.bean.MyTabRes;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.MMKVCommonKey;
import com.callenia.baselibrary.utils.MMKVCommonUtils;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.daltavia.module_fate.dialog.FatePositionPermissionsDialog;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.dialog.NoticePermissionsDialog;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;

/**
 * 不区分男女
 */
public abstract class HomeDialog {

    public static void show() {

        Activity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity)) {
            return;
        }

        //拦截器当前正在展示其他弹窗，直接拦截
        if (HomeDialogData.showingDialog) {
            return;
        }
        // When the state is 0, it is moved to 2 and this call ends without showing any dialog. A
        // later call that finds the state still at 2 goes on to the chain.
        if (CacheData3.INSTANCE.getApplyPushPermissionState() == 0) {
            CacheData3.INSTANCE.setApplyPushPermissionState(2);
            return;
        }
        HomeDialogManager homeDialogManager = new HomeDialogManager();
        if (ConfigValue.showTeenagerFirst()) {//防沉迷弹窗展示在更新弹窗之前
            // When teenager mode goes first, the update check runs only inside its callback. Both
            // paths end at the position permission dialog, and every callback result is ignored.
            homeDialogManager.teenagerModel(activity, result -> homeDialogManager.checkUpdate(activity, result1 -> showPositionPermissionsDialog(activity)));
        } else {//防沉迷弹窗不在此处展示，只检查更新
            homeDialogManager.checkUpdate(activity, result -> showPositionPermissionsDialog(activity));
        }
    }

    private static void showPositionPermissionsDialog(Activity activity) {
        // The lambda returns null because the callback is a Kotlin function type returning Unit;
        // the chain continues only when this callback runs.
        FatePositionPermissionsDialog.showOnce(activity, () -> {
            showHomeDialog(activity);
            return null;
        });
    }

    private static void showHomeDialog(Activity activity) {
        // The default of -1 applies when no sex is stored. Any value other than 0 or 1, including
        // that default, starts no gender chain.
        int sex = MMKVCommonUtils.INSTANCE.getInt(MMKVCommonKey.KEY_USER_SEX, -1);
        if (sex == 0) {//女
            showOneTabWoman(activity);
        } else if (sex == 1) {
            showOneTabMan(activity);
        }
    }

    private static void showOneTabMan(Activity activity) {
        HomeDialogBoy.showNewbieGiftDialog(activity);
    }

    private static void showOneTabWoman(Activity activity) {
        HomeDialogGirl.showNewbieGiftDialog(activity);
    }


    public static void showDynamic(Activity activity) {
        HomeDynamicDialogBoy.showRewardTip(activity);
    }

//-----------------------------------------------------------------------以上是首页弹窗，以下是独立tab---------------------------------------------//

    public static void showLive(Activity activity) {
        // 此处拦截器仅仅判断是否需要弹更新和防沉迷模式,更新后续不处理
        HomeDialogManager homeDialogManager = new HomeDialogManager();
        // Here the update check runs first and teenager mode second. The empty teenager callback
        // ends the chain, so nothing follows.
        homeDialogManager.checkUpdate(activity, result -> {
            HomeDialogManager homeDialogManager1 = new HomeDialogManager();
            homeDialogManager1.teenagerModel(activity, result12 -> {

            });
        });
    }

    /**
     * 我的页面独立tab拦截器管理
     */
    public static void showMine(Activity activity) {
        RequestManager.myTab(new RequestBack() {
            @Override
            public void onSuccess(Object data, String message, int code,int dataPage) {
                super.onSuccess(data, message, code,dataPage);
                // Nothing is shown if the request fails or returns anything other than a MyTabRes.
                // Here sex comes from CacheData, not the MMKV key used by showHomeDialog, and
                // every non-zero value takes the sign-in branch.
                if (data instanceof MyTabRes) {
                    MyTabRes myTabRes = (MyTabRes) data;
                    if (CacheData.INSTANCE.getMSex() == 0) {
                        //独立tab-我的页面女神用户打赏小费弹窗
                        HomeMineDialog.showRewardTip(activity, myTabRes);
                    } else {
                        //独立tab-我的页面每日签到拦截器
                        HomeMineDialog.showSignDialog(activity, myTabRes);
                    }
                }
            }
        });

    }

    /**
     * 消息独立tab拦截器管理
     */
    public static void showMessage(Activity activity) {
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        // The notice permission dialog always comes first. Only sex 0 gets the official chat
        // dialog in its callback; for other values the callback just returns.
        NoticePermissionsDialog.Companion.show(activity, () -> {
            if (CacheData.INSTANCE.getMSex() == 0) {
                //独立tab-消息页面女神小秘书消息弹窗拦截器
                HomeChatMsgDialog.showOfficialChatDialog(activity);
            }
            return null;
        });

    }
}
