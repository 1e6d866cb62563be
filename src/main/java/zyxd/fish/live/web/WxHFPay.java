/*
 * Opens a payment page in a WebView and reports the order result when the page is left. onCreate
 * resets the order fields and builds the WebView, retrying with a configuration context if
 * resources are missing. It stacks the WebView under a translucent status-bar strip and installs
 * both clients. It then reads the URL, order id, price and goods id from the intent and loads the
 * URL with a Referer header. Navigations that are neither http nor https go to a fixed external
 * activity, and both the system back key and the page's JavaScript call through the "android"
 * interface pass price and orderId to PayByWeb.checkResult before closing the activity.
 */
package zyxd.fish.live.web;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.callenia.baselibrary.bean.MyJsFaceBase;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.web.RenderProcessSafeWebViewClient;
import com.zenvivik.jml.R;

import java.util.HashMap;
import java.util.Map;

import zyxd.fish.live.base.MyBaseActivity;
import zyxd.fish.live.manager.PayByWeb;
import zyxd.fish.live.utils.AppUtil;

/**
 * 微信充值跳转 wap 支付
 */
public class WxHFPay extends MyBaseActivity {

    /**
     * Filled from the payWeb extras in onCreate and passed to PayByWeb.checkResult on leaving; an
     * absent string extra leaves it null.
     */
    private String orderId;
    /**
     * 0 when the payWebPrice extra is absent.
     */
    private float price;
    private int goodsId;
    private LinearLayout parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_activity_nothing_layout);
        AppUtils.setTransBg(this);
        // Gives the order fields defined values before the intent is read, which matters when the
        // intent is null and the activity finishes straight away.
        resetRes();
        WebView webView;
        try {
            webView = new WebView(this);
        } catch (Resources.NotFoundException e) {
            webView = new WebView(createConfigurationContext(new Configuration()));
        }
        // The view is attached before the clients are set, and the URL is loaded last, only once
        // everything is in place.
        initBaseView(webView);
        CommonWeb.initView(webView);
        setWebViewClient(webView);
        setWebChromeClient(webView);
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("payWebUrl");
            orderId = intent.getStringExtra("payWebOrderId");
            price = intent.getFloatExtra("payWebPrice", 0);
            goodsId = intent.getIntExtra("payWebGoodsId", 0);
            JsFace js = new JsFace();
            // Exposes JsFace to the page's JavaScript as "android", so the page can call
            // startRechargePage.
            webView.addJavascriptInterface(js, "android");
            Map<String, String> extraH = new HashMap<>();
            // The Referer header is attached only to this first load, not to later navigations.
            extraH.put("Referer", "chat.host.example");
            webView.loadUrl(AppUtil.getWebUrl(url), extraH);
        } else {
            finish();
        }

    }

    private void resetRes() {
        price = 0;
        goodsId = 0;
        orderId = "";
    }

    /**
     * Builds a vertical LinearLayout with a black strip at 40% alpha, as tall as the status bar,
     * over a WebView filling the rest. It is laid over the existing content with addContentView.
     */
    private void initBaseView(WebView webView) {

        LinearLayout rl = new LinearLayout(this);
        rl.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        RelativeLayout rl2 = new RelativeLayout(this);
        int statusBarHeight = AppUtils.getStatusBarHeight(this);
        rl2.setBackgroundColor(Color.BLACK);
        rl2.setAlpha(0.4f);
        rl2.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                statusBarHeight
        ));
        rl.addView(rl2);
        rl.addView(webView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));
        this.addContentView(rl, params);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The result check runs on every back press, after the superclass has handled the key, and
        // is followed by finishPage.
        PayByWeb.checkResult(price, orderId);
        finishPage();
    }

    /**
     * Clears the children of parent's own parent when parent is set, then always nulls the field
     * and finishes.
     */
    private void finishPage() {
        if (parent != null) {
            ViewParent v = parent.getParent();
            if (v instanceof ViewGroup) {
                ((ViewGroup) v).removeAllViews();
            }
        }
        parent = null;
        finish();
    }

    private void setWebViewClient(WebView webView) {
        webView.setWebViewClient(new RenderProcessSafeWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that are not http or https, such as an app scheme, are sent as ACTION_VIEW
                // to a fixed external component. They are reported as handled (true) even when the
                // launch throws, so the WebView never tries to load them; http and https return
                // false and load in place.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        ComponentName componentName = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.plugin.base.stub.WXCustomSchemeEntryActivity");
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.setComponent(componentName);
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown again for each navigation and closed in onPageFinished.
                MyLoadViewManager.show(WxHFPay.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                MyLoadViewManager.close();
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (error == null) return;
                int errorCode = error.getErrorCode();
                String description = "";
                if (error.getDescription() != null) {
                    description = error.getDescription().toString();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Reject pages whose certificate cannot be verified
                handler.cancel();
                if (error == null) return;
                error.getPrimaryError();
                error.toString();
            }
        });
    }

    private void setWebChromeClient(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public class JsFace extends MyJsFaceBase {
        @JavascriptInterface
        public void startRechargePage() {
            PayByWeb.checkResult(price, orderId);
            finishPage();
        }
    }
}
