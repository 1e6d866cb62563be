/*
 * Decides, one popup at a time, which home-screen dialogs to show, and reports each outcome back
 * so a caller can move on to the next popup. Each public method checks its gate first: a persisted
 * date or flag (SpUtils2, MMKVCommonUtils), a process-wide cache (CacheData, CacheData3) or a
 * server switch (SwitchHelper). Only after that does it build the dialog. When data is not cached
 * yet, the method fetches it through TaskInit, AppUpdateInit, HomeInit or a presenter. It then
 * posts to ZyBaseAgent.HANDLER before building any view. Callback codes are chosen per method, and
 * the two static Runnable-based methods guard their finish action so it runs at most once.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.bean.FamilyGuideRepo;
import com.callenia.baselibrary.bean.MyTabRes;
import com.callenia.baselibrary.bean.ReComebackInfo;
import com.callenia.baselibrary.bean.RecommendJoinFamilyInfo;
import com.callenia.baselibrary.bean.VersionInfo;
import com.callenia.baselibrary.bean.banner;
import com.callenia.baselibrary.bean.bannerList;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.helper.SwitchHelper;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.MMKVCommonKey;
import com.callenia.baselibrary.utils.MMKVCommonUtils;
import com.callenia.baselibrary.utils.PermissionAgent;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.dialog.CommonWebDialog;
import com.open.hule.library.entity.AppUpdate;
import com.open.hule.library.utils.UpdateManager;
import com.zenvivik.jml.R;
import com.daltavia.frame.utils.ActivityUtils;
import com.daltavia.module_fate.dialog.FamilyActivityDialogFragment;
import com.daltavia.pins_common.base.BaseDialogFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.dialog.AvatarTipDialog;
import zyxd.fish.live.function.router.RouterFunction;
import zyxd.fish.live.function.speed_dating.dialog.SpeedDatingStartDialog;
import zyxd.fish.live.mvp.presenter.BannerListPre;
import zyxd.fish.live.page.YoungModelManager;
import zyxd.fish.live.ui.family.FamilyHomePresenter;
import zyxd.fish.live.ui.view.HomeNewRewardDialog;
import zyxd.fish.live.utils.AppUpdateInit;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.HomeInit;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.utils.TaskInit;

/**
 * 统一管理首页弹窗
 */
public class HomeDialogManager {
    private final String TAG = "HomeDialogManager_";

    /**
     * 权限检测
     * 检测位置权限
     */
    public void applyPermissionLocation(CallbackInt callbackInt) {
        // The activity comes from ZyBaseAgent, not from a parameter. If it is missing or
        // finishing, the method returns without invoking callbackInt at all.
        FragmentActivity mContext = ZyBaseAgent.getActivity();
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        InitConfig.isChangeOnePermission();
        // 每天只能显示一次
        //要使用纯天时间比较，只能存入年月日
        String currentDate = AppUtil.getDate(System.currentTimeMillis(), "yy-MM-dd");
        // The stored value is the day string of the last attempt, in "yy-MM-dd" form. A match
        // means the request already ran today, so the method reports 2 and skips it.
        String cachedDate = SpUtils2.INSTANCE.getString(SpKey.KEY_SHOW_LOCATION_TODAY_GIRL, "");
        if (TextUtils.equals(currentDate, cachedDate)) {
            if (callbackInt != null) {
                callbackInt.onBack(2);
            }
            return;
        }
        // Today's date is saved before the request runs. A denied, cancelled or config-disabled
        // attempt therefore still uses up today's chance.
        SpUtils2.INSTANCE.putString(SpKey.KEY_SHOW_LOCATION_TODAY_GIRL, currentDate);
        //回调结果
        CallbackInt permissionCallback = result -> {
            if (null != callbackInt) {
                if (result == 1) {
                    callbackInt.onBack(0);
                } else {
                    callbackInt.onBack(1);
                }
            }
        };
        // When automatic location checking is off, no request is made and the caller gets 1, the
        // same code as a non-1 permission result.
        if (ConfigValue.autoCheckLocation()) {
            PermissionAgent.request(mContext, permissionCallback, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        } else {
            if (null != callbackInt) {
                callbackInt.onBack(1);
            }
        }
    }

    /**
     * 每日签到
     *
     * @param callbackInt 回调
     */
    public void showDailySign(Activity activity, CallbackInt callbackInt) {

        // Delegates entirely to RouterFunction, which receives the callback unchanged and reports
        // the result itself.
        RouterFunction.showHomeSignInDialog(activity, callbackInt);

    }

    /**
     * 每日缘分
     */
    public void showDailyHello(Activity activity, CallbackInt callbackInt) {
        // 弹窗判断
        String date = AppUtils.getDate();
        // count is only read here, never written. While it stays above zero, the dialog shows on
        // every call regardless of the stored date.
        int count = SpUtils2.INSTANCE.getInt(SpKey.KEY_DAILY_SHOW_YUAN_FEN_COUNT, 0);
        String showDate = SpUtils2.INSTANCE.getString(SpKey.KEY_DAILY_SHOW_YUAN_FEN_DATE, "");
        // The popup shows when today's date is empty, differs from the stored show date, or count
        // is positive. Example: showDate equals today and count is 0, so the call skips and
        // reports 0.
        if ((TextUtils.isEmpty(date) || !TextUtils.equals(date, showDate)) || count > 0) {
            // 显示弹窗 统计
            CacheData3.INSTANCE.setShowDailyHello(true);
            // The previous helper is released before a new one is registered, so TodayFateManager
            // holds only the helper for this popup. The helper's call then receives the original
            // callback.
            TodayFateManager.release();
            TodayFateHelper helper = new TodayFateHelper();
            TodayFateManager.setHelper(helper);
            helper.getChatUpListMan(activity, 2, "首页弹窗", callbackInt);
        } else {
            // 跳过今日缘分
            if (null != callbackInt) {
                callbackInt.onBack(0);
            }
        }
    }

    /**
     * 检测青少年模式弹窗
     */
    public void teenagerModel(Activity activity, CallbackInt callbackInt) {
        // Delegates to a new YoungModelManager, which takes over the callback.
        new YoungModelManager().show(activity, callbackInt);
    }

    /**
     * 权限检测
     * 申请悬浮窗权限
     */
    public void applyPermissionWindowFloat(Activity activity, CallbackInt callback) {
        // There are three skip paths, and each reports 0: the switch is off, sex is 1, or overlay
        // permission is already granted. The explanation dialog appears only when none of them
        // applies.
        if (!HomeInit.isShowWindowFloat()) {
            if (null != callback) {
                callback.onBack(0);
            }
            return;
        }
        // 性别为 1 时，不配置这个功能
        final int sex = CacheData.INSTANCE.getMSex();
        if (sex == 1) {
            if (null != callback) {
                callback.onBack(0);
            }
            return;
        }
        // 悬浮窗权限判断是否有权限
        boolean isHas = Settings.canDrawOverlays(activity);
        if (isHas) {
            if (null != callback) {
                callback.onBack(0);
            }
            return;
        }
        // 弹出权限申请弹窗
        showApplyPermissionWindowFloat(activity, callback);
    }

    /**
     * 请求开启悬浮窗权限弹窗
     */
    private void showApplyPermissionWindowFloat(Activity activity, CallbackInt callback) {
        // The dialog is non-cancelable, so back or an outside tap cannot close it; btn_sure is the
        // only listener attached here.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setContentView(R.layout.threexdjy_dialog_home_quanxian)
                .setCancelable(false)
                .fromBottom(true)
                .create();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(view -> {
            try {
                dialog.dismiss();
                // Resets the shared HomeDialogData.showingDialog flag as the dialog closes.
                HomeDialogData.showingDialog = false;
                //申请悬浮窗权限
                String str = "package:com.zenvivik.jml";
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(str));
                activity.startActivityForResult(intent, 122);
                // The callback fires right after the settings screen launches, not when the user
                // returns. The popup chain continues whether or not permission is granted.
                callback.onBack(0);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onBack(0);
            }
        });
        // If show() throws, for example because the window is no longer valid, 0 is reported so
        // the chain does not wait forever.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onBack(0);
        }
    }

    /**
     * 广告弹窗
     *
     * @param callback 回调
     */
    public void advertisement(Activity activity, CallbackInt callback) {
        // 判断是否有缓存
        banner bean = HomeInit.getAdvertisement();
        // With no cached advert or no image URL, nothing is shown and the caller gets 0.
        if (null == bean || TextUtils.isEmpty(bean.getImg())) {
            if (null != callback) {
                callback.onBack(0);
            }
        } else {
            // 有广告活动 进行弹窗
            CacheData cache = CacheData.INSTANCE;
            // Both the stored timestamp and now are passed to AppUtil.isSameData as millisecond
            // strings. A positive stored time on the same day means the advert was already shown.
            long showQiXiTime = cache.getActivityQiXiValue();
            String now = String.valueOf(System.currentTimeMillis());
            if (showQiXiTime > 0 && AppUtil.isSameData(now, String.valueOf(showQiXiTime))) {
                // 表示已显示过
                if (null != callback) {
                    callback.onBack(0);
                }
                return;
            }
            // This flag is set just below, before FestivalManager runs, so any later call that
            // sees it skips with 0.
            if (cache.getActivityQiXiShow()) {
                if (null != callback) {
                    callback.onBack(0);
                }
                return;
            }
            // The image and jump URL are placed in CacheData, because FestivalManager.show
            // receives only the activity and the callback.
            cache.setActDialogPicUrl(bean.getImg());
            cache.setActivityQiXiShow(true);// 已经显示
            cache.setActDialogPicJumpUrl(bean.getUrl());
            FestivalManager manager = new FestivalManager();
            manager.show(activity, callback);
        }
    }


    /**
     * 召回奖励
     */
    public void reComebackGift(Activity activity, CallbackInt callbackInt) {
        // The flag is set only after a successful show further down, so the gift dialog appears at
        // most once while it stays set.
        if (CacheData3.INSTANCE.isShowReComebackGift()) {
            if (null != callbackInt) {
                callbackInt.onBack(0);
            }
            return;
        }
        // Cached info is tried first. If it is absent, init fetches it, and the lambda reads it
        // again from the same TaskInit instance.
        TaskInit init = new TaskInit();
        ReComebackInfo reComebackInfo = init.getReComebackGiftInfo();
        if (null != reComebackInfo) {
            // getC() decides whether there is a gift to present; false reports 0 without showing
            // anything.
            if (reComebackInfo.getC()) {
                showReComebackGift(activity, reComebackInfo, callbackInt);
            } else {
                if (null != callbackInt) {
                    callbackInt.onBack(0);
                }
            }
        } else {
            // The dialog is shown only when the fetched info is non-null and code is non-zero. The
            // work is posted to ZyBaseAgent.HANDLER before any view is built.
            init.init(code -> ZyBaseAgent.HANDLER.post(() -> {
                ReComebackInfo info = init.getReComebackGiftInfo();
                if (null != info && code != 0) {
                    if (info.getC()) {
                        showReComebackGift(activity, info, callbackInt);
                    } else {
                        if (null != callbackInt) {
                            callbackInt.onBack(0);
                        }
                    }
                } else {
                    if (null != callbackInt) {
                        callbackInt.onBack(0);
                    }
                }
            }));
        }
    }

    /**
     * The close and next buttons share one listener that dismisses the dialog and reports 0, so
     * the caller cannot tell which button was pressed.
     */
    private void showReComebackGift(Activity activity, ReComebackInfo reComebackInfo, CallbackInt callbackInt) {
        View.OnClickListener listener;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setContentView(R.layout.threexdjy_re_comeback_rewards_gift_view)
                .setCancelable(false)
                .fromBottom(true)
                .create();
        View closeView = dialog.findViewById(R.id.home_gold_close);
        View nextView = dialog.findViewById(R.id.home_gold_next);
        TextView home_gold_text1 = (TextView) dialog.findViewById(R.id.home_gold_text1);
        TextView home_gold_text2 = (TextView) dialog.findViewById(R.id.home_gold_text2);
        home_gold_text1.setText(reComebackInfo.getA());
        home_gold_text2.setText(reComebackInfo.getB());
        listener = v -> {
            try {
                dialog.dismiss();
                if (null != callbackInt) {
                    callbackInt.onBack(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        nextView.setOnClickListener(listener);
        closeView.setOnClickListener(listener);
        try {
            dialog.show();
            // The shown flag is set and the cached gift info reset only after show() succeeds. A
            // failed show leaves both unchanged, so a later call can try again.
            CacheData3.INSTANCE.setShowReComebackGift(true);
            CacheData3.INSTANCE.setReComebackGiftInfo("");
        } catch (Exception e) {
            e.printStackTrace();
            if (null != callbackInt) {
                callbackInt.onBack(0);
            }
        }
    }

    /**
     * 更新检测
     *
     * @param callbackInt 回调
     */
    public void checkUpdate(Activity activity, CallbackInt callbackInt) {
        // The cached version info is tried first. Otherwise the fetch result is posted to the
        // handler, and a null result reports 0.
        VersionInfo versionInfo = AppUpdateInit.getCheckVersion();
        if (null == versionInfo) {
            AppUpdateInit.getCheckVersion(obj -> ZyBaseAgent.HANDLER.post(() -> {
                if (null == obj) {
                    if (null != callbackInt) {
                        callbackInt.onBack(0);
                    }
                    return;
                }
                startUpdate(activity, (VersionInfo) obj, callbackInt);
            }));
            return;
        }
        startUpdate(activity, versionInfo, callbackInt);
    }

    private void startUpdate(Activity activity, VersionInfo appInfo, CallbackInt callbackInt) {
        int forceUpdate = appInfo.getA();
        String url = appInfo.getB();
        String code = appInfo.getC();
        String updateInfo = appInfo.getD();
        // 0 不需要更新 1 需要提示更新 2 强制更新
        if (forceUpdate == 0 || TextUtils.isEmpty(url)) {
            // 不需要更新 进行回调
            if (null != callbackInt) {
                callbackInt.onBack(0);
            }
            return;
        }
        // Only optional prompts (value 1) are limited by the CacheData3 flag. Forced updates
        // (value 2) skip this block and are offered on every call.
        if (forceUpdate == 1) {
            CacheData3 cache = CacheData3.INSTANCE;
            if (cache.isShowUpdateApp()) {
                if (null != callbackInt) {
                    callbackInt.onBack(0);
                }
                return;
            } else {
                cache.setShowUpdateApp(true);
            }
        }
        // The library's forceUpdate gets 1 only for server value 2. For example, A=1 gives
        // forceUpdate(0) and sets isShowUpdateApp first.
        AppUpdate appUpdate = new AppUpdate.Builder()
                .newVersionUrl(url)
                .isSilentMode(false)
                .newVersionCode(code)
                .updateInfo(updateInfo)
                .updateResourceId(R.layout.threexdjy_dialog_update)
                .forceUpdate(forceUpdate == 2 ? 1 : 0)
                .build();
        UpdateManager dialog = new UpdateManager();
        // From here UpdateManager owns the callback and decides when to report.
        dialog.startUpdate(activity, appUpdate, callbackInt);
    }

    /**
     * 视频形象弹窗
     */
    public void videoShow(Activity activity, MyTabRes tabRes, CallbackInt callbackInt) {
        // Without tab data, or with signing disabled, nothing is shown and the caller gets 0.
        if (null == tabRes || !tabRes.getSignEnabled()) {
            if (null != callbackInt) {
                callbackInt.onBack(0);
            }
            return;
        }
        if (tabRes.getSignEnabled()) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setContentView(R.layout.threexdjy_dialog_video_show)
                    .setCancelable(true)
                    .create();
            dialog.setOnClickListener(R.id.closeDialog, view -> dialog.dismiss());
            dialog.setOnClickListener(R.id.sureBtn, view -> {
                dialog.dismiss();
                MFGT.INSTANCE.gotoVideoCoverAt(activity);
            });
            // The callback is tied to dismissal, so the close button, the confirm button and a
            // back-press cancel (the dialog is cancelable) all report 0 once the dialog goes away.
            dialog.setOnDismissListener(dialog1 -> {
                if (null != callbackInt) {
                    callbackInt.onBack(0);
                }
            });
            // If show() throws, the dismiss listener never runs, so 0 is reported here instead.
            try {
                dialog.show();
            } catch (Exception e) {
                if (null != callbackInt) {
                    callbackInt.onBack(0);
                }
            }
        }
    }

    public void uploadAvatar(Activity activity, MyTabRes tabRes, CallbackInt callbackInt) {
        // The red-dot flag on the tab data is what allows the avatar reminder at all.
        if (null == tabRes || !tabRes.getRedDot()) {
            if (null != callbackInt) {
                callbackInt.onBack(0);
            }
        } else {
            if (tabRes.getRedDot()) {
                CacheData3 cache = CacheData3.INSTANCE;
                long appTime = cache.getUploadAvatarTime();
                long now = System.currentTimeMillis();
                String appShowTime = String.valueOf(appTime);
                String nowShowTime = String.valueOf(now);
                // Both timestamps go to AppUtils.isSameData as millisecond strings. A same-day
                // match skips with 0, so the reminder appears at most once per day.
                if (AppUtils.isSameData(nowShowTime, appShowTime)) {
                    // 表示还在截至时间内
                    if (null != callbackInt) {
                        callbackInt.onBack(0);
                    }
                } else {
                    // The time is recorded before the dialog is shown, so today counts as used
                    // even if showing it fails.
                    cache.setUploadAvatarTime(now);
                    // 弹窗处理
                    AvatarTipDialog dialog = AvatarTipDialog.Companion.newInstance(callbackInt);
                    // The cast assumes the activity is a FragmentActivity. AvatarTipDialog
                    // receives the callback and reports through it.
                    dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "AvatarTipDialog");
                }
            }
        }
    }

    /**
     * 真人认证
     */
    public void verifyRealPerson(Activity activity, CallbackInt callbackInt) {
        // Switch value 0 disables the prompt and reports 3. Value 2 limits it to one show, tracked
        // by a persisted boolean. Any other non-zero value shows it whenever the checks pass.
        int homeAuthDialog = SwitchHelper.INSTANCE.getHomeAuthDialog();
        if (homeAuthDialog == 0) {
            if (null != callbackInt) {
                callbackInt.onBack(3);
            }
            return;
        }
        // 检测数据
        if (isVerifyRealPerson(callbackInt)) {
            return;
        }
        HomeInit.init("首页真人认证弹框--", code -> {
            if (isVerifyRealPerson(callbackInt)) {
                return;
            }
            ZyBaseAgent.HANDLER.post(() -> {
                // If the activity has stopped by the time the handler runs, the method returns
                // without calling back.
                if (!AppUtil.isActivityRunning(activity)) {
                    return;
                }
                //只显示一次
                if (SwitchHelper.INSTANCE.getHomeAuthDialog() == 2) {
                    if (SpUtils2.INSTANCE.getBoolean(SpKey.KEY_HOME_VERIFY_REAL_PERSON, false)) {
                        if (null != callbackInt) {
                            callbackInt.onBack(3);
                        }
                        return;
                    }
                    // The once-only flag is written before the dialog is shown, so later calls
                    // skip even if this show does not complete.
                    SpUtils2.INSTANCE.putBoolean(SpKey.KEY_HOME_VERIFY_REAL_PERSON, true);
                }
                // The dialog is created only when a callback exists. The last argument selects the
                // variant: 1 here, 2 for real name, 3 for phone.
                if (null != callbackInt) {
                    HomeNewRewardDialog dialog = new HomeNewRewardDialog();
                    dialog.showThreeVerifyHome(activity, callbackInt, 1);
                }
            });
        });
    }

    /**
     * Returns true after reporting when this step should not show. It reports 5 if a verify dialog
     * is already flagged, or 3 if HomeInit.isVerifyRealPerson() holds. False tells the caller to
     * go ahead.
     */
    private boolean isVerifyRealPerson(CallbackInt callbackInt) {
        CacheData3 cache = CacheData3.INSTANCE;
        if (cache.isShowVerifyDialog()) {
            // 已经有弹窗处理了 跳过他的任务
            if (null != callbackInt) {
                callbackInt.onBack(5);
            }
            return true;
        }
        if (HomeInit.isVerifyRealPerson()) {
            if (cache.isShowVerifyDialog()) {
                if (null != callbackInt) {
                    callbackInt.onBack(5);
                }
            } else {
                // 今天显示过，跳过
                if (null != callbackInt) {
                    callbackInt.onBack(3);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 实名认证
     */
    public void verifyRealName(Activity activity, CallbackInt callbackInt) {
        // Same flow as verifyRealPerson, but it uses code 4 for the disabled and already-shown
        // cases and its own persisted key.
        int homeAuthDialog = SwitchHelper.INSTANCE.getHomeAuthDialog();
        if (homeAuthDialog == 0) {
            if (null != callbackInt) {
                callbackInt.onBack(4);
            }
            return;
        }
        if (isVerifyRealName(callbackInt)) {
            return;
        }
        HomeInit.init("首页实名认证弹框--", code -> {
            if (isVerifyRealName(callbackInt)) {
                return;
            }
            ZyBaseAgent.HANDLER.post(() -> {
                if (!AppUtil.isActivityRunning(activity)) {
                    return;
                }
                if (SwitchHelper.INSTANCE.getHomeAuthDialog() == 2) {
                    if (SpUtils2.INSTANCE.getBoolean(SpKey.KEY_HOME_VERIFY_REAL_NAME, false)) {
                        if (null != callbackInt) {
                            callbackInt.onBack(4);
                        }
                        return;
                    }
                    SpUtils2.INSTANCE.putBoolean(SpKey.KEY_HOME_VERIFY_REAL_NAME, true);
                }
                if (null != callbackInt) {
                    HomeNewRewardDialog dialog = new HomeNewRewardDialog();
                    dialog.showThreeVerifyHome(activity, callbackInt, 2);
                }
            });
        });
    }

    /**
     * Mirrors isVerifyRealPerson: it reports 5 when a verify dialog is flagged and 4 when
     * HomeInit.isVerifyRealName() holds.
     */
    private boolean isVerifyRealName(CallbackInt callbackInt) {
        CacheData3 cache = CacheData3.INSTANCE;
        if (cache.isShowVerifyDialog()) {
            if (null != callbackInt) {
                callbackInt.onBack(5);
            }
            return true;
        }
        if (HomeInit.isVerifyRealName()) {
            if (cache.isShowVerifyDialog()) {
                if (null != callbackInt) {
                    callbackInt.onBack(5);
                }
            } else {
                if (null != callbackInt) {
                    callbackInt.onBack(4);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 手机号认证
     */
    public void verifyPhone(Activity activity, CallbackInt callbackInt) {
        // Same flow again, but every skip path, including the disabled switch, reports 5. That is
        // also the code used when another verify dialog is showing.
        int homeAuthDialog = SwitchHelper.INSTANCE.getHomeAuthDialog();
        if (homeAuthDialog == 0) {
            if (null != callbackInt) {
                callbackInt.onBack(5);
            }
            return;
        }
        if (isVerifyPhone(callbackInt)) {
            return;
        }
        HomeInit.init("首页手机号认证弹框--", code -> {
            if (isVerifyPhone(callbackInt)) {
                return;
            }
            ZyBaseAgent.HANDLER.post(() -> {
                if (!AppUtil.isActivityRunning(activity)) {
                    return;
                }
                if (SwitchHelper.INSTANCE.getHomeAuthDialog() == 2) {
                    if (SpUtils2.INSTANCE.getBoolean(SpKey.KEY_HOME_VERIFY_REAL_PHONE, false)) {
                        if (null != callbackInt) {
                            callbackInt.onBack(5);
                        }
                        return;
                    }
                    SpUtils2.INSTANCE.putBoolean(SpKey.KEY_HOME_VERIFY_REAL_PHONE, true);
                }
                if (null != callbackInt) {
                    HomeNewRewardDialog dialog = new HomeNewRewardDialog();
                    dialog.showThreeVerifyHome(activity, callbackInt, 3);
                }
            });
        });
    }

    /**
     * Reports 5 both when a verify dialog is flagged and when HomeInit.isVerifyPhone() holds, so
     * this step has a single skip code.
     */
    private boolean isVerifyPhone(CallbackInt callbackInt) {
        CacheData3 cache = CacheData3.INSTANCE;
        if (cache.isShowVerifyDialog()) {
            // 已经有弹窗处理了 跳过他的任务
            if (null != callbackInt) {
                callbackInt.onBack(5);
            }
            return true;
        }
        if (HomeInit.isVerifyPhone()) {
            // 今天显示过，跳过
            if (null != callbackInt) {
                callbackInt.onBack(5);
            }
            return true;
        }
        return false;
    }

    /**
     * 家族活动弹窗
     *
     * @param activity    前台 Activity
     * @param guideKey    family_guide 请求的 key
     * @param onFinish    弹窗结束（关闭）或跳过时回调
     */
    public static void checkAndShowFamilyActivityDialog(Activity activity, String guideKey, Runnable onFinish) {
        // compareAndSet lets only the first finish.run() reach onFinish. This matters because the
        // dismiss listener and the show-failure path could both call it.
        final AtomicBoolean finished = new AtomicBoolean(false);
        // 保证 onFinish 只回调一次
        Runnable finish = () -> {
            if (finished.compareAndSet(false, true) && onFinish != null) {
                onFinish.run();
            }
        };

        if (!AppUtil.isActivityRunning(activity)) {
            finish.run();
            return;
        }
        // Without a family presenter from HomePageData, there is nothing to request, so the method
        // finishes at once.
        FamilyHomePresenter presenter = HomePageData.getFamilyPresenter();
        if (presenter == null) {
            finish.run();
            return;
        }
        // The popup needs code 0, a FamilyGuideRepo payload, a guide image and a recommended
        // family with a non-empty name. Missing any one of these finishes without showing.
        presenter.familyGuide(guideKey, (code, msg, data) -> {
            if (code != 0 || !(data instanceof FamilyGuideRepo)) {
                finish.run();
                return;
            }
            FamilyGuideRepo g = (FamilyGuideRepo) data;
            String img = g.getGuideImg();
            RecommendJoinFamilyInfo familyInfo = g.getRecommendInfo();
            if (TextUtils.isEmpty(img) || familyInfo == null || TextUtils.isEmpty(familyInfo.getName())) {
                finish.run();
                return;
            }
            // Showing waits 3000 ms, so the activity and its type are checked again inside the
            // delayed task before the fragment is used.
            ZyBaseAgent.HANDLER.postDelayed(() -> {
                if (!AppUtil.isActivityRunning(activity)) {
                    finish.run();
                    return;
                }
                if (!(activity instanceof FragmentActivity)) {
                    finish.run();
                    return;
                }
                BaseDialogFragment dialog = FamilyActivityDialogFragment.Companion.newInstance(img, familyInfo.getName());
                // finish is attached as the dialog's second listener argument, which is how
                // onFinish runs when the dialog ends.
                dialog.setOnDialogListener(null, dimAmount -> {
                    finish.run();
                    return Unit.INSTANCE;
                });
                // If the fragment transaction throws, for example after state has been saved,
                // finishing here keeps the caller from waiting.
                try {
                    dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "FamilyActivityDialog");
                } catch (Exception e) {
                    finish.run();
                }
            }, 3000L);
        });
    }

    /**
     * 闪恋弹窗
     */

    public static void showSpeedMatchDialog(CallbackInt callbackInt) {

        // This method reports 1 on every path. An empty background URL from SwitchHelper skips
        // straight away.
        String dialogUrl = SwitchHelper.INSTANCE.getSpeedDatingBgUrl();

        if (TextUtils.isEmpty(dialogUrl)) {
            callbackInt.onBack(1);
            return;
        }
        // The stored value is a day string. If it matches today, the popup was marked not-to-show
        // for today and is skipped. This method only reads that value and never writes it.
        String shareString = MMKVCommonUtils.INSTANCE.getString(MMKVCommonKey.SPEED_DATING_RECOMMEND_DIALOG_NOT_SHOW_STATUS, "");
        //假如存的没过期，则不显示
        if (TextUtils.equals(AppUtils.getDate(), shareString)) {
            //dialog 弹过了
            callbackInt.onBack(1);
            return;
        }

        // These two returns call callbackInt with 1, so a finished or non-AppCompat top
        // activity still gives the caller a result.
        Activity activity = ActivityUtils.INSTANCE.getTopActivity();
        if (AppUtils.isPageFinish(activity)) {
            callbackInt.onBack(1);
            return;
        }
        if (!(activity instanceof AppCompatActivity)) {
            callbackInt.onBack(1);
            return;
        }
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        // The dialog attaches to the current top activity from ActivityUtils rather than to an
        // activity parameter.
        SpeedDatingStartDialog speedDatingStartDialog = SpeedDatingStartDialog.Companion.newInstance(dialogUrl, "");
        speedDatingStartDialog.show(appCompatActivity.getSupportFragmentManager(), "");
        // The click listener is set after show(). Any click code the dialog passes is reported to
        // the caller as 1.
        speedDatingStartDialog.setClickListener(new CallbackInt() {


            @Override
            public void onBack(int code) {
                callbackInt.onBack(1);
            }
        });
    }


    /**
     * 新人礼物弹窗
     *
     * @param activity     前台 Activity
     * @param appData      传给网页弹窗的参数
     * @param onFinish     弹窗结束或跳过时回调
     */
    public static void checkAndShowNewbieGiftDialog(Activity activity, String appData, Runnable onFinish) {
        // Uses the same run-once guard as the family dialog, so onFinish cannot fire twice from
        // the dismiss and failure paths.
        AtomicBoolean finished = new AtomicBoolean(false);
        // 保证 onFinish 只回调一次
        Runnable finish = () -> {
            if (finished.compareAndSet(false, true) && onFinish != null) {
                onFinish.run();
            }
        };

        if (!AppUtil.isActivityRunning(activity)) {
            finish.run();
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            finish.run();
            return;
        }

        // The banner response is handled on ZyBaseAgent.HANDLER. Only the first entry of the list
        // is considered, and it needs a non-empty URL.
        new BannerListPre().requestBannerList((code, msg, data) ->
                ZyBaseAgent.HANDLER.post(() -> {
                    // The activity is checked again, because it may have closed while the banner
                    // request was in flight.
                    if (!AppUtil.isActivityRunning((FragmentActivity) activity)) {
                        finish.run();
                        return;
                    }
                    if (code == 0 && data instanceof bannerList) {
                        bannerList list = (bannerList) data;
                        if (list.getList() != null && !list.getList().isEmpty()) {
                            banner xgDialog = list.getList().get(0);
                            if (xgDialog != null && !TextUtils.isEmpty(xgDialog.getUrl())) {
                                String url = xgDialog.getUrl();
                                // The banner URL and the caller's appData are passed to the web
                                // dialog, and its dismiss listener runs finish.
                                BaseDialogFragment dialog = CommonWebDialog.Companion.newInstance(url, appData);
                                dialog.setOnDialogListener(null, dimAmount -> {
                                    finish.run();
                                    return Unit.INSTANCE;
                                });
                                try {
                                    dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "NewbieGiftDialog");
                                } catch (Exception e) {
                                    finish.run();
                                }
                                // This return is the only path that does not reach the finish call
                                // below. Every failed check, empty list or missing URL falls
                                // through to it.
                                return;
                            }
                        }
                    }
                    finish.run();
                }));
    }
}
