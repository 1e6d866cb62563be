/*
 * Shows a full-screen, transparent, undimmed page that loads a web address from the launch intent
 * into a WebView and gives that page a JavaScript bridge named "android". onCreate sets the
 * layout, tells PageLifecycleHelper a page was created, makes the window transparent, then calls
 * initWebView. initWebView reads the intent extras, makes the WebView see-through, turns on
 * JavaScript, binds the client and the bridge, then formats and loads the address. Bridge calls
 * can open links, share, open profiles, start purchases, claim rewards, open login or customer
 * service, or close the page. A purchase result of 1 reloads the stored url, and back first walks
 * the web history before leaving.
 */
package zyxd.fish.live.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import zyxd.fish.live.R;
import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.config.UserConfig;
import zyxd.fish.live.helper.LoginJumper;
import zyxd.fish.live.helper.PageLifecycleHelper;
import zyxd.fish.live.helper.RewardHelper;
import zyxd.fish.live.ui.activity.DailyRewardActivity;
import zyxd.fish.live.ui.activity.HomePage;
import zyxd.fish.live.utils.CommonUtils;
import zyxd.fish.live.utils.PageNavigator;

/**
 * 通用透明背景 web 页面
 */
public class MyWebPageTransparent extends BasePage {
    /**
     * Set to true just before webView.goBack() in handleBack, and reset to false each time
     * initWebView runs.
     */
    private boolean goingBack = false;

    /**
     * Stays "" unless the intent carries a non-empty "splashAdvertise" extra; handleBack compares
     * it with "Home" and "Login" once there is no web history left.
     */
    private String splashAdvertise = "";
    /**
     * Holds the formatted address so reloadAfterPurchase can load the same page again.
     */
    private String url = "";

    private WebView webView;

    private String logTag = "通用透明背景 WebView：";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because initWebView looks up R.id.web_view in it.
        setContentView(R.layout.activity_transparent_layout);
        PageLifecycleHelper.onCreatePage();
        setupTransparentWindow();
        initWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageLifecycleHelper.onResumePage();
    }

    @SuppressLint("JavascriptInterface")
    public void initWebView() {
        // Copied only when non-empty, so a missing extra keeps the field at "" and back simply
        // finishes.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("splashAdvertise"))){
            splashAdvertise = getIntent().getStringExtra("splashAdvertise");
        }
        goingBack = false;
        try {
            webView = this.findViewById(R.id.web_view);
        } catch (Resources.NotFoundException e) {
            LogUtil.d("MyWebPage 异常：" + e);
            // If the view lookup throws Resources.NotFoundException, a WebView is built from a
            // fresh configuration context instead.
            webView = new WebView(createConfigurationContext(new Configuration()));
        }
        if(webView != null) {
            // A transparent colour plus a background alpha of 0 lets the window behind show
            // through the page.
            webView.setBackgroundColor(getColor(R.color.transparent));

            if (webView.getBackground() != null) {
                LogUtil.d(logTag + "防诈--设置背景透明");
                webView.getBackground().setAlpha(0);
            }
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.getSettings().setJavaScriptEnabled(true);
        }
        bindWebViewClient(webView);

        // The page reaches this object as window.android, and its @JavascriptInterface methods run
        // on a WebView background thread, not the UI thread.
        webView.addJavascriptInterface(new JsInterface(), "android");

        url = getIntent().getStringExtra(ComWebView.urlKey);

        // The formatted result replaces the raw extra, and reloadAfterPurchase reuses this stored
        // value.
        url = CommonUtils.formatUrl(url);
        LogUtil.logLogic("加载的url链接:" + url);
        webView.loadUrl(url);
    }

    private void bindWebViewClient(WebView webView) {
        // Returns the default result, so links the page follows keep loading inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    public class JsInterface {
        @JavascriptInterface
        public void DownloadLink(String downloadUrl) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(downloadUrl));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void shareUrl(String shareUrlString, String title, String imgUrl, String webName, String jsonData) {
            LogUtil.logLogic("分享_shareUrl："+shareUrlString+"\n类型："+title+"标题"+imgUrl+webName+jsonData);
            // Also passes the current user's id and name from UserConfig.appSettings.
            ShareUtils.shareUrl(MyWebPageTransparent.this, shareUrlString, title, imgUrl, webName, jsonData, UserConfig.appSettings.getUserId(), UserConfig.appSettings.getUserName());
        }

        @JavascriptInterface
        public void toUserInfoPage(int userId, int sourceId) {
            // A profile opens only when sourceId differs from the signed-in user's own id;
            // otherwise the call only logs.
            if (sourceId != UserConfig.appSettings.getSelfId()) { // 点击他人的逻辑
               PageNavigator.instance.openUserInfo(MyWebPageTransparent.this, userId);
            }

            LogUtil.d("mywebpageinfo", "数据:" + userId + "   " + userId);
        }

        // 支付商品
        @JavascriptInterface
        public void toPayDailyGiftPack(int skuId, int ShowPageId) {
            LogUtil.d("跳转支付 toPayDailyGiftPack--购买商品ID--" + skuId + "--支付类型--" + ShowPageId);
            payForProduct(skuId, ShowPageId);
        }

        //领取积分
        @JavascriptInterface
        public void applyRewardsPoints() {
            // checkReward reports a number, and only the value 1 opens DailyRewardActivity.
            RewardHelper.checkReward(this::startDailyReward);
        }

        private void startDailyReward(int num) {
            if (num == 1) {
                AppUtils.startActivity(MyWebPageTransparent.this, DailyRewardActivity.class, false);
            }
        }

        @JavascriptInterface
        public void jumpToLoginPage() {
            LogUtil.d("跳转登录注册页 jumpToLoginPage");
            // 跳转到登录注册界面
            LoginJumper.jumpToLogin(MyWebPageTransparent.this, 9, true);
        }

        @JavascriptInterface
        public void shareUrlAdvertise(String shareUrlString, String title, String imgUrl, String webName, String jsonData) {
            LogUtil.d(logTag, "分享_shareUrlAdvertise："+shareUrlString+"\n类型："+title+"标题_"+imgUrl+webName+jsonData);
            ShareUtils.shareUrl(MyWebPageTransparent.this, shareUrlString, title, imgUrl, webName, jsonData, UserConfig.appSettings.getUserId(), UserConfig.appSettings.getUserName());
        }

        @JavascriptInterface
        public void shareImgBase64(String imgUrl, String webName) {
            LogUtil.d(logTag, "分享_shareImgBase64："+imgUrl+"\n类型："+webName);
            ShareUtils.shareImage(MyWebPageTransparent.this,webName,imgUrl);
        }

        @JavascriptInterface
        public void closeTestTo() {
            LogUtil.d(logTag + "防诈--关闭防诈小测试");
            finish();
        }

        @JavascriptInterface
        public void gotItTo() {
            LogUtil.d(logTag + "防诈--知道了刷新个人主页数据");
            finish();
        }

        @JavascriptInterface
        public void jumpCustomerPage() {
            LogUtil.d("H5跳转示例客服--");
            CommonUtils.openCustomerService();
        }
    }

    /**
     * 跳转支付
     */
    private void payForProduct(int skuId, int ShowPage) {
        // The purchase result code comes back through postPurchaseResult.
        PageLifecycleHelper.purchase(this, skuId, ShowPage, this::postPurchaseResult);
    }

    private void postPurchaseResult(int code) {
        // The result is posted to ZyBaseAgent.HANDLER rather than handled on the thread that
        // delivered it.
        ZyBaseAgent.HANDLER.post(() -> reloadAfterPurchase(code));
    }

    private void reloadAfterPurchase(int code) {
        // Only code 1 counts as success. History is cleared first, so back after the reload does
        // not return to pages visited before the purchase.
        if (code == 1 && webView != null) {
            LogUtil.d(logTag, "购买成功后刷新页面数据---22"+url);
            webView.clearHistory();
            webView.loadUrl(url);
        }
    }

    /**
     * Order: web history first, then the splash target, then finish. For example, with no history
     * and splashAdvertise "Home", back opens HomePage; any other non-empty value only logs.
     */
    private void handleBack() {
        if (webView != null && webView.canGoBack()) {
            goingBack = true;
            webView.goBack();
        } else if(!TextUtils.isEmpty(splashAdvertise)){
            if("Home".equals(splashAdvertise)){
                AppUtils.startActivity(MyWebPageTransparent.this, HomePage.class, true);
            }else if("Login".equals(splashAdvertise)){
                CommonUtils.openLoginPage(this, null, true, 8);
            }
            LogUtil.d(logTag,"闪屏回到指定页面");
        }else {
            LogUtil.d(logTag,"-finish");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            webView.destroy();
        }
        PageLifecycleHelper.onDestroyPage();
    }

    private void setupTransparentWindow() {
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bottom gravity with MATCH_PARENT width and height, and a dim amount of 0, gives a
        // full-size overlay that does not darken what lies behind it.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0f;
        window.setDimAmount(0f);
        window.setAttributes(layoutParams);
        // Removing the decor view padding lets the content reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
