/*
 * Hosts the income web page in a WebView built at runtime and bridges that page to native screens.
 * onCreate sets the layout, and initData then creates and configures the WebView, installs the
 * page and chrome clients and a Jsface object that page script reaches as "android", and loads the
 * cached income URL. Page script calls Jsface methods to start withdrawals, verification, recharge
 * or app navigation, and native results go back by running named page functions through
 * loadUrl("javascript:..."). The goBack, isToVerifyPage and isCheckPush flags carry state from
 * those calls into onReceivedTitle and onResume, and EventBus handlers forward binding,
 * authorization and payment results to the page.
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
import android.util.Log;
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
import com.callenia.baselibrary.bean.RecommListRequest;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.event.RechargeSuccessEvent;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.web.RenderProcessSafeWebViewClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvivik.jml.R;

import me.jessyan.autosize.utils.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.callback.RequestCallback;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.event.BindPhone;
import zyxd.fish.live.event.jsWXpay;
import zyxd.fish.live.manager.LoginManger;
import zyxd.fish.live.manager.WxAgent;
import zyxd.fish.live.mvp.presenter.FindPresenter;
import zyxd.fish.live.mvp.presenter.UpdateUserSettingPre;
import zyxd.fish.live.ui.activity.VerifyCentrePage;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DialogUtil;
import zyxd.fish.live.utils.HelloPaiPaiPre;
import zyxd.fish.live.utils.MFGT;

public class MyInComeActivity extends BasePage {

    private WebView webView;
    private String TAG = "MyInComeActivity";
    /**
     * Set by back() when it steps through WebView history, and reset only in initData.
     * onReceivedTitle uses it to finish the activity when the history step lands on an
     * "about:blank" title.
     */
    private boolean goBack = false;
    /**
     * URL that jswxpay reloads. It is the AppUtil.getWebUrl form of the income URL, while the
     * first load in initData uses the raw income URL.
     */
    private String webUrl;
    private TextView titleTv;
    /**
     * Set just before the page opens the in-app verification screen. onResume consumes it to ask
     * the page to refresh, then clears it.
     */
    private boolean isToVerifyPage = false;
    /**
     * Set from the jumpToAppPage callback result 2 and cleared only in onDestroy, so every later
     * onResume reports push status again.
     */
    private boolean isCheckPush = false;//是否跳转过系统推送设置
    private HelloPaiPaiPre helloPaiPaiPre;
    private UpdateUserSettingPre updateUserSettingPre;

    /**
     * Presenters are built at construction, so they exist before onCreate and before any bridge
     * call; helloPaiPaiPre is handed on to MyWebManager.jumpTask.
     */
    public MyInComeActivity() {
        helloPaiPaiPre = new HelloPaiPaiPre();
        updateUserSettingPre = new UpdateUserSettingPre();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_activity_nothing_layout2);
        useEventBus();

        // Must run after setContentView, because initWebView looks up the container from that
        // layout.
        initData();
        findViewById(R.id.statusBarEmpty).setVisibility(View.VISIBLE);
        // Push and location status are reported each time the activity is created; onResume and
        // the jumpToAppPage callback report them again later.
        if (updateUserSettingPre != null) {
            updateUserSettingPre.reportPush(this);
            updateUserSettingPre.reportLocation(this);
        }
    }

    /**
     * The order of steps matters. The WebView must exist before CommonWeb.initView and the clients
     * are attached, and the bridge is added before loadUrl so the first page can call it. The
     * loading overlay shown here is closed by onPageFinished, by either error callback, or at 100%
     * progress.
     */
    private void initData() {
        goBack = false;
        CacheData.INSTANCE.setWxlogin(1);
        String incomeUrl = com.callenia.baselibrary.utils.CacheData.INSTANCE.getIncomeUrl();
        initWebView();
        initBaseView();
        CommonWeb.initView(webView);
        setWebViewClient(webView);
        setWebChromeClient(webView);
        Jsface jsface = new Jsface();
        webView.addJavascriptInterface(jsface, "android");
        MyLoadViewManager.show(this);

        // webUrl keeps the AppUtil.getWebUrl form for later reloads, while the WebView starts with
        // incomeUrl unchanged.
        webUrl = incomeUrl;
        webUrl = AppUtil.getWebUrl(incomeUrl);
        webView.loadUrl(incomeUrl);
    }

    private void initWebView() {
        // If building the WebView with the activity context throws Resources.NotFoundException, it
        // is rebuilt with a context made from an empty Configuration.
        try {
            webView = new WebView(MyInComeActivity.this);
        } catch (Resources.NotFoundException e) {
            webView = new WebView(createConfigurationContext(new Configuration()));
        }
        LinearLayout wv = findViewById(R.id.containerNothing);
        wv.addView(webView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * If topTitleView is missing, titleTv stays null and no back handler is wired; onReceivedTitle
     * null-checks titleTv for that case.
     */
    private void initBaseView() {
        View insideLayout = findViewById(R.id.topTitleView);
        if (insideLayout == null) {
            return;
        }
        insideLayout.setVisibility(View.VISIBLE);

        titleTv = insideLayout.findViewById(R.id.topViewTitle);
        CacheData cdata = CacheData.INSTANCE;
        // The right-side area is shown only for a non-empty reward URL. Its text view gets a label
        // and a handler that opens that URL in a web page, but its visibility is set to GONE.
        if (cdata.getRewardUrl() != null && !cdata.getRewardUrl().equals("")) {
            insideLayout.findViewById(R.id.topViewRight).setVisibility(View.VISIBLE);
            TextView shareTv = insideLayout.findViewById(R.id.topViewBackRightText);
            shareTv.setVisibility(View.GONE);
            shareTv.setText("奖励明细");
            shareTv.setOnClickListener(view -> AppUtil.jumpToMyWebPageUserId(MyInComeActivity.this, CacheData.INSTANCE.getRewardUrl(), "", false));
        } else {
            insideLayout.findViewById(R.id.topViewRight).setVisibility(View.GONE);
        }
        RelativeLayout backLayout = insideLayout.findViewById(R.id.topViewBack);
        backLayout.setOnClickListener(view -> back());
    }

    /**
     * Steps back through WebView history first and finishes the activity only when there is no
     * history or no WebView. Both the title back button and the system back key use this.
     */
    private void back() {
        if (webView != null) {
            if (webView.canGoBack()) {//返回上一页面
                goBack = true;
                webView.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * On a BindPhone event, asks the page to refresh its WeChat authorization info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jswxpay2(BindPhone event) {
        webView.loadUrl("javascript:refreshWXAuthInfoApi()");
    }

    /**
     * After asking the page to refresh its authorization info, it reloads webUrl, which replaces
     * the current page with the income page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jswxpay(jsWXpay event) {
        Log.e("ZyDomestic_", "ZyDomestic_WxBaseActivity_微信授权刷新");
        webView.loadUrl("javascript:refreshWXAuthInfoApi()");
        webView.loadUrl(webUrl);
    }

    //跳转到我的收益页面
    private void jumpToMyIncomePage() {
        // Starts a new instance of this same activity.
        AppUtils.startActivity(MyInComeActivity.this, MyInComeActivity.class, true);
    }


    public class Jsface extends MyJsFaceBase {
        @JavascriptInterface
        public void wechatCash(int withDrawType) {//微信转现
            // The request pairs the current user id with the withdrawal type from the page.
            // Success and failure both only toast the server message.
            RecommListRequest rr = new RecommListRequest(CacheData.INSTANCE.getMUserId(), withDrawType);
            FindPresenter presenter = new FindPresenter();
            presenter.getTakeOut(MyInComeActivity.this, rr, new RequestCallback() {
                @Override
                public void onFail(String msg, int code, int taskId) {
                    AppUtil.showToast(MyInComeActivity.this, msg);
                }

                @Override
                public void onSuccess(Object obj, String msg, int code, int taskId) {
                    AppUtil.showToast(MyInComeActivity.this, msg);
                }
            });
        }


        @JavascriptInterface
        public void toUserInfoPage(int userId) {
            // 用户资料
            MFGT.INSTANCE.gotoUserInfoActivity(MyInComeActivity.this, userId, "我的收益 h5");
        }

        @JavascriptInterface
        public void title(String content) {
        }

        @JavascriptInterface
        public void bindPhone() {
            //绑定手机
            int type = CacheData.INSTANCE.getVerifyType();
            if (type == 1) {
                LoginManger.startActivity(MyInComeActivity.this, 1, true, false, "VerifyCentrePage");
            } else {
                LoginManger.startActivity(MyInComeActivity.this, 1, true, false, "VerifyCentrePage");
            }
        }

        @JavascriptInterface
        public void certerVideo() {
            // 视频认证
            isToVerifyPage = true;
            AppUtils.startActivity(MyInComeActivity.this, VerifyCentrePage.class, true);
        }

        @JavascriptInterface
        public void wechatAuthor() {
            // 微信
            if (!WxAgent.isWXAppInstalled(MyInComeActivity.this)) {
                ToastUtil.showToast("您还未安装微信客户端！");
            } else {
                CacheData.INSTANCE.setWxlogin(1);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                WxAgent.sendReq(MyInComeActivity.this, req);
            }

        }

        @JavascriptInterface
        public void jumpToRealPersonVerifyPage() {
            //跳转到真人认证页面
            AppUtil.startRealPersonPage();
        }

        @JavascriptInterface
        public void jumpToMineInfoPage() {
            //跳转到我的收益页面
            jumpToMyIncomePage();
        }

        @JavascriptInterface
        public void jumpToVerifyInAppPage() {
            // 跳转到app内部认证
            isToVerifyPage = true;
            AppUtils.startActivity(MyInComeActivity.this, VerifyCentrePage.class, true);
        }

        @JavascriptInterface
        public void jumpCustomerPage() {
            //跳转到客服页面
            AppUtil.startCustomerWeb();
        }

        @JavascriptInterface
        public void rechargePay(int type) {
            String source = "充值：H5链接";
            // Type 1 opens the recharge dialog with an income-specific source label. Any other
            // value opens gotoEtcActivity with the generic label. paySuccessEvent below forwards
            // RechargeSuccessEvent to the page.
            if (type == 1) {
                source = "充值：我的收益，H5链接";
                DialogUtil.showRechargeDialog(source);
            } else {
                MFGT.INSTANCE.gotoEtcActivity(source);
            }
        }

        @JavascriptInterface
        public void jumpToH5Page(String data) {
            // Null or empty data is ignored.
            if (!TextUtils.isEmpty(data)) {
                AppUtil.jumpToMyWebPage(MyInComeActivity.this, data, "", false);
            }
        }

        @JavascriptInterface
        public void jumpToAppPage(int type, String data) {
            // Passes stop as false. Callback codes: 1 tells the page jumpToSuccess(), 2 marks that
            // push settings were opened so onResume reports push, and 3 reports location again.
            MyWebManager.jumpTask(MyInComeActivity.this, type, data, false, helloPaiPaiPre, new CallbackInt() {
                @Override
                public void onBack(int result) {
                    switch (result) {
                        case 1:
                            if (webView != null) {
                                webView.loadUrl("javascript:jumpToSuccess()");
                            }
                            break;
                        case 2:
                            isCheckPush = true;
                            break;
                        case 3:
                            if (updateUserSettingPre != null) {
                                updateUserSettingPre.reportLocation(MyInComeActivity.this);//上报位置
                            }
                            break;
                    }
                }
            });
        }
    }

    private void setWebViewClient(WebView webView) {
        RenderProcessSafeWebViewClient webViewClient = new RenderProcessSafeWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL returns false and leaves the load to WebView. Any other URL returns
                // true: same-host URLs are loaded in place, and other hosts go to an external
                // ACTION_VIEW activity.
                if (url == null) return false;
                if (isIncomeHost(url)) {
                    view.loadUrl(url);
                } else {
                    // Outside sites open in the browser, away from this page's bridge.
                    AppUtils.startActivity(MyInComeActivity.this, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), false);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown on every page start, including in-page navigations loaded by
                // shouldOverrideUrlLoading.
                MyLoadViewManager.show(MyInComeActivity.this);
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
                    int errCode = error.getErrorCode();
                    String errDescription = "";
                    if (error.getDescription() != null) {
                        errDescription = error.getDescription().toString();
                    }
                }
                // Closing here keeps a failed load from leaving the overlay up.
                MyLoadViewManager.close();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load rather than proceeding.
                handler.cancel();
                if (error != null) {
                    int errCode = error.getPrimaryError();
                    String errDescription = error.toString();
                }
                MyLoadViewManager.close();
            }
        };
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Compares hosts case-insensitively, so hosts that differ only in letter case match. An empty
     * cached income URL makes every overridden load external. If the income URL has no host,
     * equalsIgnoreCase(null) returns false.
     */
    private boolean isIncomeHost(String url) {
        String incomeUrl = com.callenia.baselibrary.utils.CacheData.INSTANCE.getIncomeUrl();
        if (TextUtils.isEmpty(incomeUrl)) return false;
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(incomeUrl).getHost());
    }

    private void setWebChromeClient(WebView webView) {
        WebChromeClient wcclient = new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                      JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title is shown only if it is non-empty, lacks "http" and is under 15
                // characters. A 9-character title replaces the header, while a 20-character one
                // leaves the previous title. "about:blank" is 11 characters, so it passes, and it
                // finishes the activity whenever goBack has been set.
                if (!TextUtils.isEmpty(title) && !title.contains("http")) {
                    if (title.length() < 15) {
                        if (goBack && "about:blank".equals(title)) {//处理返回时返回空白页面
                            finish();
                        } else {
                            if (titleTv != null) {
                                titleTv.setText(title);
                            }
                        }
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.d("收益页面 " + "网页加载进度：" + newProgress + "%");
                // Closing the overlay at 100% gives a second path besides onPageFinished.
                if (newProgress == 100) {
                    MyLoadViewManager.close();
                }
            }
        };
        webView.setWebChromeClient(wcclient);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refreshload() is sent only when a WebView exists; otherwise isToVerifyPage stays set for
        // the next resume.
        if (isToVerifyPage) {
            if (webView != null) {
                webView.loadUrl("javascript:refreshload()");
                isToVerifyPage = false;
            }
        }
        //从系统推送设置返回后重新上报推送状态
        if (isCheckPush) {
            updateUserSettingPre.reportPush(this);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is destroyed after super.onDestroy; it is created per activity in
            // initWebView.
            webView.destroy();
        }
        isCheckPush = false;
        if (updateUserSettingPre != null) {
            updateUserSettingPre.onDestroy();
        }
    }

    /**
     * Tells the page a recharge succeeded by calling its successPay().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEvent(RechargeSuccessEvent event) {
        if (webView != null) {
            //充值成功
            webView.loadUrl("javascript:successPay()");
        }
    }

}
