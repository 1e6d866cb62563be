/*
 * Runs the login screen. onCreate resets server data and builds the LoginPageManager that owns the
 * layout and the login actions. It then stops early for teenager mode, for a nonzero
 * register-state result or for an already logged-in user; otherwise it goes on to quick login,
 * channel setup and the update check. onResume wires the buttons and the background effect chosen
 * by InitConfig.UI_TYPE. EventBus handlers on the main thread react to network loss, domain
 * switches, quick-login results and requests to close the page, while a delayed task keeps
 * retrying AppInit until it reports ready.
 */
package zyxd.fish.live.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.bean.QuickLoginBean;
import com.callenia.baselibrary.dialog.NetWorkNullDialog;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.event.EventAppInitReady;
import com.callenia.baselibrary.event.EventDomainState;
import com.callenia.baselibrary.event.EventQuickLoginPhone;
import com.callenia.baselibrary.event.EventQuickLoginToken;
import com.callenia.baselibrary.event.FishLoginPageEvent;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.event.NetworkChangeEvent2;
import zyxd.fish.live.function.quick_login.QuickLoginHelper;
import zyxd.fish.live.manager.ChangeNetHelper;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.manager.LoginBgScroll;
import zyxd.fish.live.openinstall.OpenInstallAgent;
import zyxd.fish.live.page.LoginPageManager;
import zyxd.fish.live.utils.AppInit;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.HomeInit;
import zyxd.fish.live.utils.NetUtil;

public class LoginPageNew extends BasePage {
    /**
     * Assigned in onCreate before any early return, so it is set for the rest of the page's life;
     * several handlers still null-check it.
     */
    private LoginPageManager pageManager;

    /**
     * Retries app initialization: while AppInit.isInit is false it calls AppInit.init() and,
     * through checkIosUpdate, schedules itself again 2000 ms later, stopping once init succeeds or
     * onDestroy removes it.
     */
    private Runnable checkIosTask = () -> {
        if (!AppInit.isInit) {
            AppInit.init();
            checkIosUpdate(2000);
        }
    };

    private boolean isShowNetDialog = false;

    /**
     * 未初始化时延迟执行初始化任务
     */
    private void checkIosUpdate(long t) {
        // Nothing is scheduled once initialization has succeeded; the first attempt from onCreate
        // waits 1000 ms, each retry 2000 ms.
        if (AppInit.isInit) return;
        ZyBaseAgent.HANDLER.postDelayed(checkIosTask, t);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useEventBus();
        checkIosUpdate(1000);
        HomeInit.resetData();//重置服务器数据
        pageManager = new LoginPageManager();
        pageManager.cachePage(this);
        pageManager.setContentView(this);

        NetUtil.init();//初始化网络链接
        // Network and login config are set up before resetLastAccountRes and before any early
        // return, so they are ready even when onCreate exits early.
        InitConfig.init(this, CacheData.INSTANCE.isLogin());//初始化关于登录的配置
        pageManager.resetLastAccountRes(this);//重置账号及资源

        //未成年人模式，则返回
        if (pageManager.isTeenagerModel(this)) return;

        pageManager.parseOfflinePush(this, getIntent());//解析离线推送内容

        //查询是否需要返回
        if (pageManager.initCheckRegisterState(this) != 0) return;
        // Any nonzero register-state result has already left onCreate; a logged-in user then only
        // preloads home data and skips quick login, channel setup, the update check, tracking and
        // the server-time request.
        if (CacheData3.INSTANCE.isLogonHome()) {//直接跳首页
            pageManager.preLoadHomeUserData();
            return;
        }

        pageManager.quickLogin(this);//快速登录
        pageManager.initShareChannel(this, getIntent());//初始化推广渠道
        pageManager.checkUpdateVersion(this);//检查版本更新

        AppUtil.trackEvent(this, "LoginRegisterPage_Style2_UI1zyq_np");

        pageManager.initServerTime();//获取服务器时间

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OpenInstallAgent.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the config reports no chosen login agreement, the cached agreement flag is reset to
        // false on each resume.
        if (ConfigValue.noChoseLoginAgree()) {
            CacheData3.INSTANCE.setCheckAgreement(false);
        }
        if (pageManager != null) pageManager.cachePage(this);
        ZyBaseAgent.recycleRegisterPage();//回收注册页
        NetUtil.init();
        // Each time the page comes to the foreground, the register page is recycled and this
        // instance is cached again as the login page.
        ZyBaseAgent.cacheLoginPage(this); //缓存登录页
        AppUiType ui = InitConfig.UI_TYPE;
        if (ui == AppUiType.UI1) pageManager.playBgAnimation(this);
        // UI11 shows the one-tap login button and the agreement; every other UI type wires WeChat,
        // phone login, the three agreement links and the agreement check. Both branches initialize
        // QuickLoginHelper.
        if (ui == AppUiType.UI11) {
            pageManager.loadLoginButtonView(this);//加载一键登录的按钮
            pageManager.loadAgreement(this);
            QuickLoginHelper.INSTANCE.init();
        } else {
            pageManager.loginBtWeChat(this); //第三方登录
            pageManager.loginByPhone(this); //手机登录
            pageManager.clickUserAgreement(this); //跳转协议
            pageManager.clickPrivateAgreement(this); //跳转协议
            pageManager.clickNetProtocol(this); //跳转协议
            pageManager.checkAgreement(this); //判断协议
            QuickLoginHelper.INSTANCE.init();
        }
        // Background by UI type: UI1 plays the animation, the listed types scroll login_img_bg
        // inside scroll_layout, UI11 also starts the random person counter, and UI9, UI15 and UI16
        // jump to a custom page; any other type gets no background work.
        switch (ui) {//开始背景动画
            case UI1:
                pageManager.playBgAnimation(this);
                break;
            case UI2:
            case UI3:
            case UI4:
            case UI5:
            case UI10:
            case UI12:
            case UI13:
            case UI24:
            case UI14:
            case UI23:
            case UI25:
            case UI26:
                LoginBgScroll.start((ScrollView) findViewById(R.id.scroll_layout),
                        findViewById(R.id.login_img_bg));
                break;
            case UI11:
                pageManager.startRandomPersonNumber(this);
                LoginBgScroll.start((ScrollView) findViewById(R.id.scroll_layout),
                        findViewById(R.id.login_img_bg));
                break;
            case UI9:
            case UI15:
            case UI16:
                //跳转自定义版本页面
                pageManager.jumpCustom(this);
                break;
        }
        // Paired with ChangeNetHelper.finish in onPause and finishLoginPage, so it is set up again
        // on every resume.
        ChangeNetHelper.INSTANCE.init();
    }

    @Override
    public boolean enableNetworkTip() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The retry task is removed from the handler and the field nulled, so no further AppInit
        // attempt is scheduled after the page is gone.
        ZyBaseAgent.HANDLER.removeCallbacks(checkIosTask);
        checkIosTask = null;
        if (InitConfig.UI_TYPE == AppUiType.UI1)
            pageManager.stopBgAnimation(this);
        pageManager.stopAnimationUI6(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by the back key stops both the animated and the scrolling background, whatever
        // the UI type.
        pageManager.stopBgAnimation(this);
        LoginBgScroll.stop();
    }

    /**
     * Non-null exactly while this page has the no-network dialog open; it keeps a second dialog
     * from being created.
     */
    private NetWorkNullDialog netWorkNullDialog;

    // 网络监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent2 event) {
        FragmentActivity activity = ZyBaseAgent.getActivity();
        // Acts only when the current activity is a LoginPageNew that is not finishing. Example: a
        // disconnect shows one dialog, a second disconnect event does nothing, and a reconnect
        // dismisses it and clears the field so a later loss can show it again.
        if (AppUtils.isPageFinish(activity)) return;
        if (!(activity instanceof LoginPageNew)) return;
        if (event.isConnected()) {
            if (netWorkNullDialog != null) {
                netWorkNullDialog.dismiss();
                netWorkNullDialog = null;
            }
            return;
        }
        if (netWorkNullDialog != null) return;
        netWorkNullDialog = new NetWorkNullDialog();
        netWorkNullDialog.showNetWorkNullDialog();

    }

    // 退出登录页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishPage(FishLoginPageEvent event) {
        // Lets the manager clean up before the activity finishes.
        if (pageManager != null) pageManager.finishLoginPage();
        finish();
    }

    //切换网络
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventDomain(EventDomainState state) {
        if (pageManager == null) return;
        // Rebuilds the network-switch view according to whether the current domain is usable.
        pageManager.initChangeNetView(this, state.isUseful());
    }

    public void stopAnimationBg() {
        if (pageManager != null) pageManager.stopBgAnimation(this);
    }

    public void finishLoginPage() {
        ChangeNetHelper.INSTANCE.finish();
        if (pageManager != null) pageManager.finishLoginPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChangeNetHelper.INSTANCE.finish();
    }

    //应用初始化完成后初始化一键登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInitReady(EventAppInitReady event) {
        // Repeats the QuickLoginHelper.init call from onResume once the app reports it is ready.
        QuickLoginHelper.INSTANCE.init();
    }

    //快速登录，获取本机号码 成功开始拉起快速登录界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveQuickLoginInfo(EventQuickLoginPhone event) {
        // Code 1022 with data opens the quick-login view; code 1022 without data, or any other
        // code, asks QuickLoginHelper for the phone info again. Code 1022 with no manager does
        // nothing.
        if (event.getCode() == 1022) {
            if (pageManager == null) return;
            QuickLoginBean bean = event.getData();
            if (bean == null) {
                QuickLoginHelper.INSTANCE.getPhoneInfo();
            } else {
                pageManager.loadQuickLoginNew(this, bean);
            }
        } else {
            QuickLoginHelper.INSTANCE.getPhoneInfo();
        }
    }

    //一键登录获取到token
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveQuickLoginToken(EventQuickLoginToken event) {
        // Only code 1000 passes the token to the manager for login; any other code is ignored.
        if (event.getCode() == 1000) {
            if (pageManager != null) pageManager.phoneQuickLogin(event.getData());
        }
    }
}
