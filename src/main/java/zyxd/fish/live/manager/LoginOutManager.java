/*
 * Signs the user out by resetting app-wide state and returning to the login screen. loginOut runs
 * clearData first and then startLoginActivity, which restarts the task on LoginPageNew, unless the
 * caller is already a live LoginActivity. loginOutTwo only recycles the IM agent and logs out of
 * the Tencent IM SDK, leaving everything else in place. clearData can also be called on its own.
 * It walks through static flags, key-value stores, IM helpers and page data holders, putting each
 * back to its logged-out default. All members are static, so the logout state is process-wide.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.callenia.baselibrary.trakerpoint.trackerdb.PointListSp;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Cache;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.CacheDataUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideUtilNewManager;
import com.callenia.baselibrary.utils.HtmlHelper;
import com.callenia.baselibrary.utils.RecordVoiceMedia;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;
import com.tencent.imsdk.ConShowChatIconHelper;
import com.tencent.imsdk.conversation.ConFilterUnAvailable;
import com.tencent.imsdk.conversation.ConversationInitHelper;
import com.tencent.imsdk.conversation.IMAgent;
import com.tencent.imsdk.conversation.IMConversationManager;
import com.tencent.imsdk.conversation.NewConversationTask;
import com.tencent.imsdk.conversation.SecretaryDataHelper;
import com.tencent.imsdk.conversation.SystemMessageHelper;
import com.tencent.imsdk.v2.SystemNewMsgHelper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.daltavia.module_message.kv.MessageKV;
import com.daltavia.module_push.manager.PushManager;
import com.daltavia.pins_common.manager.GlobalAppConfigManager;

import java.util.concurrent.atomic.AtomicBoolean;

import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.imnewlib.manager.IntimacyRaiseHelper;
import zyxd.fish.live.data.BannerInitData;
import zyxd.fish.live.data.HomeFraParentData;
import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.data.TvWallHelper;
import zyxd.fish.live.function.quick_login.QuickLoginHelper;
import zyxd.fish.live.imlib.call.CallAgent;
import zyxd.fish.live.page.ChatTabFraManager;
import zyxd.fish.live.page.SecretaryPageData;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.LoginActivity;
import zyxd.fish.live.ui.activity.LoginPageNew;
import zyxd.fish.live.ui.activity.LoveStoryEnterData;
import zyxd.fish.live.ui.activity.LoveStoryUploadPageData;
import zyxd.fish.live.ui.activity.PersonaHomePageData;
import zyxd.fish.live.ui.fragment.DynamicLikeManager;
import zyxd.fish.live.ui.fragment.DynamicSquareManager;
import zyxd.fish.live.utils.AppInit;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DataUtil;
import zyxd.fish.live.utils.HomeInit;
import zyxd.fish.live.utils.MyUserInfoInit;
import zyxd.fish.live.utils.UmTrackUtil;

public abstract class LoginOutManager {
    /**
     * Source tag of the latest logout request, overwritten by each call to loginOut or
     * loginOutTwo.
     */
    private static String mSource = "";

    /**
     * Clearing runs before navigation, so whatever page opens next sees logged-out state. A caller
     * that is already a live LoginActivity is left where it is.
     */
    public static void loginOut(final Activity activity, int code, String source) {
        mSource = source;
        clearData(activity);
        //去登录页
        if (activity != null && !activity.isFinishing() && activity instanceof LoginActivity) {
            return;
        }
        startLoginActivity(activity);
    }

    /**
     * Lighter logout that clears no cache or page state. V2TIMManager.logout runs asynchronously
     * and neither callback acts on the result, so this method returns before the IM logout
     * completes.
     */
    public static void loginOutTwo(String source) {
        mSource = source;
        IMAgent.recycle();
        V2TIMManager.getInstance().logout(new V2TIMCallback() {

            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    private static void startLoginActivity(final Activity activity) {
        // A null Activity means nothing is launched, even though clearData has already run in
        // loginOut.
        if (null == activity) {
            return;
        }
        try {
            // Skips the relaunch when the caller's local class name already contains LoginPageNew,
            // so a second login page is not stacked on itself.
            if (activity.getLocalClassName().contains("LoginPageNew")) {
                return;
            }
            // Quick-login state and request-layer login state are reset just before the login page
            // is opened.
            QuickLoginHelper.INSTANCE.resetInit();
            RequestManager.loginOut();
            final Intent intent = new Intent(activity, LoginPageNew.class);
            // NEW_TASK together with CLEAR_TASK makes Android clear the existing task before
            // LoginPageNew starts, so Back cannot return to pages from the old session.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AppUtil.startLoginActivity(activity, intent, true, 10);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Accepts a null context. The first part only touches singletons and statics, and the file and
     * cache cleanup further down falls back to AppUtil.getContext(), being skipped when that is
     * also null.
     */
    public static void clearData(Context context) {
        // Push is unregistered before any other state is reset.
        PushManager.INSTANCE.unRegisterPush();
        SpUtils2.INSTANCE.putBoolean(SpKey.KEY_UPLOAD_LOCATION, false);
        Constants.showHomeFamilyEnter = true;
        Constants.showHomeFamilyInit = false;
        AppInit.isInit = false;
        // Login state is held in several places. This persisted flag, CacheDataUtils' login state
        // and both login fields of zyxd.fish.live.data.CacheData are each set to false separately
        // in this method.
        SpUtils2.INSTANCE.putBoolean(SpKey.KEY_LOGIN_STATE, false);
        AppUtils.floatScreenFullEvent = null;
        HtmlHelper.INSTANCE.loginOut();
        IntimacyRaiseHelper.INSTANCE.quit();
        SecretaryDataHelper.INSTANCE.recycle();
        ConversationInitHelper.INSTANCE.quit();
        SystemNewMsgHelper.INSTANCE.recycleRes();
        HtmlHelper.INSTANCE.setHtmlInfo(null);
        TvWallHelper hp = HomePageData.getTvWallHelper();
        if (null != hp) {
            hp.loginOut();
        }
        SpUtils2.INSTANCE.putString(SpKey.KEY_HTML, "");
        ConShowChatIconHelper.INSTANCE.release();
        // A new AtomicBoolean(false) replaces the init flag object instead of setting the existing
        // one.
        ConFilterUnAvailable.INSTANCE.setHasInit(new AtomicBoolean(false));
        SystemMessageHelper.INSTANCE.recycle();
        ConfigValue.setResultData(null);
        Constants.hasUploadLocation = false;
        TodayFateManager.release();
        ChatTabFraManager.release();
        IMConversationManager.setDynamicUnReadCallback(null);
        HomeInit.setHasInit(false);
        UmTrackUtil.onProfileSignOff();//用户退出登录
        DynamicLikeManager.recycleRes();
        DynamicSquareManager.recycleRes();
        NewConversationTask.loginOut();
        BannerInitData.loginOut();
        MyUserInfoInit.recycle();
        HomeFraParentData.recycle();
        DynamicHomeData.recycle();
        LoveStoryEnterData.recycle();
        Constants.hasWellChosePage = false;
        Constants.hasOpenCallActivity = false;
        DataUtil.setCloseRecommendState();
        AppUtils.resetRes();
        IMAgent.recycle();
        CacheDataUtils.INSTANCE.setLoginState(false);
        Constants.videoCalling = false;
        RemindFriends.recycleRes();

        // Two CacheData singletons share a name. The unqualified one is the baselibrary CacheData,
        // while the fully qualified zyxd.fish.live.data.CacheData holds account fields such as
        // login state, account, phone numbers, sex and verify states.
        CacheData.INSTANCE.setAccost_num(0);
        CacheData.INSTANCE.setAccost_msg("");

        zyxd.fish.live.data.CacheData.INSTANCE.setLoginstate(0);
        zyxd.fish.live.data.CacheData.INSTANCE.setAccount("");
        // In this block, verify, login type and sex fields go back to -1, counters and times to 0,
        // and strings to empty.
        zyxd.fish.live.data.CacheData.INSTANCE.setVideoVerifyState(-1);
        zyxd.fish.live.data.CacheData.INSTANCE.setRealNameVerifyState(-1);
        zyxd.fish.live.data.CacheData.INSTANCE.setShowVerifyGirlDialog(true);
        zyxd.fish.live.data.CacheData.INSTANCE.setVerifyType(-1);
        zyxd.fish.live.data.CacheData.INSTANCE.setLoginType(-1);
        zyxd.fish.live.data.CacheData.INSTANCE.setLoginNumber("");
        zyxd.fish.live.data.CacheData.INSTANCE.setUserPhoneNumber("");
        zyxd.fish.live.data.CacheData.INSTANCE.setUnReadMsg(0L);
        zyxd.fish.live.data.CacheData.INSTANCE.setShowGetMoneyDialog(false);
        zyxd.fish.live.data.CacheData.INSTANCE.setMSex(-1);
        zyxd.fish.live.data.CacheData.INSTANCE.setMInviteUserId("");
        Constants.updateEditInfo = true;
        zyxd.fish.live.data.CacheData.INSTANCE.setLogin(false);
        zyxd.fish.live.data.CacheData.INSTANCE.setRgTime(0L);
        zyxd.fish.live.data.CacheData.INSTANCE.setActivityQiXiValue(0L);
        zyxd.fish.live.data.CacheData.INSTANCE.setShowHomeOnlineNotify(false);
        zyxd.fish.live.data.CacheData.INSTANCE.setVideoTime(0);
        CacheData.INSTANCE.setWeekBean("");
        CallAgent.recycleRes();

        // 清除录音文件及本地缓存
        if (null == context) {
            context = AppUtil.getContext();
        }
        if (null != context) {
            new RecordVoiceMedia().delete(context);
            DataUtil.cacheNickName(context, null);
            AppUtils.cacheMyMoney(context, 0L);
            Cache.getInstance().save("outLoginPage", false);
            // 清空缓存时保留提醒相关的两个开关
            final boolean visible1 = Cache.getInstance().get("showRemindTab", false);
            final boolean visible2 = Cache.getInstance().get("showRemindDialog", false);
            Cache.getInstance().clear();
            Cache.getInstance().save("showRemindTab", visible1);
            Cache.getInstance().save("showRemindDialog", visible2);
            // Tracking points stored in PointListSp are discarded along with the account's cache.
            PointListSp.getInstance().clear();
        }
        LoveStoryUploadPageData.recycle();
        CacheData3.INSTANCE.setShowUpdateApp(false);
        CacheData3.INSTANCE.setShowDailyHello(false);
        CacheData3.INSTANCE.setShowDailySign(false);
        CacheData3.INSTANCE.setShowReComebackGift(false);
        CacheData3.INSTANCE.setShowNewComerGift(false);
        HomeDialogData.showingDialog = false;
        CacheData3.INSTANCE.setHomeInitConfig("");
        CacheData3.INSTANCE.setVerifyRealSuccessOld(false);
        GlideUtilNewManager.recycle();
        CacheData3.INSTANCE.setLogonHome(false);
        // IMNAgent is logged out here in addition to the earlier IMAgent.recycle, so both IM
        // layers are reset.
        IMNAgent.loginOut();
        // HomePageData may hold no daily sign helper, in which case there is no task manager to
        // recycle.
        DailySignHelper dailySignHelper = HomePageData.getDailySign();
        if (null != dailySignHelper) {
            dailySignHelper.recycleTaskManager();
        }
        TodayFateManager.release();
        AppUtils.resetOpenAppPushState();
        AppUtils.resetOpenMsgNotifyState();
        CacheData3.INSTANCE.setSecondLogin(false);
        CacheData3.INSTANCE.setNeedSecondLoginState(-1);
        // Cached check value and base URL are reset to -1 and an empty string.
        AppUtils.cacheCheckIos(-1);
        AppUtils.cacheBaseUrl("");
        SecretaryPageData.recycle();

        CacheData3.INSTANCE.setDailyBoyHello("");

        TodayFateManager.release();
        zyxd.fish.live.data.CacheData.INSTANCE.setHasUnreadReport(false);
        PersonaHomePageData.loginOut();
        CacheData3.INSTANCE.setUploadAvatarTime(0L);
        zyxd.fish.live.data.CacheData.INSTANCE.setIsclosepush(false);
        MessageKV.INSTANCE.setSystemNotifyTips(false);
        CacheData3.INSTANCE.setOnlineCustomUrl("");
        CacheData3.INSTANCE.setOnlineCustomNum("");
        // The account state manager is notified only when both the global app config and its
        // manager are present; otherwise logout finishes without that notification.
        GlobalAppConfigManager manager = GlobalAppConfigManager.INSTANCE;
        if (manager.getAppConfig() != null && manager.getAppConfig().getAccountStateManager() != null) {
            manager.getAppConfig().getAccountStateManager().onUserLogout();
        }
    }

}
