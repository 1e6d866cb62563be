/*
 * Shows the URL from the "webUrl" extra with the "title" extra as its heading, and lets page
 * script open an explanation page or the upload form. Before opening LoveStoryUploadPage it resets
 * and fills the static LoveStoryUploadPageData. Closing through backOut with no web history left
 * sets the LoveStoryEnterData flag that makes LoveStoryHomeWeb reload its list on resume.
 */
package zyxd.fish.live.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.callenia.baselibrary.bean.MyJsFaceBase;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.web.RenderProcessSafeWebViewClient;
import com.zenvivik.jml.R;

import me.jessyan.autosize.utils.LogUtils;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.web.CommonWeb;

/**
 * 我们约会了 投稿登记页面
 */
public class LoveStoryShareWeb extends BasePage {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_layout_share_love_web_2);
        webView = findViewById(R.id.shareLoveStoryPageWeb);
        initLoveStory(webView);
        String title = getIntent().getStringExtra("title");
        TextView titleView = findViewById(R.id.topViewTitle);
        titleView.setText(title);
        View back = findViewById(R.id.topViewBack);
        back.setOnClickListener(v -> backOut());
    }

    @Override
    public void onBackPressed() {
        backOut();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.removeJavascriptInterface("android");
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * 返回处理
     */
    private void backOut() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            LoveStoryEnterData.setBackFromShareWeb(true); // 自投稿页面返回
            finish();
        }
    }


    /**
     * The URL comes from the intent extra and is loaded after the bridge and clients are set.
     */
    public void initLoveStory(WebView mWebView) {
        CommonWeb.initSetting(mWebView);
        mWebView.addJavascriptInterface(new JsFace(), "android");
        setWebChromeClient(mWebView);
        setWebViewClient(mWebView);
        String url = getIntent().getStringExtra("webUrl");
        mWebView.loadUrl(url);
    }

    private void setWebViewClient(WebView mWebView) {
        /**
         * 处理各种通知请求事件的
         */
        mWebView.setWebViewClient(new RenderProcessSafeWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                MyLoadViewManager.show(LoveStoryShareWeb.this);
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
                    if (error.getDescription() != null) {
                        String description = error.getDescription().toString();
                    }
                }
                MyLoadViewManager.close();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the load on any SSL error, so the page is not shown.
                handler.cancel();
                if (error != null) {
                    int primaryError = error.getPrimaryError();
                    String url = error.toString();
                }
                MyLoadViewManager.close();
            }
        });
    }

    private void setWebChromeClient(WebView mWebView) {
        mWebView.setWebChromeClient(new WebChromeClient() {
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
                LogUtils.d("网页加载进度：" + newProgress + "%");
                // Also closes the overlay at 100% progress, so close may run twice per load.
                if (newProgress == 100) {
                    MyLoadViewManager.close();
                }
            }
        });
    }

    /**
     * js交互
     */
    public class JsFace extends MyJsFaceBase {

        @JavascriptInterface
        public void toStoryList(String url, String title) { // 说明
            // Opens LoveStoryExplainWeb, passing the page's URL and title through the webUrl and
            // title extras.
            Intent intent = new Intent(LoveStoryShareWeb.this, LoveStoryExplainWeb.class);
            intent.putExtra("webUrl", url);
            intent.putExtra("title", title);
            startActivity(intent);
        }

        /**
         * Maps type to a title: 2, 3 and 4 have their own, and any other value keeps the default.
         * It then clears the shared upload data before storing type, title and the two ids parsed
         * with AppUtils.toLong. Example: type 4 stores the fourth title with type 4.
         */
        @JavascriptInterface
        public void toStoryAdd(String userId, String friendId, int type) {
            Intent intent = new Intent(LoveStoryShareWeb.this, LoveStoryUploadPage.class);
            String title = "我们恋爱了";
            switch (type) {
                case 2:
                    title = "我们约会了";
                    break;
                case 3:
                    title = "我们订婚了";
                    break;
                case 4:
                    title = "我们结婚了";
                    break;
            }

            LoveStoryUploadPageData.recycle();
            LoveStoryUploadPageData.setType(type);
            LoveStoryUploadPageData.setTitle(title);
            LoveStoryUploadPageData.setUserId(AppUtils.toLong(userId));
            LoveStoryUploadPageData.setFriendId(AppUtils.toLong(friendId));
            AppUtils.startActivity(LoveStoryShareWeb.this, intent, true);
        }

        @JavascriptInterface
        public void refreshDetailPage() { // 标记在onResume时刷新数据
            // Only sets the refresh-on-resume flag in LoveStoryUploadPageData; this class does not
            // read it.
            LoveStoryUploadPageData.setRefreshOnResume(true);
        }

        @JavascriptInterface
        public void jumpCustomerPage() { // 跳转到客服页面
            AppUtil.startCustomerWeb();
        }
    }
}
