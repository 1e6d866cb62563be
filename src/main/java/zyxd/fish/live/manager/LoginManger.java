/*
 * Routes the app to the page matching a numeric post-login state code. Each public entry point
 * first picks a live Activity. It uses the one it was given unless that is null or finishing, in
 * which case ZyBaseAgent supplies one through a callback, and then hands off to startPage or
 * startPageTwo. Some states go to AppUtil helpers and return at once. The others resolve to an
 * Activity class that is launched with an explicit Intent, after which the calling Activity may be
 * finished. startPageTwo also adds showSkip and fromActivity extras and treats state 15
 * differently.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.callenia.baselibrary.helper.SwitchHelper;
import com.callenia.baselibrary.manager.PageManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import zyxd.fish.live.callback.EventCallback;
import zyxd.fish.live.ui.activity.EditMyInfoPage;
import zyxd.fish.live.ui.activity.LoginByPhoneActivity;
import zyxd.fish.live.ui.activity.PhoneVerifyActivity;
import zyxd.fish.live.ui.activity.RealPersonVerifyActivity;
import zyxd.fish.live.ui.activity.VerifyCentrePage;
import zyxd.fish.live.ui.activity.VideoSureActivity;
import zyxd.fish.live.utils.AppUtil;

/**
 * 登录完成后的跳转类
 */

public abstract class LoginManger {

    private static EventCallback eventCallback;

    public static void setEventCallback(EventCallback back) {
        eventCallback = back;
    }

    /**
     * Same routing as startActivity(Activity, int, boolean), through startPage.
     */
    public static void startHomeActivity(final Activity mActivity, final int state, final boolean finish, int boyNeedVerify) {
        // The caller is used only when it exists and is not finishing. Otherwise routing starts
        // from the Activity that ZyBaseAgent.getActivity hands to its callback, so the page opens
        // whenever that callback runs.
        if (mActivity != null && !mActivity.isFinishing()) {
            startPage(mActivity, state, finish);
            return;
        }
        ZyBaseAgent.getActivity(activity -> {
            startPage(activity, state, finish);
        });
    }

    public static void startActivity(final Activity mActivity, final int state, final boolean finish) {
        if (mActivity != null && !mActivity.isFinishing()) {
            startPage(mActivity, state, finish);
            return;
        }
        ZyBaseAgent.getActivity(activity -> {
            startPage(activity, state, finish);
        });
    }

    /**
     * States 6, 9, 0 and 13 pass the finish flag to AppUtil and return, and state 15 calls
     * startRealPersonPage and returns; none of these reach the finish logic below. States 4, 12,
     * 11, 3, 1 and 7 only pick goalClass and fall through to the shared launch. For example, state
     * 12 selects VerifyCentrePage and, with finish true, closes the caller after starting it.
     */
    private static void startPage(final Activity mActivity, int state, boolean finish) {
        Class goalClass = null;
        switch (state) {
            case 6://首页
                AppUtil.startHomeActivity(mActivity, null, finish, 0);
                return;
            case 9:
                AppUtil.startLoginActivity(mActivity, null, finish, 1);
                return;
            case 0:
                AppUtil.startRegisterActivity(mActivity, finish, 1);
                return;
            case 13:
                AppUtil.startRegisterActivity(mActivity, finish, 2);
                return;
            case 4:
            case 12://认证中心
                goalClass = VerifyCentrePage.class;
                break;
            case 11://完善资料页
                goalClass = EditMyInfoPage.class;
                break;
            case 15: //真人认证
                AppUtil.startRealPersonPage();
                return;
            case 3://视频认证
                goalClass = VideoSureActivity.class;
                break;
            case 1:
                goalClass = PhoneVerifyActivity.class;
                break;
            case 7:
                goalClass = LoginByPhoneActivity.class;
                break;
        }
        // Any exception from building the Intent or starting the Activity is only logged, and the
        // caller stays open.
        try {
            final Intent intent = new Intent(mActivity, goalClass);
            mActivity.startActivity(intent);
            // isHomeActivity can return true only for state 6 when the caller is a home page, and
            // then the caller is not finished.
            if (isHomeActivity(mActivity, state)) {
                return;
            }
            if (finish) {
                final Class finalGoalClass = goalClass;
                // With finish requested, the caller is kept when its class simple name equals the
                // target's. For example, a VerifyCentrePage routing to VerifyCentrePage starts the
                // new instance but does not close itself. Any other caller is finished after the
                // new page starts.
                if (null != finalGoalClass && finalGoalClass.getSimpleName().equals(mActivity.getClass().getSimpleName())) {
                    return;
                }
                mActivity.finish();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Checks the page name that PageManager reports for the Activity; a null or empty name counts
     * as not a home page.
     */
    private static boolean isHomeActivity(Activity mActivity, int state) {
        if (state == 6) {
            String pageName = PageManager.getPageName(mActivity);
            if (!TextUtils.isEmpty(pageName) && pageName.contains("HomePage")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variant that also passes showSkip and fromActivity to the launched page, with the same
     * live-Activity fallback as the other entry points.
     */
    public static void startActivity(final Activity mActivity, final int state, final boolean finish, final boolean showSkip, final String fromActivity) {
        if (mActivity != null && !mActivity.isFinishing()) {
            startPageTwo(mActivity, state, finish, showSkip, fromActivity);
            return;
        }
        ZyBaseAgent.getActivity(activity -> {
            startPageTwo(activity, state, finish, showSkip, fromActivity);
        });
    }

    /**
     * Same state table as startPage, but it passes different trailing arguments to the AppUtil
     * helpers and gates state 15 on a switch value.
     */
    private static void startPageTwo(final Activity mActivity, int state, boolean finish, final boolean showSkip, final String fromActivity) {
        Class goalClass = null;
        switch (state) {
            case 6://首页
                AppUtil.startHomeActivity(mActivity, null, finish, 2);
                return;
            case 9:
                AppUtil.startLoginActivity(mActivity, null, finish, 5);
                return;
            case 0:
                AppUtil.startRegisterActivity(mActivity, finish, 3);
                return;
            case 13:
                AppUtil.startRegisterActivity(mActivity, finish, 4);
                return;
            case 4:
            case 12://认证中心
                goalClass = VerifyCentrePage.class;
                break;
            case 11://完善资料页
                goalClass = EditMyInfoPage.class;
                break;
            case 15:// 真人认证
                // When SwitchHelper reports a real-person verify value of 3, the verify centre
                // opens instead of RealPersonVerifyActivity, only if the caller is still alive.
                // The caller is never finished on this path.
                if (SwitchHelper.INSTANCE.getRealPersonVerify() == 3) {
                    if (!AppUtils.isPageFinish(mActivity)) {
                        AppUtils.startActivity(mActivity, VerifyCentrePage.class, false);
                    }
                    return;
                }
                goalClass = RealPersonVerifyActivity.class;
                break;
            case 3://视频认证
                goalClass = VideoSureActivity.class;
                break;
            case 1:
                goalClass = PhoneVerifyActivity.class;
                break;
            case 7:
                goalClass = LoginByPhoneActivity.class;
                break;
        }
        try {
            final Intent intent = new Intent(mActivity, goalClass);
            // Both extras go only onto Intents built here; states handled by the AppUtil helpers
            // never receive showSkip or fromActivity.
            intent.putExtra("showSkip", showSkip);
            intent.putExtra("fromActivity", fromActivity);
            mActivity.startActivity(intent);
            if (isHomeActivity(mActivity, state)) {
                return;
            }
            if (finish) {
                final Class finalGoalClass = goalClass;
                if (null != finalGoalClass && finalGoalClass.getSimpleName().equals(mActivity.getClass().getSimpleName())) {
                    return;
                }
                mActivity.finish();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
