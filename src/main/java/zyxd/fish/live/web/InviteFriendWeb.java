/*
 * Hosts a WebView created at runtime, loads a URL taken from the launching intent, and lets page
 * script call into the app through a bridge object registered under the name "android". The bridge
 * routes page requests to recharge, gift-pack payment, sharing, profile, login, customer-service
 * and account-cancellation flows. Several of these report back by loading javascript: URLs such as
 * paySuccess, payFail, successSetUp, successRevoke and successPay into the same WebView. The
 * webView field is shared by setup, the bridge callbacks, the pay-event subscriber and teardown,
 * which is why the callbacks check it for null. PayManager is notified in onCreate, onResume and
 * onDestroy, following the activity lifecycle.
 */
package zyxd.fish.live.web;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.MyJsFaceBase;
import com.callenia.baselibrary.bean.ResetAccountRequest;
import com.callenia.baselibrary.bean.Test;
import com.callenia.baselibrary.bean.VideoConfig;
import com.callenia.baselibrary.event.RechargeSuccessEvent;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Cache;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.web.RenderProcessSafeWebViewClient;
import com.google.gson.Gson;
import com.zenvivik.jml.R;

import me.jessyan.autosize.utils.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.callback.RequestCallback;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.manager.DailySignHelper;
import zyxd.fish.live.manager.LoginManger;
import zyxd.fish.live.manager.LoginOutManager;
import zyxd.fish.live.manager.PayManager;
import zyxd.fish.live.mvp.presenter.FindPresenter;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.DailyRewardActivity;
import zyxd.fish.live.ui.activity.HomePage;
import zyxd.fish.live.ui.activity.LoginPageNew;
import zyxd.fish.live.ui.activity.VerifyCentrePage;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DialogUtil;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.utils.SettingUtil;

@Deprecated
public class InviteFriendWeb extends BasePage {
    private WebView webView;
    /**
     * Set to true only once back() has stepped back through WebView history. onReceivedTitle then
     * closes the activity when the title reaches "about:blank".
     */
    private boolean goBack = false;
    /**
     * backActivity keeps the "splashAdvertise" extra, which back() compares with "Home" and
     * "Login" once the WebView has no history left. loadUrl keeps the URL after AppUtil.getWebUrl
     * has rewritten it.
     */
    private String backActivity = "", loadUrl = "";
    private String TAG = "通用 WebView：";
    private TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useEventBus();
        setContentView(R.layout.threexdjy_activity_nothing_layout2);
        PayManager.onCreate();
        // initView must run after setContentView, because initWebView and initTopView look up
        // containerNothing and topTitleView in this layout.
        initView();
        View view_statusBar = findViewById(R.id.statusBarEmpty);
        view_statusBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PayManager.onResume();
    }

    private void initView() {
        // The extra is copied only when it is non-empty, so backActivity otherwise stays "" and
        // back() simply finishes the activity.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("splashAdvertise"))) {
            backActivity = getIntent().getStringExtra("splashAdvertise");

        }
        goBack = false;
        // The WebView is created before the title bar and the clients are set up, since every
        // later step in initView dereferences webView.
        initWebView();
        initTopView();
        CommonWeb.initView(webView);
        // Both clients and the bridge are attached before loadUrl, so start, title and progress
        // events of the first page are handled and its script can already reach the bridge.
        setWebViewClient(webView);
        setWebChromeClient(webView);
        // Page script reaches the Jsface methods through this name, for example
        // window.android.rechargePay(1).
        webView.addJavascriptInterface(new Jsface(), "android");
        loadUrl = getIntent().getStringExtra(CommonWeb.WEB_URL);
        loadUrl = AppUtil.getWebUrl(loadUrl);
        webView.loadUrl(loadUrl);
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        try {
            // If building the WebView with the activity context throws
            // Resources.NotFoundException, a context derived from an empty Configuration is used
            // instead.
            webView = new WebView(this);
        } catch (Resources.NotFoundException e) {
            webView = new WebView(createConfigurationContext(new Configuration()));
        }
        LinearLayout root = findViewById(R.id.containerNothing);
        // The WebView is added to containerNothing and fills it in both directions.
        root.addView(webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }


    /**
     * 顶部标题栏
     */
    private void initTopView() {
        View view = findViewById(R.id.topTitleView);
        // topTitleView may be absent from the layout. In that case titleTv stays null and
        // onReceivedTitle skips setting the text.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            titleTv = view.findViewById(R.id.topViewTitle);
            // The on-screen back arrow goes through the same back() routing as the system back
            // key.
            view.findViewById(R.id.topViewBack).setOnClickListener(v -> back());
        }
    }

    private void setWebViewClient(WebView webView_text) {
        webView_text.setWebViewClient(new RenderProcessSafeWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning the superclass result leaves all URL handling to
                // RenderProcessSafeWebViewClient.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loading overlay opens on every page start. It is closed on finish, on either
                // error callback, or at progress 100, whichever of these arrives.
                MyLoadViewManager.show(InviteFriendWeb.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                MyLoadViewManager.close();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (error != null) {
                    int errorCode = error.getErrorCode();
                    String description = null;
                    if (error.getDescription() != null) {
                        description = error.getDescription().toString();
                    }
                }
                MyLoadViewManager.close();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so the page never proceeds past a certificate
                // problem.
                handler.cancel();
                if (error != null) {
                    int primaryError = error.getPrimaryError();
                    String errorMessage = error.toString();
                }
                MyLoadViewManager.close();
            }
        });
    }

    private void setWebChromeClient(WebView webView_text) {
        webView_text.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)
                        && !title.contains("http")
                        && title.length() < 15) {

                    if (goBack) {
                        // After back() has stepped back in history, reaching a blank page closes
                        // the activity instead of showing "about:blank" as the title.
                        if ("about:blank".equals(title)) {
                            finish();
                            return;
                        }
                    }
                    if (titleTv != null) {
                        titleTv.setText(title);
                    }
                }

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.d("网页加载进度：" + newProgress + "%");
                // 100 means the page is fully loaded, so the overlay is also closed here in case
                // onPageFinished has not yet run.
                if (newProgress == 100) {
                    MyLoadViewManager.close();
                }
            }
        });
    }

    public class Jsface extends MyJsFaceBase {

        // 用于跳转充值页
        @JavascriptInterface
        public void rechargePay(int type) {
            // A type of 1 opens a recharge dialog; any other value opens a separate recharge
            // screen through MFGT. Both are tagged with the same source label.
            if (type == 1) {
                DialogUtil.showRechargeDialog("充值：H5链接");
            } else {
                MFGT.INSTANCE.gotoEtcActivity("充值：H5链接");
            }
        }

        // 每日礼物包
        @JavascriptInterface
        public void toPayDailyGiftPack(int roomId, int type) {
            // Script chooses an overload by the number of arguments. This two-argument form passes
            // an empty description, and roomId and type arrive in savePayOrder as giftId and num.
            savePayOrder(roomId, type, "");
        }

        // 每日礼物包2
        @JavascriptInterface
        public void toPayDailyGiftPack(int roomId, int type, String describe) {
            savePayOrder(roomId, type, describe);
        }


        // 打开验证中心
        @JavascriptInterface
        public void certerVideo() {
            AppUtils.startActivity(InviteFriendWeb.this, VerifyCentrePage.class, false);
        }

        // 申请领取积分
        @JavascriptInterface
        public void applyRewardsPoints() {
            // If no DailySignHelper is available, the call does nothing. DailyRewardActivity opens
            // only when the helper's callback reports type 1.
            DailySignHelper helper = HomePageData.getDailySign();
            if (helper != null) {
                helper.request(type -> {
                    if (type == 1) {
                        AppUtils.startActivity(InviteFriendWeb.this, DailyRewardActivity.class, false);
                    }
                });
            }
        }

        // 跳转其他用户信息页
        @JavascriptInterface
        public void toUserInfoPage(int userId, int sex) {
            // The profile opens only when the requested sex differs from the cached user's sex;
            // for a matching sex the call is ignored.
            if (sex != CacheData.INSTANCE.getMSex()) {
                MFGT.INSTANCE.gotoUserInfoActivity(InviteFriendWeb.this, userId, "h5链接");
            }
        }

        // 进入登陆页
        @JavascriptInterface
        public void jumpToLoginPage() {
            LoginManger.startActivity(InviteFriendWeb.this, 9, true);
        }

        // 分享
        @JavascriptInterface
        public void shareUrlAdvertise(String title, String desc, String imageUrl, String url, String muchImgUrl) {
            CacheData mData = CacheData.INSTANCE;
            // Both share entry points pass the page's arguments unchanged, together with the
            // cached user id and nickname.
            MyWebManager.doShare(InviteFriendWeb.this, title, desc, imageUrl, url, muchImgUrl, mData.getMUserId(), mData.getMNick());
        }

        // 分享
        @JavascriptInterface
        public void shareUrl(String title, String desc, String imageUrl, String url, String muchImgUrl) {
            CacheData mData = CacheData.INSTANCE;
            MyWebManager.doShare(InviteFriendWeb.this, title, desc, imageUrl, url, muchImgUrl, mData.getMUserId(), mData.getMNick());
        }

        // 分享文字到微信好友
        @JavascriptInterface
        public void shareTextToWxFriends(String text) {
            CacheData mData = CacheData.INSTANCE;
            // This share uses ZyBaseAgent.getActivity() rather than this page. The text goes in
            // the url position, while the title, image and multi-image arguments are empty
            // strings.
            MyWebManager.doShare(ZyBaseAgent.getActivity(), "", "2", "", text, "", mData.getMUserId(), mData.getMNick());
        }

        // 下载安装
        @JavascriptInterface
        public void DownloadLink(String url) {
            // Hands the link to any app that handles ACTION_VIEW with CATEGORY_BROWSABLE. A null
            // url makes Uri.parse throw, and a missing handler makes startActivity throw; both are
            // caught and only printed.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 跳转客服页
        @JavascriptInterface
        public void jumpCustomerPage() {
            AppUtil.startCustomerWeb();
        }

        // 设置视频配置
        @JavascriptInterface
        public void setVisualConfig(String content) {
            if (!TextUtils.isEmpty(content)) {
                // content is JSON parsed by Gson into VideoConfig. An empty string and a null
                // parse result both end in the same "参数为空" toast.
                VideoConfig config = new Gson().fromJson(content, VideoConfig.class);
                if (config != null) {
                    RequestManager.setVisualConfig(ZyBaseAgent.getActivity(), config, new RequestBack() {
                        @Override
                        public void onSuccess(Object o, String msg, int type, int code) {
                            super.onSuccess(o, msg, type, code);
                            // The toast is posted to ZyBaseAgent.HANDLER. After that, the page is
                            // told the setting was saved through successSetUp().
                            ZyBaseAgent.HANDLER.post(() -> AppUtil.showToast(ZyBaseAgent.getActivity(), msg));
                            if (webView != null) {
                                webView.loadUrl("javascript:successSetUp()");
                            }
                        }

                        @Override
                        public void onFail(String msg, int type, int code) {
                            super.onFail(msg, type, code);
                            SettingUtil.INSTANCE.dealWithError(type, type, InviteFriendWeb.this, msg);
                        }
                    });
                } else {
                    AppUtil.showToast(ZyBaseAgent.getActivity(), "参数为空");
                }
            } else {
                AppUtil.showToast(ZyBaseAgent.getActivity(), "参数为空");
            }
        }

        // 点击确定注销
        @JavascriptInterface
        public void sureToResetAccount(int userId, String reason) {
            // A userId of 0 or below is rejected first, then an empty reason. Only a call such as
            // (123, "reason") reaches startSureResetAccount.
            if (0 >= userId) {
                AppUtil.showToast(InviteFriendWeb.this, "用户失效，请重新注销");
                return;
            }
            if (TextUtils.isEmpty(reason)) {
                AppUtil.showToast(InviteFriendWeb.this, "请至少选择一个注销理由");
                return;
            }
            startSureResetAccount(userId, reason);
        }

        // 取消注销
        @JavascriptInterface
        public void cancelResetAccount() {
            // Closes the page without any request.
            InviteFriendWeb.this.finish();
        }

        // 申请注销
        @JavascriptInterface
        public void applyLogout(int userId, String reason) {
            // Same checks as sureToResetAccount, but a valid call goes to applyLogOut instead of
            // the immediate reset.
            if (0 >= userId) {
                AppUtil.showToast(InviteFriendWeb.this, "用户失效，请退出页面重新走注销流程");
                return;
            }
            if (TextUtils.isEmpty(reason)) {
                AppUtil.showToast(InviteFriendWeb.this, "请至少选择一个注销理由");
                return;
            }
            applyLogOut(userId, reason);
        }

        // 撤销登出申请
        @JavascriptInterface
        public void recalledLogout(int userId) {
            // Only a positive userId reaches recalledLogOut; 0 or below shows a toast and returns.
            if (0 >= userId) {
                AppUtil.showToast(InviteFriendWeb.this, "用户失效，请退出页面重新走注销流程");
                return;
            }
            recalledLogOut(userId);
        }

        // 分享base64图片
        @JavascriptInterface
        public void shareImgBase64(String title, String base64Img) {
            // Passes the base64 image data and the title to MyWebManager.doShare2 with this page
            // as context.
            MyWebManager.doShare2(InviteFriendWeb.this, base64Img, title);
        }

    }

    /**
     * 写入支付订单
     */
    private void savePayOrder(int giftId, int num, String order) {
        // The PayManager callback is re-posted to ZyBaseAgent.HANDLER, so the WebView is touched
        // from that handler. A b of 1 reports paySuccess(); any other value reports payFail with
        // the message.
        PayManager.requestGift(InviteFriendWeb.this, giftId, num, order, (msg, b) ->
                ZyBaseAgent.HANDLER.post(() -> {
                    if (b == 1) {
                        if (webView != null) {
                            webView.loadUrl("javascript:paySuccess()");
                        }
                    } else {
                        if (webView != null) {
                            // quoted so the message cannot break out of the JS string
                            webView.loadUrl("javascript:payFail(" + JSONObject.quote(msg) + ")");
                        }
                    }
                }));
    }

    // 确定注销
    private void startSureResetAccount(long userId, String reason) {
        FindPresenter presenter = new FindPresenter();
        // A new FindPresenter is created for each call, and the request carries the user id and
        // reason from the page.
        presenter.resetAccount(this, new ResetAccountRequest(userId, reason), new RequestCallback() {
            @Override
            public void onFail(String msg, int type, int code) {
                SettingUtil.INSTANCE.dealWithError(type, 0, InviteFriendWeb.this, "注销异常：" + msg);
            }

            @Override
            public void onSuccess(Object o, String msg, int type, int code) {
                AppUtil.showToast(InviteFriendWeb.this, "账号注销成功");
                // After a successful reset, local session data is cleared: the cached user id
                // becomes 0, age becomes "", and the stored nickname becomes "". This happens
                // before the login page is launched.
                LoginOutManager.clearData(InviteFriendWeb.this);
                CacheData.INSTANCE.setMUserId(0L);
                CacheData.INSTANCE.setMAge("");
                Cache.getInstance().save("myNickName", "");
                Intent intent = new Intent(InviteFriendWeb.this, LoginPageNew.class);
                // NEW_TASK together with CLEAR_TASK removes the existing task's activities when
                // this intent is started, so the user cannot navigate back into the cancelled
                // account.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AppUtil.startLoginActivity(InviteFriendWeb.this, intent, true, 7);
            }
        });
    }

    /**
     * 申请账号注销
     */
    private void applyLogOut(long userId, String reason) {
        RequestManager.applyLogout(this, new ResetAccountRequest(userId, reason), new RequestBack() {
            @Override
            public void onSuccess(Object o, String msg, int type, int code) {
                if (webView != null) {
                    // A successful cancellation application is reported to the page through
                    // successRevoke(); the page stays open.
                    webView.loadUrl("javascript:successRevoke()");
                }
            }

            @Override
            public void onFail(String msg, int type, int code) {
                SettingUtil.INSTANCE.dealWithError(type, type, InviteFriendWeb.this, msg);
            }
        });
    }

    /**
     * 撤销账号注销申请
     */
    private void recalledLogOut(long userId) {
        RequestManager.recalledLogout(this, new Test(userId), new RequestBack() {
            @Override
            public void onSuccess(Object o, String msg, int type, int code) {
                // A successful withdrawal shows a toast and closes the page, unlike applyLogOut,
                // which leaves it open.
                AppUtil.showToast(InviteFriendWeb.this, "已撤销成功");
                InviteFriendWeb.this.finish();
            }

            @Override
            public void onFail(String msg, int type, int code) {
                SettingUtil.INSTANCE.dealWithError(type, type, InviteFriendWeb.this, msg);
            }
        });
    }


    /**
     * 页面回退
     */
    private void back() {

        // If the WebView has history, back() steps back in it and marks goBack. Otherwise "Home"
        // opens HomePage, "Login" opens the login screen, an empty backActivity finishes the page,
        // and any other non-empty value does nothing.
        if (webView != null && webView.canGoBack()) {
            goBack = true;
            webView.goBack();
        } else {
            if (!TextUtils.isEmpty(backActivity)) {
                if ("Home".equals(backActivity)) {
                    AppUtils.startActivity(this, HomePage.class, true);
                } else if ("Login".equals(backActivity)) {
                    AppUtil.startLoginActivity(this, null, true, 0);
                }
            } else {
                finish();
            }
        }
    }


    @Override
    public void onBackPressed() {
        if (webView == null || !webView.canGoBack()) {
            super.onBackPressed();
        }
        back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy. PayManager.onDestroy then pairs with the
        // PayManager.onCreate call made at creation.
        if (webView != null) {
            webView.destroy();
        }
        PayManager.onDestroy();
    }

    /**
     * 支付成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEvent(RechargeSuccessEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so loadUrl runs on the UI thread. The
        // page is then notified through successPay(), which is a separate function from the
        // paySuccess() used by savePayOrder.
        if (webView != null) {
            webView.loadUrl("javascript:successPay()");
        }
    }


}
