/*
 * Shows an explanatory web page from the webUrl extra under a fixed title bar taken from the title
 * extra. A loading view opens when a page starts and closes on finish, on a load error, on an SSL
 * error or at full progress. Back, by button or key, goes through web history before closing the
 * page, and no script bridge is added.
 */
package zyxd.fish.live.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.web.RenderProcessSafeWebViewClient;
import com.zenvivik.jml.R;

import me.jessyan.autosize.utils.LogUtils;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.web.CommonWeb;

public class LoveStoryExplainWeb extends BasePage {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_layout_share_love_web_2);
        webView = findViewById(R.id.shareLoveStoryPageWeb);
        initLoveStory(webView);

        String title = getIntent().getStringExtra("title");
        TextView title1 = findViewById(R.id.topViewTitle);
        title1.setText(title);
        findViewById(R.id.topViewBack).setOnClickListener(v -> backOut());
    }


    //物理返回值
    @Override
    public void onBackPressed() {
        // The hardware back key takes the same path as the title-bar back button.
        backOut();
    }

    //返回
    private void backOut() {
        // Goes back in web history while there is any, and closes the page only when none remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


    public void initLoveStory(WebView view) {
        // Settings and both clients are installed before loading, so events from the first page
        // reach them.
        CommonWeb.initSetting(view); // 基本设置
        setWebChromeClient(view);// 网页显示
        setWebViewClient(view); // 网页跳转
        String url = getIntent().getStringExtra("webUrl");
        // Only a null URL skips loading.
        if (null == url) return;
        view.loadUrl(url); // 加载 URL
    }

    private void setWebViewClient(WebView view) {
        // WebViewClient 主要处理运行中的一些通知事件，比如 URL 加载
        view.setWebViewClient(new RenderProcessSafeWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start opens the loading view; the callbacks below close it.
                MyLoadViewManager.show(LoveStoryExplainWeb.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                MyLoadViewManager.close();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (null != error) {
                    int code = error.getErrorCode();
                    if (error.getDescription() != null) {
                        String msg = error.getDescription().toString();
                    }

                }
                // A failed request closes the loading view.
                MyLoadViewManager.close();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load and closes the loading view.
                handler.cancel();// 证书有误，拒绝加载
                int error_code = 0;
                if (error != null) {
                    error_code = error.getPrimaryError();
                    error.toString();
                }

                MyLoadViewManager.close();
            }
        });
    }

    private void setWebChromeClient(WebView view) {
        // WebChromeClient 主要处理解析，渲染网页等浏览器做的事情
        view.setWebChromeClient(new WebChromeClient() {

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
                // 打印加载进度
                LogUtils.d("网页加载进度：" + newProgress + "%");
                // Full progress also closes the loading view, separately from onPageFinished.
                if (newProgress == 100) {
                    MyLoadViewManager.close();
                }
            }
        });
    }

}
