/*
 * Shows a web page under a title bar that is built in code rather than from a layout, and gives
 * the page a JavaScript bridge named "android". initView creates the WebView, wraps it with the
 * title bar, hands it to WebViewHelper, binds the page and chrome clients, then loads the
 * formatted address from the intent. A loading indicator shows when a page starts loading and
 * closes when it finishes. The title bar starts with the intent's title, and short page titles
 * replace it. The bridge can share, open profiles, start purchases, claim rewards, submit price
 * settings through PriceSetter and open customer service. Back walks the web history and finishes
 * when none is left.
 */
package zyxd.fish.live.web;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.VideoConfig;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.google.gson.Gson;

import me.jessyan.autosize.utils.LogUtils;

import zyxd.fish.live.R;
import zyxd.fish.live.base.BaseActivity;
import zyxd.fish.live.config.UserConfig;
import zyxd.fish.live.helper.PageLifecycleHelper;
import zyxd.fish.live.helper.RewardHelper;
import zyxd.fish.live.request.HttpCallback;
import zyxd.fish.live.request.PriceSetter;
import zyxd.fish.live.ui.activity.DailyRewardActivity;
import zyxd.fish.live.utils.CommonUtils;
import zyxd.fish.live.utils.ErrorReporter;
import zyxd.fish.live.utils.PageNavigator;

// 禁止页面截图 Web
public class MyWebViewNoScreenshots extends BaseActivity {

    /**
     * Stays 0 until the first wrapWithTitleBar call, which sets it to 50dp in pixels.
     */
    private int titleBarHeight;
    private WebView webView;
    /**
     * Shows the intent's title first; onReceivedTitle may later overwrite it.
     */
    private TextView titleView;

    @Override
    protected int attachLayoutRes() {
        // This layout holds nothing of its own; the real views are added in wrapWithTitleBar
        // through addContentView.
        return R.layout.activity_nothing_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageLifecycleHelper.onCreatePage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageLifecycleHelper.onResumePage();
    }

    @Override
    public void initData() { }

    @Override
    public void start() { }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView() {
        try {
            // Built in code with this activity as its context; on Resources.NotFoundException a
            // configuration context is used instead.
            webView = new WebView(this);
        } catch (Resources.NotFoundException e) {
            LogUtil.d("MyWebPage 异常：" + e);
            webView = new WebView(createConfigurationContext(new Configuration()));
        }

        // Puts the WebView into the view tree before its clients, bridge and first load are set
        // up.
        wrapWithTitleBar(webView);
        WebViewHelper.getInstance().attachWebView(webView);
        bindWebViewClient(webView);
        bindWebChromeClient(webView);
        webView.addJavascriptInterface(new ScreenshotJsInterface(), "android");
        // The address is formatted only for this first load; reloadAfterPurchase reads the extra
        // again.
        String url = getIntent().getStringExtra(WebViewHelper.urlKey);
        url = CommonUtils.formatUrl(url);
        LogUtil.d("加载的url链接:" + url);
        webView.loadUrl(url);
    }

    private void wrapWithTitleBar(WebView webView) {
        LinearLayout containerLayout = new LinearLayout(this);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        View actionBarLayout = View.inflate(this, R.layout.view_top_layout, null);
        // The height is computed only once, so a value already set is kept.
        if (titleBarHeight == 0) {
            titleBarHeight = AppUtils.dip2px(50f);
        }
        LinearLayout.LayoutParams actionBarParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // This fixed height replaces WRAP_CONTENT, so the bar is always 50dp tall.
        actionBarParams.height = titleBarHeight;
        actionBarLayout.setLayoutParams(actionBarParams);
        titleView = actionBarLayout.findViewById(com.zenvivik.jml.R.id.topViewTitle);
        String title = getIntent().getStringExtra(WebViewHelper.titleKey);
        titleView.setText(title);
        containerLayout.addView(actionBarLayout);
        RelativeLayout.LayoutParams fullScreenParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Added after the bar in a vertical container, so the WebView fills the space below it.
        containerLayout.addView(webView, fullScreenParams);
        RelativeLayout backButton = actionBarLayout.findViewById(com.zenvivik.jml.R.id.topViewBack);
        backButton.setOnClickListener(v -> onBackClicked(v));
        // addContentView lays this container over the content from attachLayoutRes instead of
        // replacing it.
        addContentView(containerLayout,rootParams);
    }

    private void onBackClicked(View v) {
        goBackOrFinish();
    }

    private void goBackOrFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void bindWebViewClient(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The indicator shows on every page start, including links followed inside the
                // page, and onPageFinished closes it.
                MyLoadViewManager.getInstance().show(MyWebViewNoScreenshots.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                MyLoadViewManager.getInstance().close();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                if (Build.VERSION.SDK_INT >= 23 && error != null) {
                    error.getErrorCode();

                    if (error.getDescription() != null) {
                        error.getDescription().toString();
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load; the handler never proceeds.
                handler.cancel();

                if (error != null) {
                    error.getPrimaryError();
                    error.toString();
                }
            }
        });
    }

    private void bindWebChromeClient(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // For example, "Rewards" (7 characters) becomes the title, while an empty title,
                // one containing "http", or one of 15 or more characters leaves the current text.
                if (TextUtils.isEmpty(title) || title.contains("http") || title.length() >= 15) {
                    return;
                }

                if (titleView != null) {
                    titleView.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100 and is only logged.
                LogUtils.d("网页加载进度：" + newProgress + "%");
            }
        });
    }

    public class ScreenshotJsInterface {
        @JavascriptInterface
        public void shareUrl(String shareUrlString, String title, String imgUrl, String webName, String jsonData) {
            LogUtil.d("分享_shareUrl_不能截屏_："+shareUrlString+"\n类型："+title+"标题"+imgUrl+webName+jsonData);
            ShareUtils.shareUrl(MyWebViewNoScreenshots.this, shareUrlString, title, imgUrl, webName, jsonData, UserConfig.appSettings.getUserId(), UserConfig.appSettings.getUserName());
        }

        @JavascriptInterface
        public void toUserInfoPage(int userId, int sourceId) {
            if (sourceId != UserConfig.appSettings.getSelfId()) {
                PageNavigator.instance.openUserInfo(MyWebViewNoScreenshots.this,userId);
            }

            Log.e("mywebpageinfo", "数据:" + userId + "   " + userId);
        }

        // 支付商品
        @JavascriptInterface
        public void toPayDailyGiftPack(int skuId, int showPageId) {
            LogUtil.d("跳转支付 toPayDailyGiftPack--购买商品ID--" + skuId + "--支付类型--" + showPageId);
            payForProduct(skuId, showPageId);
        }

        //领取积分
        @JavascriptInterface
        public void applyRewardsPoints() {
            RewardHelper.checkReward(this::startDailyReward);
        }

        private void startDailyReward(int num) {
            if (num == 1) {
                AppUtils.startActivity(MyWebViewNoScreenshots.this, DailyRewardActivity.class, false);
            }
        }

        // 提交设置的价格
        @JavascriptInterface
        public void setVisualConfig(String videoPlus) {
            LogUtil.logWendy("优质女神 H5 设置价格--"+videoPlus);
            // An empty string, or JSON that parses to null, shows a "参数为空" toast and stops before
            // any request is sent.
            if (TextUtils.isEmpty(videoPlus)){
                CommonUtils.showToast(ZyBaseAgent.getActivity(),"参数为空");
                return;
            }
            Gson gson = new Gson();
            VideoConfig videoConfig = gson.fromJson(videoPlus, VideoConfig.class);
            if (videoConfig == null){
                CommonUtils.showToast(ZyBaseAgent.getActivity(),"参数为空");
                return;
            }
            LogUtil.logWendy("收到的参数："+"info= "+videoPlus+"--最终结果= "+videoConfig);
            // On failure, the code and message go to ErrorReporter. On success, a toast with the
            // server message is posted to ZyBaseAgent.HANDLER, and the page's successSetUp()
            // function is called.
            PriceSetter.setPrice(ZyBaseAgent.getActivity(),videoConfig,new HttpCallback(){
                @Override
                public void onFail(String msg, int code, int subCode) {
                    super.onFail(msg, code, subCode);
                    ErrorReporter.instance.report(code, code, MyWebViewNoScreenshots.this,msg);
                    LogUtil.logWendy("设置价格失败--"+"code= " +code+"--msg= " +msg );
                }
                @Override
                public void onSuccess(Object info, String msg, int code, int subCode) {
                    super.onSuccess(info, msg, code, subCode);
                    LogUtil.logWendy("设置价格成功--"+"code= "+code+"--msg= "+msg);
                    ZyBaseAgent.HANDLER.post(()->showToast(msg));
                    // Skips the page callback if the WebView is gone.
                    if (webView == null)return;
                    webView.loadUrl("javascript:successSetUp()");
                }
                private static void showToast(String msg) {
                    CommonUtils.showToast(ZyBaseAgent.getActivity(),msg);
                }
            });
        }

        @JavascriptInterface
        public void shareImgBase64(String imgUrl, String webName) {
            LogUtil.d("分享_shareImgBase64："+imgUrl+"\n类型："+webName);
            ShareUtils.shareImage(MyWebViewNoScreenshots.this,webName,imgUrl);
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
    private void payForProduct(int skuId, int showPageId) {
        // The purchase result comes back through postPurchaseResult, which moves handling onto
        // ZyBaseAgent.HANDLER.
        PageLifecycleHelper.purchase(this, skuId, showPageId, this::postPurchaseResult);
    }

    private void postPurchaseResult(int code) {
        ZyBaseAgent.HANDLER.post(() -> reloadAfterPurchase(code));
    }

    private void reloadAfterPurchase(int code) {
        // Only code 1 reloads. History is cleared so back cannot return to the pre-purchase page,
        // and the raw intent address is loaded again.
        if (code == 1 && webView != null) {
            LogUtil.d("购买成功后刷新页面数据---22");
            webView.clearHistory();
            String url = getIntent().getStringExtra(WebViewHelper.urlKey);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key and the title bar's back button share goBackOrFinish, so both step
        // back through web history before closing.
        goBackOrFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            // The WebView is destroyed after super.onDestroy, and PageLifecycleHelper is told
            // about it last.
            webView.destroy();
        }

        PageLifecycleHelper.onDestroyPage();
    }
}
