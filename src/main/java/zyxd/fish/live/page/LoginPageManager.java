/*
 * Drives the login screen: it inflates a layout per UI variant, wires the one-tap, phone and Wx
 * login buttons, the agreement checkbox and its links, and runs a background animation with a
 * rolling visitor counter. Every login entry first goes through showAgreementDialog, which calls
 * back at once when CacheData3 already records consent and otherwise shows LoginAgreementDialog.
 * Credential logins flow initLoginParams → LoginParamsBack → startLogin → LoginPresenter. State is
 * shared through CacheData, CacheData3 and the static fields of LoginPageData. The click handlers
 * installed by loadLoginButtonView read the page from activityRef at click time, so cachePage must
 * run before those buttons can act.
 */
package zyxd.fish.live.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.LoginRequest;
import com.callenia.baselibrary.bean.QuickLoginBean;
import com.callenia.baselibrary.bean.VersionInfo;
import com.callenia.baselibrary.callback.CallbackBoolean;
import com.callenia.baselibrary.callback.CallbackString;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.manager.YiDunHelper;
import com.callenia.baselibrary.trakerpoint.EventReportEm;
import com.callenia.baselibrary.trakerpoint.ServerReportUtil;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Cache;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.CacheDataUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ServerTimeUtil;
import com.callenia.baselibrary.utils.SystemUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.open.hule.library.entity.AppUpdate;
import com.open.hule.library.utils.UpdateManager;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.conversation.IMAgent;
import com.zenvivik.jml.R;
import com.daltavia.pins_account.bean.AccountInfoBean;
import com.daltavia.pins_account.helper.AppAccountHelper;
import com.daltavia.pins_common.manager.GlobalAppConfigManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import zyxd.fish.live.callback.LoginParamsBack;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.function.quick_login.QuickLoginHelper;
import zyxd.fish.live.manager.HomePageManager2;
import zyxd.fish.live.manager.HuaweiHonorTrackIdManager;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.manager.InitSdkPlat;
import zyxd.fish.live.manager.LoginAgreementDialog;
import zyxd.fish.live.manager.StartAppManager;
import zyxd.fish.live.manager.WxAgent;
import zyxd.fish.live.mvp.presenter.LoginPresenter;
import zyxd.fish.live.openinstall.OpenInstallAgent;
import zyxd.fish.live.register.RegisterPageData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.ChangeNetPage;
import zyxd.fish.live.ui.activity.HomePage;
import zyxd.fish.live.ui.activity.LoginByPhoneActivity;
import zyxd.fish.live.utils.AppInit;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.IMFunc;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.utils.OaidUtil;
import zyxd.fish.live.utils.ToastUtil;
import zyxd.fish.live.utils.device.DeviceIdLoginResolver;
import zyxd.fish.live.web.MyWebPageTwo;

public class LoginPageManager {
    private int tryTime = 3;
    /**
     * Quick-login data set by loadQuickLoginNew; while it is null, the agreement dialog gets no
     * bean and the UI11 agreement text carries no extra protocol link.
     */
    private QuickLoginBean quickLoginBean;
    /**
     * Handler task that resetQuickPhoneInfo removes from ZyBaseAgent.HANDLER and then clears.
     */
    private Runnable tryQuickTask;

    /**
     * Soft reference to the page given to cachePage; goToLogin and the listeners set by the
     * setQuick* and setLogin* helpers read it when they run instead of capturing the page, so a
     * cleared or never-set reference leaves them without a page.
     */
    private SoftReference activityRef;

    /**
     * Drops any earlier reference before wrapping the new page, so only the latest page is held;
     * being soft, it does not keep that page from being collected.
     */
    public void cachePage(Activity activity) {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        activityRef = new SoftReference(activity);
    }

    /**
     * Returns null both when cachePage was never called and when the soft reference has been
     * cleared.
     */
    private Activity getActivity() {
        if (activityRef != null) {
            return (Activity) activityRef.get();
        }
        return null;
    }

    public void setContentView(Activity activity) {
        // UI11 resolves its layout by resource name at run time through AppUtils.getLayoutId;
        // every other UI type uses the shared layout.
        switch (InitConfig.UI_TYPE) {
            case UI11:
                activity.setContentView(AppUtils.getLayoutId("threexdjy_eleven_page_login"));
                break;
            default:
                activity.setContentView(R.layout.threexdjy_login_page_new_layout);
                break;
        }
    }

    /**
     * Shows the returning-user panel only when the cache holds an avatar, a token, verify state 5
     * and a non-zero user id; failing any one of the four hides the panel and shows the loginLogLl
     * view instead. For example, an empty token hides the panel even though an avatar is cached.
     */
    public void quickLogin(Activity activity) {
        if (activity == null) return;

        ImageView loginQuickIcon = activity.findViewById(R.id.loginQuickIcon);
        LinearLayout loginQuickParent = activity.findViewById(R.id.loginQuickParent);
        TextView loginQuickButton = activity.findViewById(R.id.loginQuickButton);
        View loginQuickButtonPress = activity.findViewById(R.id.loginQuickButtonPress);

        // Layouts lacking any of these three views are left untouched.
        if (loginQuickIcon == null || loginQuickParent == null || loginQuickButton == null) return;

        String mAvatar = CacheData.INSTANCE.getMAvatar();
        if (TextUtils.isEmpty(mAvatar)) {
            loginQuickParent.setVisibility(View.GONE);
            setLoginLogView(activity);
            return;
        }

        String token = CacheData.INSTANCE.getMToken();
        if (TextUtils.isEmpty(token)) {
            loginQuickParent.setVisibility(View.GONE);
            setLoginLogView(activity);
            return;
        }

        int state = CacheData.INSTANCE.getLoginVerifyState();
        if (state != 5) {
            loginQuickParent.setVisibility(View.GONE);
            setLoginLogView(activity);
            return;
        }

        long userId = CacheData.INSTANCE.getMUserId();
        if (userId == 0) {
            loginQuickParent.setVisibility(View.GONE);
            setLoginLogView(activity);
            return;
        }

        // With the panel visible, loginLogLl stays shown only for UI18, UI19, UI26 and UI23 and is
        // hidden for every other type.
        loginQuickParent.setVisibility(View.VISIBLE);
        View view = getSvgView(activity);
        if (view != null) {
            switch (InitConfig.UI_TYPE) {
                case UI18:
                case UI19:
                case UI26:
                case UI23:
                    view.setVisibility(View.VISIBLE);
                    break;
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        }

        // Gender 0 picks the girl placeholder for the circular avatar; any other value picks the
        // boy placeholder.
        if (AppUtils.getMyGender() == 0) {
            GlideUtilNew.loadCircle(loginQuickIcon, mAvatar, R.mipmap.threexdjy_iv_bg_circle_girl);
        } else {
            GlideUtilNew.loadCircle(loginQuickIcon, mAvatar, R.mipmap.threexdjy_iv_bg_circle_boy);
        }

        // The click re-checks that the page is not finishing, because the listener outlives this
        // call.
        loginQuickButton.setOnClickListener(v -> {
            if (activity != null && !activity.isFinishing()) {
                clickQuickLogin(activity);
            }
        });
        // Returning false leaves the event unconsumed, so the click listener above still fires;
        // only DOWN and UP toggle the press overlay.
        loginQuickButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                loginQuickButtonPress.setVisibility(View.VISIBLE);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                loginQuickButtonPress.setVisibility(View.GONE);
            }
            return false;
        });
    }

    private void setLoginLogView(Activity activity) {
        View view = getSvgView(activity);
        // A null view, which UI25 always gets, leaves the page unchanged.
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
    }

    /**
     * UI25 always gets null here, so neither quickLogin nor setLoginLogView touches loginLogLl on
     * that type.
     */
    private View getSvgView(Activity activity) {
        if (activity == null) {
            return null;
        }
        View view2 = null;
        if (InitConfig.UI_TYPE == AppUiType.UI25) {
            view2 = null;
        } else {
            view2 = activity.findViewById(R.id.loginLogLl);
        }
        return view2;
    }

    /*快速登录的点击事件*/
    private void clickQuickLogin(Activity activity) {
        // After consent the checkbox image is redrawn from the stored agreement state, the
        // app-start manager is initialised with "login", and a token login with the cached user id
        // begins.
        showAgreementDialog(activity, isCheck -> {
            if (isCheck) {
                updateCheckAgreement(activity.findViewById(R.id.login_check_icon_click));
                StartAppManager.getInstance().init("login");
                AppUtil.trackEvent(activity, "click_LogInImmediatelye_InLoginPage");
                quickLoginByPhone();
            }
        });
    }

    /**
     * A running animation is stopped first so flags and the counter task start from a clean state.
     * The SVGA view plays once because of setLoops(1), and its callback clears playAnimationIng on
     * pause or finish, while isPlayBgAnimation stays true until stopBgAnimation.
     */
    public void playBgAnimation(Activity activity) {
        if (LoginPageData.isPlayBgAnimation) {
            stopBgAnimation(activity);
        }
        // UI12 only: sets a static top background on flLoginBgTwo when the view is found and the
        // image id is not 0.
        if (InitConfig.UI_TYPE == AppUiType.UI12) {
            if (activity != null) {
                FrameLayout flLoginBgTwo = activity.findViewById(AppUtils.getViewId("flLoginBgTwo"));
                int iconId = AppUtils.getImageId("threexdjy_login_top_bg");
                if (iconId != 0 && flLoginBgTwo != null) {
                    flLoginBgTwo.setBackgroundResource(iconId);
                }
            }
        }
        LoginPageData.isPlayBgAnimation = true;
        LoginPageData.playAnimationIng = true;
        // Restarts the counter for this page, replacing any task bound to an earlier TextView.
        stopRandomPersonNumber();
        startRandomPersonNumber(activity);
        SVGAImageView loginBgAnimation = activity.findViewById(AppUtils.getViewId("loginBgAnimation"));
        loginBgAnimation.setLoops(1);
        AppUtil.playAnimation(loginBgAnimation);
        loginBgAnimation.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                LoginPageData.playAnimationIng = false;
            }

            @Override
            public void onFinished() {
                try {
                    // The flag is cleared before pausing, so it is already correct even if
                    // pauseAnimation throws.
                    LoginPageData.playAnimationIng = false;
                    loginBgAnimation.pauseAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    /*停止登录页面背景动画*/
    public void stopBgAnimation(Activity activity) {
        // isPlayBgAnimation is cleared before the finishing check, so for a finishing page a
        // second call returns early. The counter task then stops itself on its next run, when it
        // sees the flag false.
        if (activity == null) return;
        if (!LoginPageData.isPlayBgAnimation) {
            return;
        }
        LoginPageData.isPlayBgAnimation = false;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        LoginPageData.playAnimationIng = false;
        stopRandomPersonNumber();
        SVGAImageView loginBgAnimation = activity.findViewById(AppUtils.getViewId("loginBgAnimation"));
        if (loginBgAnimation != null) {
            loginBgAnimation.pauseAnimation();
            loginBgAnimation.stopAnimation(true);
        }
    }

    /**
     * 开始滚动显示随机人数
     */
    public void startRandomPersonNumber(Activity activity) {
        // Calling stop first guarantees randomTask is null below, so a fresh task is built that
        // captures this page's loginRandomTv. The counter restarts at 100000; the first number
        // shows immediately, then a new one every 5 seconds.
        if (AppUtils.isPageFinish(activity)) return;
        stopRandomPersonNumber();
        LoginPageData.randomNumber = 100000;
        LoginPageData.isPlayBgAnimation = true;
        LoginPageData.playAnimationIng = true;
        TextView randomTv = activity.findViewById(AppUtils.getViewId("loginRandomTv"));
        randomTv.setText(getRandNumber());
        if (LoginPageData.randomTask == null) {
            // Each run re-posts whatever LoginPageData.randomTask holds at that moment. It ends
            // itself once isPlayBgAnimation is false, and stopRandomPersonNumber removes the
            // queued run.
            LoginPageData.randomTask = () -> {
                if (!LoginPageData.isPlayBgAnimation) {
                    stopRandomPersonNumber();
                    return;
                }
                randomTv.setText(getRandNumber());
                ZyBaseAgent.HANDLER.postDelayed(LoginPageData.randomTask, 5 * 1000);
            };
        }
        ZyBaseAgent.HANDLER.postDelayed(LoginPageData.randomTask, 5 * 1000);
    }

    /**
     * 停止滚动显示随机人数
     */
    public void stopRandomPersonNumber() {
        // Removing the callbacks cancels the queued run; nulling the field lets
        // startRandomPersonNumber build a new task bound to the current TextView.
        if (LoginPageData.randomTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(LoginPageData.randomTask);
            LoginPageData.randomTask = null;
        }
    }

    /**
     * Adds 1 to 99 to the running total and puts a comma after the third digit, e.g. 100000 + 42 =
     * 100042 shown as "100,042"; the total restarts at 100000 once it has reached 999999.
     */
    private String getRandNumber() {
        if (LoginPageData.randomNumber >= 999999) {
            LoginPageData.randomNumber = 100000;
        }
        int dd = getStringRand();
        LoginPageData.randomNumber += dd;
        String number = String.valueOf(LoginPageData.randomNumber);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(number);
        stringBuilder.insert(3, ",");
        return stringBuilder.toString();
    }

    private int getStringRand() {
        // Math.random() is in [0, 1), so the product truncates to 0..98 and the result is 1..99; a
        // draw of 0.5 gives 49 + 1 = 50.
        int r = (int) (Math.random() * 99) + 1;
        return r;
    }

    public void loginByPhone(Activity activity) {
        // UI11 gets no wiring from this method.
        if (InitConfig.UI_TYPE == AppUiType.UI11) {
            return;
        }
        if (activity == null) return;
        // When phone login is limited the whole loginPhoneParent is hidden, but the listeners
        // below are still installed.
        if (ConfigValue.isLimitPhone()) {
            View loginPhoneParent = activity.findViewById(R.id.loginPhoneParent);
            loginPhoneParent.setVisibility(View.GONE);
        }
        View layout_03 = activity.findViewById(R.id.loginByPhone);
        // The label picks the route: loadQuickLoginNew writes "<number> 一键登录" into login_txt, and
        // that text sends the tap to the one-tap page (type 1), gated by
        // AppUtils.updateViewTime(800); any other label opens the phone-number page (type 0) with
        // no such gate.
        layout_03.setOnClickListener(v -> {
            TextView txtLl = activity.findViewById(R.id.login_txt);
            String txt = txtLl.getText().toString();
            if (txt.contains("一键登录")) {
                if (AppUtils.updateViewTime(800)) {
                    loginPhone(activity, 1);
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_yjdl_Register.getEventID());
                }
            } else {
                loginPhone(activity, 0);
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_sjhdl_Register.getEventID());
            }
            AppUtil.trackEvent(activity, "click_sjhdl_Register_Style2_UI1zyq_np");
        });

        TextView layout_02 = activity.findViewById(R.id.loginByPhone2);
        if (ConfigValue.isLimitPhone()) {
            layout_02.setVisibility(View.GONE);
        }
        layout_02.setOnClickListener(v -> {
            loginPhone(activity, 0);
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_PhoneBT_inLoginPage.getEventID());
        });
        View phonePress = activity.findViewById(R.id.phonePress);

        // Only toggles the press overlay and returns false, so the click listener set above still
        // runs.
        layout_03.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                phonePress.setVisibility(View.VISIBLE);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                phonePress.setVisibility(View.GONE);
            }
            return false;
        });
    }

    /**
     * Declining the agreement finishes the page. With consent, InitConfig.isInit must report 1
     * before navigation; any other result shows a network-error toast. Navigation uses the page
     * cached by cachePage, not the activity argument.
     */
    private void loginPhone(Activity activity, int type) {
        showAgreementDialog(activity, isCheck -> {
            if (isCheck) {
                updateCheckAgreement(activity.findViewById(R.id.login_check_icon_click));
                InitConfig.isInit(result -> {
                    if (result == 1) {
                        CacheData3.INSTANCE.setLoginByWeChat(false);
                        goToLogin(getActivity(), type);
                    } else {
                        ToastUtil.showToast("网络异常，请稍后重试！");
                    }
                });
            } else {
                activity.finish();
            }
        });
    }

    /**
     * Type 1 opens the one-tap page through QuickLoginHelper; any other type starts
     * LoginByPhoneActivity.
     */
    private void goToLogin(Activity activity, int type) {
        if (AppUtils.isPageFinish(activity)) return;
        if (type == 1) {
            QuickLoginHelper.INSTANCE.pullPage();
        } else {
            Class<?> next_class = LoginByPhoneActivity.class;
            AppUtils.startActivity(activity, next_class, false);
        }
    }

    /**
     * 微信登录的按钮
     *
     * @param activity -
     */
    public void loginBtWeChat(Activity activity) {
        // UI11 returns here. Channels where isOVChannel or isLimitWxLogin holds hide loginByWx and
        // install no listener.
        if (InitConfig.UI_TYPE == AppUiType.UI11) {
            return;
        }
        if (activity == null) return;
        if (ConfigValue.isOVChannel() || ConfigValue.isLimitWxLogin()) {
            TextView wx = activity.findViewById(R.id.loginByWx);
            if (wx != null) {
                wx.setVisibility(View.GONE);
            }
            return;
        }
        switch (InitConfig.UI_TYPE) {
            case UI11:
                View loginByWeChat = activity.findViewById(AppUtils.getViewId("loginByWeChat"));
                loginByWeChat.setOnClickListener(v -> {
                    clickLoginByWx(activity);
                });

                View weChatPress = activity.findViewById(AppUtils.getViewId("weChatPress"));
                loginByWeChat.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        weChatPress.setVisibility(View.VISIBLE);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        weChatPress.setVisibility(View.GONE);
                    }
                    return false;
                });
                break;
            default:
                TextView wx2 = activity.findViewById(R.id.loginByWx);
                // Order after consent: redraw the checkbox, require an installed Wx client, then
                // require InitConfig.isInit to report 1 before WxAgent.login. The server event
                // below is reported on every tap, whatever the consent outcome.
                wx2.setOnClickListener(v -> {
                    showAgreementDialog(activity, isCheck -> {
                        if (isCheck) {
                            updateCheckAgreement(activity.findViewById(R.id.login_check_icon_click));
                            if (!WxAgent.isWXAppInstalled(activity)) {
                                ToastUtil.showToast("您还未安装微信客户端！");
                                return;
                            }
                            InitConfig.isInit(result -> {
                                if (result == 1) {
                                    WxAgent.login(activity);
                                } else {
                                    ToastUtil.showToast("网络异常，请稍后重试！");
                                }
                            });
                        }
                        AppUtil.trackEvent(activity, "click_yjdl_Register_Style2_UI1zyq_np");
                    });
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_WechatBT_inLoginPage.getEventID());
                });
                break;
        }
    }

    /**
     * Same flow as the default branch of loginBtWeChat. The tracking event fires even when consent
     * is declined, but not when the Wx client is missing, because that path returns first.
     */
    private void clickLoginByWx(Activity activity) {
        showAgreementDialog(activity, isCheck -> {
            if (isCheck) {
                updateCheckAgreement(activity.findViewById(R.id.login_check_icon_click));
                if (!WxAgent.isWXAppInstalled(activity)) {
                    ToastUtil.showToast("您还未安装微信客户端！");
                    return;
                }
                InitConfig.isInit(result -> {
                    if (result == 1) {
                        WxAgent.login(activity);
                    } else {
                        ToastUtil.showToast("网络异常，请稍后重试！");
                    }
                });
            }
            AppUtil.trackEvent(activity, "click_yjdl_Register_Style2_UI1zyq_np");
        });
    }

    /**
     * For UI11 the check icon is also the tap target; other types use separate
     * loginAgreeCheckClick and login_check_icon_click views. The icon is drawn from the stored
     * state first, then each tap flips CacheData3's flag, redraws it and reports the tap.
     */
    public void checkAgreement(Activity activity) {
        if (activity == null) return;
        View loginAgreeCheckClick = activity.findViewById(R.id.loginAgreeCheckClick);
        ImageView loginCheckIconClick;
        if (InitConfig.UI_TYPE == AppUiType.UI11) {
            loginCheckIconClick = activity.findViewById(AppUtils.getViewId("agreementCheckIcon"));
            loginAgreeCheckClick = loginCheckIconClick;
        } else {
            loginCheckIconClick = activity.findViewById(R.id.login_check_icon_click);
        }
        if (loginAgreeCheckClick == null) return;
        if (loginCheckIconClick == null) return;

        updateCheckAgreement(loginCheckIconClick);
        ImageView iconFinal = loginCheckIconClick;
        loginAgreeCheckClick.setOnClickListener(v -> {
            if (CacheData3.INSTANCE.isCheckAgreement()) {
                CacheData3.INSTANCE.setCheckAgreement(false);
            } else {
                CacheData3.INSTANCE.setCheckAgreement(true);
            }
            updateCheckAgreement(iconFinal);
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_checkbox_Register.getEventID());
            AppUtil.trackEvent(activity, "click_checkbox_Register_Style2_UI1zyq_np");
        });
    }

    /**
     * Picks the image from the stored flag, not from the view, so any caller can resync the icon
     * after consent changes elsewhere.
     */
    private void updateCheckAgreement(ImageView loginCheckIconClick) {
        if (isCheckAgreement()) {
            updateUICheck(loginCheckIconClick);
        } else {
            updateUIUnCheck(loginCheckIconClick);
        }
    }

    /**
     * UI3 and UI4 each send their own tracking event whenever the checked image is drawn; every
     * type gets the same checked image from getUICheck.
     */
    private void updateUICheck(ImageView loginCheckIconClick) {
        if (loginCheckIconClick == null) return;
        switch (InitConfig.UI_TYPE) {
            case UI3:
                AppUtil.trackEvent(AppUtil.getContext(), "click_tyyhxytk_ty_Register_Style2_UI1zyq_np");
                loginCheckIconClick.setBackgroundResource(getUICheck());
                break;
            case UI4:
                AppUtil.trackEvent(AppUtil.getContext(), "click_tyyhxytk_bty_Register_Style2_UI1zyq_np");
                loginCheckIconClick.setBackgroundResource(getUICheck());
                break;
            default:
                loginCheckIconClick.setBackgroundResource(getUICheck());
                break;
        }
    }

    private void updateUIUnCheck(ImageView loginCheckIconClick) {
        loginCheckIconClick.setBackgroundResource(getUIUnCheck());
    }

    /**
     * Type 2 matches the web_type that loadAgreement uses for the user agreement link.
     */
    public void clickUserAgreement(Activity activity) {
        if (activity == null) return;
        TextView login_user_agreement = activity.findViewById(R.id.login_user_agreement);
        if (login_user_agreement == null) return;
        login_user_agreement.setOnClickListener(v -> {
            MFGT.INSTANCE.gotoWebAgentActivity(activity, 2);
            AppUtil.trackEvent(activity, "pop_tyyhxytk_Register_Style2_UI1zyq_np");
        });
    }

    /**
     * Type 1 matches the web_type that loadAgreement uses for the privacy link.
     */
    public void clickPrivateAgreement(Activity activity) {
        if (activity == null) return;
        TextView login_user_private = activity.findViewById(R.id.login_user_private);
        if (login_user_private == null) return;
        login_user_private.setOnClickListener(v -> {
            MFGT.INSTANCE.gotoWebAgentActivity(activity, 1);
        });
    }

    /**
     * The link is hidden when AppInit.getNetProtocol() is empty; otherwise it opens type 13, the
     * same value loadAgreement uses for that document.
     */
    public void clickNetProtocol(Activity activity) {
        if (activity == null) return;
        View view = activity.findViewById(R.id.loginNetProtocol);
        if (view == null) return;
        if (TextUtils.isEmpty(AppInit.getNetProtocol())) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setOnClickListener(v -> {
            MFGT.INSTANCE.gotoWebAgentActivity(activity, 13);
        });
    }

    public boolean isCheckAgreement() {
        return CacheData3.INSTANCE.isCheckAgreement();
    }

    /**
     * With consent already stored, InitSdkPlat.initGDT runs and the callback fires synchronously
     * with true. Otherwise LoginAgreementDialog delivers the answer, and it receives the
     * quick-login bean when loadQuickLoginNew has stored one.
     */
    public void showAgreementDialog(Activity activity, CallbackBoolean cb) {
        if (isCheckAgreement()) {
            InitSdkPlat.INSTANCE.initGDT();
            cb.onBack(true);
            return;
        }
        LoginAgreementDialog dialog = new LoginAgreementDialog();
        if (quickLoginBean != null) {
            dialog.setQuickLoginBean(quickLoginBean);
        }
        dialog.show(activity, cb);
    }

    /**
     * 重置上次登录的数据
     */
    public void resetLastAccountRes(Activity activity) {
        // Clears leftovers of the previous account: IM resources, the video-call flag, the invite
        // id, the Wx login markers and the saved nickname. It also resets the verify, daily hello
        // and sign, gift, update and old real-name flags to false.
        IMAgent.recycle();
        AppUtils.resetRes();
        Constants.videoCalling = false;
        CacheData.INSTANCE.setMInviteUserId("");
        CacheData.INSTANCE.setWxlogin(0);
        Cache.getInstance().save("myNickName", "");
        CacheData3.INSTANCE.setLoginByWeChat(false);
        AppUtil.recycleOnLoginPage();

        CacheData3.INSTANCE.setShowVerifyDialog(false);
        CacheData3.INSTANCE.setShowDailyHello(false);
        CacheData3.INSTANCE.setShowDailySign(false);
        CacheData3.INSTANCE.setShowReComebackGift(false);
        CacheData3.INSTANCE.setShowNewComerGift(false);
        CacheData3.INSTANCE.setShowUpdateApp(false);
        CacheData3.INSTANCE.setVerifyRealSuccessOld(false);
    }

    /*获取分享渠道*/
    public void initShareChannel(Activity activity, Intent intent) {
        // Only under new-share mode does OpenInstallAgent read the share-channel data from the
        // intent.
        if (InitConfig.isNewShare()) {
            OpenInstallAgent.initAndGetData(activity, intent);
        }
    }

    /**
     * A non-empty young-mode key opens YoungModeClosePage and returns true; an empty key returns
     * false with no side effect.
     */
    public boolean isTeenagerModel(Activity activity) {
        String key = CacheData3.INSTANCE.getYoungModelKey();
        if (!TextUtils.isEmpty(key)) {
            Intent intent = new Intent(activity, YoungModeClosePage.class);
            activity.startActivity(intent);
            return true;
        }
        return false;
    }

    public void preLoadHomeUserData() {
        if (!CacheData.INSTANCE.isLogin()) return;

        CacheData.INSTANCE.getMUserId();
        TextUtils.isEmpty(CacheData.INSTANCE.getAccount());
    }

    /**
     * 检测升级
     */
    public void checkUpdateVersion(Activity activity) {
        if (activity == null) return;
        // Only a logged-out session checks for updates here.
        if (CacheData.INSTANCE.isLogin()) return;
        RequestManager.checkAppVersion(new RequestBack() {
            @Override
            public void onSuccess(Object data, String msg, int code, int second) {
                super.onSuccess(data, msg, code, second);
                if (data == null) return;
                // Any response that is not a VersionInfo is ignored.
                if (!(data instanceof VersionInfo)) return;
                VersionInfo versionInfo = (VersionInfo) data;
                int buildNumber = versionInfo.getA();
                String versionName = versionInfo.getB();
                String url = versionInfo.getC();
                String title = versionInfo.getD();
                //buildNumber 是否需要升级，0-不需要，1-建议，2-强制
                if (buildNumber == 0) {
                    return;
                }
                // An update with no download url is dropped.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Only code 2 maps to a forced update (1); code 1, suggested, and any other
                // non-zero code map to 0.
                int type = buildNumber == 2 ? 1 : 0;
                startUpdateApp(activity, url, versionName, type, title);
            }
        });
    }

    private void startUpdateApp(Activity activity, String url, String versionName, int isForce, String title) {
        // The version name goes into the update-info text and the title into the new-version-code
        // field of the custom dialog layout.
        AppUpdate update = new AppUpdate.Builder()
                .newVersionUrl(url)//apk下载地址
                .isSilentMode(false)//非静默更新
                .newVersionCode(title)
                .updateInfo(versionName)
                .updateResourceId(R.layout.threexdjy_dialog_update)//自定义弹框界面
                .forceUpdate(isForce)//是否强制更新
                .build();
        UpdateManager manager = new UpdateManager();
        manager.startUpdate(activity, update);
    }

    /*解析离线推送*/
    public void parseOfflinePush(Activity activity, Intent intent) {
        // Runs only for a logged-in user, and copies the cached account into AccountInfoBean
        // before any page opens.
        if (!CacheData.INSTANCE.isLogin()) return;
        handleLocalAccountInf();
        BaseBundle bundle = intent.getExtras();
        // No extras at all: the home page opens without a forwarded intent.
        if (bundle == null) {
            HomePageManager2 manager2 = new HomePageManager2();
            manager2.startPage(activity, null, true);
            return;
        }

        String ext = bundle.getString("extKey");
        // An empty extKey still forwards a marker when IMFunc.isBrandVivo() is true, using a fixed
        // brand tag; on other devices the plain home page opens. A non-empty value is passed on as
        // the "tuisong" extra to HomePage.
        if (TextUtils.isEmpty(ext)) {
            if (IMFunc.isBrandVivo()) {
                ext = "vivo";
            } else {
                HomePageManager2 manager2 = new HomePageManager2();
                manager2.startPage(activity, null, true);
                return;
            }
        }
        Intent intent2 = new Intent(activity, HomePage.class);
        intent2.putExtra("tuisong", ext);
        HomePageManager2 manager2 = new HomePageManager2();
        manager2.startPage(activity, intent2, true);
    }

    /**
     * Copies id, token, nick, avatar, sex, signature and OSS path from CacheData into the shared
     * AccountInfoBean, then notifies the account state manager of a login when the global config
     * provides one.
     */
    private void handleLocalAccountInf() {
        AccountInfoBean infoBean = AppAccountHelper.INSTANCE.getAccountInfoBean();
        infoBean.setUserId(CacheData.INSTANCE.getMUserId());
        infoBean.setToken(CacheData.INSTANCE.getMToken());
        infoBean.setUserName(CacheData.INSTANCE.getMNick());
        infoBean.setUserAvatar(CacheData.INSTANCE.getMAvatar());
        infoBean.setSexType(CacheData.INSTANCE.getMSex());
        infoBean.setSignature(CacheData.INSTANCE.getMSig());
        infoBean.setOssServerPath(CacheData.INSTANCE.getMOssPath());
        if (GlobalAppConfigManager.INSTANCE.getAppConfig() != null && GlobalAppConfigManager.INSTANCE.getAppConfig().getAccountStateManager() != null) {
            GlobalAppConfigManager.INSTANCE.getAppConfig().getAccountStateManager().onUserLogin("继续登入");
        }
    }

    public void finishLoginPage() {
        // Looks up the page through ZyBaseAgent.getLoginPage rather than activityRef, stops both
        // animations, then finishes it.
        Activity activity = ZyBaseAgent.getLoginPage();
        if (activity == null) return;
        if (activity.isFinishing()) return;
        stopBgAnimation(activity);
        stopAnimationUI6(activity);
        activity.finish();
    }

    public int initCheckRegisterState(Activity activity) {
        // Returns 0 when the stored state is -1 or nothing is pending, 6 after opening real-name
        // verification for state 6, and 1 after resuming the register page while RegisterPageData
        // reports registration in progress. State 6 is checked first, so it wins over an
        // in-progress registration.
        int state = CacheData3.INSTANCE.getRegisterState();
        if (state == -1) return 0;
        if (state == 6) {
            AppUtil.goToRealNameVerifyWoman(activity, "", "登录成功");
            return 6;
        }
        if (RegisterPageData.isRegisterIng()) {
            AppUtil.startRegisterActivity(activity, false, 10);
            return 1;
        }
        return 0;
    }

    public void stopAnimationUI6(Activity activity) {
        // Only UI6 and UI17 carry the loginSvgUI6 view; other types return at once.
        if (InitConfig.UI_TYPE != AppUiType.UI6 && InitConfig.UI_TYPE != AppUiType.UI17) {
            return;
        }
        if (activity == null) return;
        SVGAImageView loginSvgUI6 = activity.findViewById(AppUtils.getViewId("loginSvgUI6"));
        if (loginSvgUI6 != null) {
            // The animation is paused and then stopped on this view.
            loginSvgUI6.pauseAnimation();
            loginSvgUI6.stopAnimation(true);
        }
    }

    /*
     * 手机号一键登录
     * */
    public void phoneQuickLogin(final String newTxToken) {
        // Login type 4 with empty account and code, user id 0 and the new token;
        // Constants.phoneQuickType is set to 4 just before the request is sent.
        LoginParamsBack back = request -> {
            Constants.phoneQuickType = 4;
            startLogin(request);
        };
        initLoginParams(4, "", "", 0L, "", back, newTxToken);
    }

    /*
     * 快速登录
     * */
    public void quickLoginByPhone() {
        // Type 0 with the cached user id and no new token, so the saved session token that
        // initLoginParams places in the request identifies the user.
        LoginParamsBack back = request -> {
            startLogin(request);
        };
        initLoginParams(0, "", "", CacheData.INSTANCE.getMUserId(), "", back, "");
    }

    /*
     * 登录
     * */
    private void startLogin(LoginRequest request) {
        // Codes 2 and 7 fail without a toast; any other failure shows the server message. Success
        // sets login type 1 and login state 0, then shows a success toast.
        new LoginPresenter().startLogin(request, 0, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int state) {
                super.onFail(msg, code, state);
                if (code == 2 || code == 7) {
                    return;
                }
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int second) {
                super.onSuccess(data, msg, code, second);
                CacheData.INSTANCE.setLoginType(1);
                CacheData.INSTANCE.setLoginstate(0);
                ToastUtil.showToast("登录成功");
            }
        });
    }

    public void initLoginParams(final int loginType, final String account, final String checkCode, final Long userId, final String txAppId,
                                LoginParamsBack loginBack, String newTxToken) {
        // The request is built only inside YiDunHelper's callback, so loginBack runs from that
        // callback with the token it supplies. DeviceIdLoginResolver picks the device id from the
        // OAID and the Android ID, and the sub-package pair supplies the track and package id.
        YiDunHelper.INSTANCE.login(new CallbackString() {
            @Override
            public void onBack(String token) {
                String devicesByOaid = OaidUtil.getId();
                String filePath = CacheDataUtils.INSTANCE.getInviteInfo();
                String phone = SystemUtil.getModelAndModel();
                String about = SystemUtil.getAppVer();
                Pair<?, ?> channel = HuaweiHonorTrackIdManager.INSTANCE.getSubPackageParams("jml_huawei", "com.zenvivik.jml");
                String track = channel.getFirst().toString();
                String pkg_id = channel.getSecond().toString();
                String androidId = AppUtil.getAndroidId(KBaseAgent.Companion.getApplication());
                String deviceId = DeviceIdLoginResolver.resolve(devicesByOaid, androidId);

                // Device identifiers are logged only when ConfigValue.isOpenLog is set.
                if (ConfigValue.isOpenLog) {
                    LogUtil.d("LoginPageManager_", "当前的设备号信息deviceId：" + deviceId + "_androidId:" + androidId);
                }
                // Argument order must match the LoginRequest constructor; the cached session token
                // and the callback token travel side by side.
                LoginRequest request = new LoginRequest(userId, loginType, account, "jml_huawei",
                        checkCode, about, filePath, phone, deviceId, "com.zenvivik.jml",
                        CacheData.INSTANCE.getMToken(), token, txAppId, "3.7.0",
                        1, newTxToken, "", androidId, track, pkg_id);
                if (loginBack != null) {
                    loginBack.onBack(request);
                }
            }

        });
    }


    public void jumpCustom(Activity activity) {
        if (activity == null) return;
        TextView login_qes_ui9 = activity.findViewById(AppUtils.getViewId("login_qes_ui9"));
        if (login_qes_ui9 == null) return;
        // Only UI9, UI15 and UI16 wire this text to the customer web page.
        switch (InitConfig.UI_TYPE) {
            case UI9:
            case UI15:
            case UI16:
                login_qes_ui9.setOnClickListener(v -> {
                    AppUtil.startCustomerWeb();
                });
                break;
        }
    }

    //加载协议
    public void loadAgreement(Activity activity) {
        //确定哪个View显示了
        View phoneWxLoginParent = activity.findViewById(AppUtils.getViewId("phoneWxLoginParent"));
        // Whichever of the two login blocks is visible gets its checkbox wired and supplies the
        // agreement TextView; when the Wx/phone block is not visible, the quick block is used.
        View phoneQuickLoginParent = activity.findViewById(AppUtils.getViewId("phoneQuickLoginParent"));
        if (phoneWxLoginParent == null || phoneQuickLoginParent == null) return;

        TextView tvAgreement;
        if (phoneWxLoginParent.getVisibility() == View.VISIBLE) {
            setAgreementCheck(phoneWxLoginParent);
            tvAgreement = phoneWxLoginParent.findViewById(R.id.agreementContent);
        } else {//一键登录
            setAgreementCheck(phoneQuickLoginParent);
            tvAgreement = phoneQuickLoginParent.findViewById(R.id.agreementContent);
        }

        // Only UI11 fills the text. Each bracketed name becomes a clickable span in #763DD2; with
        // a net protocol and a quick bean named X, the text ends "《隐私协议》与《网络安全承诺书》《X》". Taps route
        // by exact text: user agreement to web_type 2, privacy to 1, net promise to 13, and the
        // bean's protocol to its url.
        switch (InitConfig.UI_TYPE) {
            case UI11:
                List<String> textList = new ArrayList<>();
                textList.add("《用户协议》");
                textList.add("《隐私协议》");
                String allText = "注册登录后，即代表同意《用户协议》和《隐私协议》";
                if (!TextUtils.isEmpty(AppInit.getNetProtocol())) {
                    textList.add("《网络安全承诺书》");
                    allText = allText + "与《网络安全承诺书》";
                }
                if (quickLoginBean != null) {
                    String quickAgreement = "《" + quickLoginBean.getProtocolName() + "》";
                    textList.add(quickAgreement);
                    allText = allText + quickAgreement;
                }
                tvAgreement.setText(allText);
                AppUtils.specialTextOnContent(tvAgreement, allText, textList, "#763DD2", false, text -> {
                    if (TextUtils.equals(text, "《用户协议》")) {
                        Intent intent = new Intent(activity, MyWebPageTwo.class);
                        intent.putExtra("web_type", 2);
                        activity.startActivity(intent);
                        AppUtil.trackEvent(activity, "pop_tyyhxytk_Register_Style2_UI1zyq_np");
                    } else if (TextUtils.equals(text, "《隐私协议》")) {
                        Intent intent = new Intent(activity, MyWebPageTwo.class);
                        intent.putExtra("web_type", 1);
                        activity.startActivity(intent);
                    } else if (TextUtils.equals(text, "《网络安全承诺书》")) {
                        Intent intent = new Intent(activity, MyWebPageTwo.class);
                        intent.putExtra("web_type", 13);
                        activity.startActivity(intent);
                    } else if (quickLoginBean != null && TextUtils.equals(text, "《" + quickLoginBean.getProtocolName() + "》")) {
                        MFGT.INSTANCE.gotoWebAgentActivity(activity, quickLoginBean.getProtocolUrl());
                    }
                });
                break;
        }
    }

    /**
     * Re-calling itself from the click rebinds the listener and redraws from the flipped flag.
     * Only UI11 sets the image ids; for other types both stay 0.
     */
    private void setAgreementCheck(View phoneWxLoginParent) {
        ImageView agreementCheckIcon = phoneWxLoginParent.findViewById(AppUtils.getViewId("agreementCheckIcon"));
        if (agreementCheckIcon == null) return;
        agreementCheckIcon.setOnClickListener(v -> {
            CacheData3.INSTANCE.setCheckAgreement(!CacheData3.INSTANCE.isCheckAgreement());
            setAgreementCheck(phoneWxLoginParent);
        });
        int imageCheck = 0;
        int imageUnCheck = 0;
        switch (InitConfig.UI_TYPE) {
            case UI11:
                imageCheck = AppUtils.getImageId("threexdjy_eleven_login_agreement_check_icon");
                imageUnCheck = AppUtils.getImageId("threexdjy_eleven_login_agreement_uncheck_icon");
                break;
        }

        if (isCheckAgreement()) {
            agreementCheckIcon.setBackgroundResource(imageCheck);
        } else {
            agreementCheckIcon.setBackgroundResource(imageUnCheck);
        }
    }

    //加载登录按钮
    public void loadLoginButtonView(Activity activity) {
        // Hides the bottom area and both blocks, resets the label, then reveals one block. With
        // phone login limited, the Wx/phone block shows without its phone button; with one-tap
        // enabled, the quick block shows; otherwise the Wx/phone block shows with its phone
        // button. Wx buttons are hidden where isOVChannel or isLimitWxLogin holds.
        View loginBottomNormalParent = activity.findViewById(AppUtils.getViewId("loginBottomNormalParent"));
        if (loginBottomNormalParent == null) return;
        loginBottomNormalParent.setVisibility(View.GONE);

        View phoneWxLoginParent = loginBottomNormalParent.findViewById(AppUtils.getViewId("phoneWxLoginParent"));
        View phoneQuickLoginParent = loginBottomNormalParent.findViewById(AppUtils.getViewId("phoneQuickLoginParent"));
        if (phoneWxLoginParent == null || phoneQuickLoginParent == null) return;
        phoneWxLoginParent.setVisibility(View.GONE);
        phoneQuickLoginParent.setVisibility(View.GONE);
        TextView login_txt = phoneQuickLoginParent.findViewById(R.id.login_txt);
        // This default label lacks "一键登录", so the large button opens the phone page until
        // loadQuickLoginNew writes the number.
        login_txt.setText("手机号登录");

        int hasWxLogin = 0;//0，显示微信登录 1，不显示微信登录
        boolean isOV = ConfigValue.isOVChannel() || ConfigValue.isLimitWxLogin();
        if (isOV) {
            hasWxLogin = 1;
        }

        if (ConfigValue.isLimitPhone()) {//没有手机登录
            View loginByPhone = phoneWxLoginParent.findViewById(R.id.loginByPhone);
            loginByPhone.setVisibility(View.GONE);
            phoneWxLoginParent.setVisibility(View.VISIBLE);
            loginBottomNormalParent.setVisibility(View.VISIBLE);
            if (hasWxLogin == 0) {
                setLoginByWx(phoneWxLoginParent);
            } else {
                View loginByWeChat = phoneWxLoginParent.findViewById(AppUtils.getViewId("loginByWeChat"));
                if (loginByWeChat != null) {
                    loginByWeChat.setVisibility(View.GONE);
                }
            }
        } else {
            boolean isOpenPhone = AppInit.isOpenTxLogin();
            if (isOpenPhone) {//开启了一键登录
                // Cancels any pending tryQuickTask before the quick block is shown.
                resetQuickPhoneInfo();
                phoneQuickLoginParent.setVisibility(View.VISIBLE);
                loginBottomNormalParent.setVisibility(View.VISIBLE);
                if (hasWxLogin == 0) {//有微信登录
                    setQuickWxTvClick(phoneQuickLoginParent);
                } else {//没有微信登录
                    View loginByWx = phoneQuickLoginParent.findViewById(R.id.loginByWx);
                    if (loginByWx != null) {
                        loginByWx.setVisibility(View.GONE);
                    }
                }
                setQuickPhoneTvSmallClick(phoneQuickLoginParent);
                setQuickPhoneTvLargeClick(phoneQuickLoginParent);
            } else {//没有一键登录，使用手机号登录
                if (hasWxLogin == 0) {
                    setLoginByWx(phoneWxLoginParent);
                } else {
                    View loginByWeChat = phoneWxLoginParent.findViewById(AppUtils.getViewId("loginByWeChat"));
                    if (loginByWeChat != null) {
                        loginByWeChat.setVisibility(View.GONE);
                    }
                }
                setLoginByPhone(phoneWxLoginParent);
                phoneWxLoginParent.setVisibility(View.VISIBLE);
                loginBottomNormalParent.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setQuickWxTvClick(View phoneQuickLoginParent) {
        phoneQuickLoginParent.findViewById(R.id.loginByWx).setOnClickListener(v -> {
            // Like every listener set by these helpers, it fetches the page from activityRef on
            // each tap and does nothing when the page is gone or finishing.
            if (activityRef == null) return;
            Activity activity = (Activity) activityRef.get();
            if (AppUtils.isPageFinish(activity)) return;
            clickLoginByWx(activity);
        });
    }

    private void setQuickPhoneTvLargeClick(View phoneQuickLoginParent) {
        View phonePress = phoneQuickLoginParent.findViewById(R.id.phonePress);
        View layout_03 = phoneQuickLoginParent.findViewById(R.id.loginByPhone);
        layout_03.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                phonePress.setVisibility(View.VISIBLE);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                phonePress.setVisibility(View.GONE);
            }
            return false;
        });
        // Same label rule as loginByPhone: "一键登录" in login_txt means one-tap, gated by
        // updateViewTime(800); any other label opens the phone page.
        layout_03.setOnClickListener(v -> {
            if (activityRef == null) return;
            Activity activity = (Activity) activityRef.get();
            if (AppUtils.isPageFinish(activity)) return;
            TextView txtLl = phoneQuickLoginParent.findViewById(R.id.login_txt);
            String txt = txtLl.getText().toString();
            if (txt.contains("一键登录")) {
                if (AppUtils.updateViewTime(800)) {
                    loginPhone(activity, 1);
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_yjdl_Register.getEventID());
                }
            } else {
                loginPhone(activity, 0);
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_sjhdl_Register.getEventID());
            }
            AppUtil.trackEvent(activity, "click_sjhdl_Register_Style2_UI1zyq_np");
        });
    }

    private void setQuickPhoneTvSmallClick(View phoneQuickLoginParent) {
        View layout_02 = phoneQuickLoginParent.findViewById(R.id.loginByPhone2);
        layout_02.setOnClickListener(v -> {
            if (activityRef == null) return;
            Activity activity = (Activity) activityRef.get();
            if (AppUtils.isPageFinish(activity)) return;
            loginPhone(activity, 0);
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_PhoneBT_inLoginPage.getEventID());
        });
    }

    private void setLoginByWx(View layout_01) {
        View weChatPress = layout_01.findViewById(AppUtils.getViewId("weChatPress"));
        View loginByWeChat = layout_01.findViewById(AppUtils.getViewId("loginByWeChat"));
        if (weChatPress == null || loginByWeChat == null) return;
        loginByWeChat.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                weChatPress.setVisibility(View.VISIBLE);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                weChatPress.setVisibility(View.GONE);
            }
            return false;
        });
        loginByWeChat.setOnClickListener(v -> {
            if (activityRef == null) return;
            Activity activity = (Activity) activityRef.get();
            if (AppUtils.isPageFinish(activity)) return;
            clickLoginByWx(activity);
        });
    }

    private void setLoginByPhone(View layout_03) {
        View phonePress = layout_03.findViewById(R.id.phonePress);
        View loginByPhone = layout_03.findViewById(R.id.loginByPhone);
        loginByPhone.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                phonePress.setVisibility(View.VISIBLE);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                phonePress.setVisibility(View.GONE);
            }
            return false;
        });

        loginByPhone.setOnClickListener(v -> {
            if (activityRef == null) return;
            Activity activity = (Activity) activityRef.get();
            if (AppUtils.isPageFinish(activity)) return;
            loginPhone(activity, 0);
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_sjhdl_Register.getEventID());
            AppUtil.trackEvent(activity, "click_sjhdl_Register_Style2_UI1zyq_np");
        });
    }

    private void resetQuickPhoneInfo() {
        if (tryQuickTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(tryQuickTask);
            tryQuickTask = null;
        }
    }

    /*注册登录页面的切换环境的UI*/
    public void initChangeNetView(Activity activity, boolean hideAll) {
        View viewChangeNetParent = activity.findViewById(R.id.loginChangeNetParentContainer);
        if (viewChangeNetParent == null) return;
        // hideAll hides the container and skips all wiring. Otherwise UI3, UI4 and UI10 get white
        // text and line, and the link opens ChangeNetPage.
        if (hideAll) {
            viewChangeNetParent.setVisibility(View.GONE);
            return;
        }
        viewChangeNetParent.setVisibility(View.VISIBLE);
        LinearLayout viewChangeNet = activity.findViewById(R.id.loginChangeNet);
        TextView viewChangeNetText = activity.findViewById(R.id.loginChangeNetText);
        View viewChangeNetLine = activity.findViewById(R.id.loginChangeNetLine);

        if (viewChangeNetText == null || viewChangeNet == null) return;

        switch (InitConfig.UI_TYPE) {
            case UI3:
            case UI4:
            case UI10:
                viewChangeNetText.setTextColor(Color.WHITE);
                viewChangeNetLine.setBackgroundColor(Color.WHITE);
                break;
        }
        viewChangeNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.startActivity(activity, ChangeNetPage.class, false);
            }
        });
    }

    /*一键登录的UI*/
    public void loadQuickLoginNew(Activity activity, QuickLoginBean quickLoginBean) {
        // Stores the bean for later use by showAgreementDialog and loadAgreement, then writes
        // "<number> 一键登录" into login_txt, which turns the large phone button into the one-tap
        // route.
        this.quickLoginBean = quickLoginBean;

        TextView loginTxt = activity.findViewById(R.id.login_txt);
        String text = quickLoginBean.getNumber() + " 一键登录";
        loginTxt.setText(text);

        AppUiType type = InitConfig.UI_TYPE;
        switch (type) {
            case UI11:
                // UI11 writes the label into the quick block's own login_txt and rebuilds the
                // agreement text, so it now includes the bean's protocol.
                View loginBottomNormalParent = activity.findViewById(AppUtils.getViewId("loginBottomNormalParent"));
                View phoneQuickLoginParent = loginBottomNormalParent.findViewById(AppUtils.getViewId("phoneQuickLoginParent"));
                TextView login_txt = phoneQuickLoginParent.findViewById(R.id.login_txt);
                text = quickLoginBean.getNumber() + " 一键登录";
                login_txt.setText(text);

                loadAgreement(activity);
                break;
            default:
                // Other types show the bean's protocol name in brackets, linked to its url. UI9,
                // UI15 and UI16 also reveal the small phone button.
                TextView loginQuickAgreement = activity.findViewById(AppUtils.getViewId("tvLoginQuickAgreement"));
                if (loginQuickAgreement != null) {
                    String protocolText = "《" + quickLoginBean.getProtocolName() + "》";
                    loginQuickAgreement.setText(protocolText);
                    loginQuickAgreement.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MFGT.INSTANCE.gotoWebAgentActivity(activity, quickLoginBean.getProtocolUrl());
                        }
                    });
                }

                if (type == AppUiType.UI9 || type == AppUiType.UI15 || type == AppUiType.UI16) {
                    View loginByPhone2 = activity.findViewById(AppUtils.getViewId("loginByPhone2"));
                    if (loginByPhone2 != null) {
                        loginByPhone2.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    public void initServerTime() {
        long userId = CacheData.INSTANCE.getMUserId();
        // User id 0 means no cached user, so server time is not initialised.
        if (userId == 0L) return;
        ServerTimeUtil.INSTANCE.init(userId);
    }

    /**
     * Checked and unchecked images shared by every UI type in updateCheckAgreement; UI11's own
     * checkbox in setAgreementCheck uses different images.
     */
    private int getUICheck() {
        return R.mipmap.threexdjy_agree_login_check;
    }

    private int getUIUnCheck() {
        return R.mipmap.threexdjy_agree_login_uncheck;
    }
}
